/*
 * A compound view that inflates its own layout and shows a title, a bank icon, a name and a
 * description. The title is read once from the accountInfoTitle XML attribute during construction.
 * The other three are set later through public setters, usually called by the binding adapters.
 * Each setter looks up its child view by id on every call and sets its visibility from whether a
 * value was given.
 */
package com.braroto.abancasign.presentation.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.elroro.coreutils.EntidadBancariaUtils
import com.braroto.braroto_sign.R

/**
 * attrs is non-null, so the view can only be built with an AttributeSet, as during XML inflation;
 * JvmOverloads supplies 0 for defStyleAttr.
 */
class AccountInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null when the attribute is missing, because 0 is mapped to null below; the title TextView
     * then keeps its text from the layout.
     */
    @StringRes
    var titleRes: Int? = null

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates with this view as parent, so it must run before any findViewById here.
        layoutInflater.inflate(R.layout.view_account_info, this)
        context.styledAttrs(attrs, R.styleable.AccountInfoView) {
            titleRes = getResourceId(R.styleable.AccountInfoView_accountInfoTitle, 0).takeIf { it != 0 }
        }

        val titleText: TextView = findViewById(R.id.accountInfoTitle)
        setText(titleText, titleRes)
    }

    private fun setIcon(imageView: ImageView, @DrawableRes drawableRes: Int?) {
        var visibility = View.VISIBLE
        // Both null and 0 hide the icon with INVISIBLE, so it keeps its space in the layout.
        if (drawableRes == null || drawableRes == 0) {
            visibility = View.INVISIBLE
        } else {
            imageView.setImageResource(drawableRes)
        }
        imageView.visibility = visibility
    }

    private fun setText(textView: TextView, @StringRes stringRes: Int?) {
        stringRes?.let { textView.text = textView.context.getString(it) }
    }

    fun setBankImage(iban: String?) {
        // A null IBAN leaves the current icon as it is.
        iban?.run {
            val imageView: ImageView = findViewById<ImageView>(R.id.accountInfoIcon).findViewById(R.id.accountInfoIcon)
            setIcon(imageView, EntidadBancariaUtils.getIconoEntidadOperacionFrecuente(this))
        }
    }

    fun setDescription(description: String?) {
        // Null or empty text collapses the description with GONE, unlike setName, which uses
        // INVISIBLE.
        if (!TextUtils.isEmpty(description)) {
            findViewById<TextView>(R.id.accountInfoDescription).let {
                it.text = description
                it.visibility = View.VISIBLE
            }
        } else {
            findViewById<TextView>(R.id.accountInfoDescription).visibility = View.GONE
        }
    }

    fun setName(name: String?) {
        // Only null hides the name; an empty string still makes it VISIBLE.
        var visibility = View.INVISIBLE
        name?.let {
            findViewById<TextView>(R.id.accountInfoName).text = it
            visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.accountInfoName).visibility = visibility
    }
}
