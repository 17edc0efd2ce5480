package com.zenrivan.vo

import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import java.io.Serializable

/**
 * Wrapper para persistir el documento de la subida genérica de ficheros junto con
 * la información de sus pantallas
 */
class SubidaGenericaWrapperPersistenciaVO (
    var documento: DocumentoSubidaFicherosVO,
    var pantallas: InfoPantallasObject
) : Serializable
