/*
 * One carousel page showing a title, a description and an optional background image. newInstance
 * sets these as plain fields. The title and description are written to the saved state and read
 * back in onCreate. Once the view exists, onViewCreated calls configureData to copy the fields
 * into the layout. Subclasses override configureData and onCreateView to add views of their own.
 */
package com.braroto.carrouselnovedades

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.braroto.R

open class NovedadesFragment : Fragment() {

    var image: Drawable? = null

    var title: String? = null

    var description: String? = null


    companion object{
        private const val TITLE = "title"
        private const val DESCRIPTION = "description"

        /**
         * Values live in plain fields. The texts are kept in the saved state, so a fragment
         * re-created by the system gets them back; the image is not, and stays null.
         */
        fun newInstance(image:Drawable?, title:String, description:String): NovedadesFragment {
            NovedadesFragment().let {
                // A null image leaves the field null, so configureData skips the ImageView.
                if(image != null) it.image = image
                it.title = title
                it.description = description
                return it
            }
        }
    }


    /**
     * view!! throws if no view exists yet, so call this only from onViewCreated or later. A null
     * title or description shows empty text.
     */
    open fun configureData(){
        view!!.findViewById<TextView>(R.id.textoTitulo).text = title
        view!!.findViewById<TextView>(R.id.textoDescripcion).text = description
        image?.let {
            view!!.findViewById<ImageView>(R.id.imagenFondo).setImageDrawable(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means first creation, so the fields set by newInstance are kept.
        savedInstanceState?.let {
            title = it.getString(TITLE)
            description = it.getString(DESCRIPTION)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(TITLE, title)
        outState.putString(DESCRIPTION, description)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?):View? {
        return inflater.inflate(R.layout.fragment_novedades, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the texts are written again after the view is destroyed
        // and rebuilt.
        configureData()
    }
}
