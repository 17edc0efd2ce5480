/*
 * A carousel page that adds two caption texts beside the images and uses its own layout. It keeps
 * the captions the same way the base keeps title and description. newInstance sets them as plain
 * fields, they are copied into the saved state and read back from it, and configureData writes
 * them after super has filled the shared views.
 */
package com.braroto.carrouselnovedades

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.braroto.R

class NovedadesEspecialFragment: NovedadesFragment() {

    var textImage1: String? = null
    var textImage2: String? = null


    companion object{
        private const val TEXT_IMAGE_1 = "textImage1"
        private const val TEXT_IMAGE_2 = "textImage2"

        /**
         * Passes no image, so image stays null and the base never looks up imagenFondo in this
         * layout.
         */
        fun newInstance(title:String, description:String, textImage1 :String,textImage2 :String): NovedadesEspecialFragment {
            NovedadesEspecialFragment().let {
                it.title = title
                it.description = description
                it.textImage1 = textImage1
                it.textImage2 = textImage2
                return it
            }
        }
    }

    /**
     * The captions are read back only on re-creation. On first creation, the values set by
     * newInstance are kept.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            textImage1 = it.getString(TEXT_IMAGE_1)
            textImage2 = it.getString(TEXT_IMAGE_2)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(TEXT_IMAGE_1, textImage1)
        outState.putString(TEXT_IMAGE_2, textImage2)
    }

    override fun configureData() {
        super.configureData()
        // The layout must also contain the base's textoTitulo and textoDescripcion, because
        // super.configureData looks them up first.
        view!!.findViewById<TextView>(R.id.textViewImage1).text = textImage1
        view!!.findViewById<TextView>(R.id.textViewImage2).text = textImage2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?):View? {
        return inflater.inflate(R.layout.fragment_novedades_especial, container, false)
    }


}
