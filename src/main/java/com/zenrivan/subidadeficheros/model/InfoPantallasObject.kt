/*
 * Holds a list of PantallaObject screens plus a vector of document records, and answers queries
 * over them. The check methods and the screen filter skip any screen marked for deletion.
 * clearImages and resetUpload wipe the local image fields and the upload flags, and resetUpload
 * also empties vectorDocumentos. toKHashtable builds one document record as a Hashtable keyed by
 * fixed upper-case names.
 */
package com.zenrivan.subidadeficheros.model

import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

class InfoPantallasObject : Serializable {

    val listaPantallas: ArrayList<PantallaObject> = ArrayList()
    val vectorDocumentos = Vector<Any>()

    fun checkFiles(): Boolean {
        var info = false

        for (pantalla in listaPantallas) {
            when {
                // A screen qualifies only with a non-empty remote url and no pending deletion; the
                // loop does not stop early, so the result is true if any screen qualifies.
                pantalla.url != null && pantalla.url != "" && !pantalla.isPendienteEliminar -> {
                    info = true
                }
            }
        }
        return info
    }


    fun checkFilesToUpload(): Boolean {
        var info = false

        for (pantalla in listaPantallas) {
            if (pantalla.imageFilePath != null && pantalla.imageFilePath != ""  && !pantalla.isPendienteEliminar) {
                info = true
            }
        }
        return info
    }

    fun clearImages(){
        for (pantalla in listaPantallas) {
            pantalla.imageFilePath = null
            pantalla.uriImagen = null
        }
    }

    fun getOnlyScreenWithImages() : ArrayList<PantallaObject> {
        // A screen is kept if it has either a local image uri or a remote url, provided it is not
        // pending deletion.
        return listaPantallas.filter { (!it.uriImagen.isNullOrEmpty() || !it.url.isNullOrEmpty()) && !it.isPendienteEliminar } as ArrayList<PantallaObject>
    }

    fun resetUpload() {
        for (pantalla in listaPantallas) {
            pantalla.imgUploaded = false
        }
        vectorDocumentos.clear()
    }

    /**
     * eliminar defaults to "N", so callers pass it only to flag a deletion.
     */
    fun toKHashtable(nombre : String, tipo : String, id : String, secuencia : String, eliminar : String = "N") : Hashtable<String, Any> {
        var nuevoDocumento = Hashtable<String, Any>()
        nuevoDocumento["NOMBRE"] = nombre
        nuevoDocumento["TIPO"] = tipo
        nuevoDocumento["ID"] = id
        nuevoDocumento["SECUENCIA"] = secuencia
        nuevoDocumento["ELIMINAR"] = eliminar
        return nuevoDocumento
    }

}
