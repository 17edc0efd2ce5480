/*
 * Data-binding adapters for the overview header. One loads the user avatar as a round image,
 * falling back to the default user icon. The other shows a last-access line built from the user
 * data wrapper, or hides the view when that data is missing.
 */
package com.braroto.features.overview.adapters

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.braroto.R
import com.braroto.core.application.wrappers.UserDataWrapper
import com.elroro.utils.GuiUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

object OverviewBindingAdapters {

    @BindingAdapter("userAvatar")
    @JvmStatic
    fun getUserAvatar(iv: ImageView, uri: Uri?) {
        GuiUtils.loadRoundImage(iv.context, uri, iv, R.drawable.icono_usuario)
    }

    @BindingAdapter("dataWrapper")
    @JvmStatic
    fun setLastAccess(textView: TextView, dataWrapper: UserDataWrapper?) {
        // A null wrapper, or an empty or null date or time, hides the text. INVISIBLE keeps the
        // view's space in the layout.
        if (dataWrapper?.lastAccessDate.isNullOrEmpty() || dataWrapper?.lastAccessTime.isNullOrEmpty()) {
            textView.visibility = View.INVISIBLE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = formatLastAccess(dataWrapper, textView.context)
        }
    }

    private fun formatLastAccess(dataWrapper: UserDataWrapper?, context: Context): String {
        // The stored date is parsed with one resource pattern and reformatted with another, while
        // the time is passed into the last-seen template unchanged. A date that doesn't match the
        // first pattern makes parse throw ParseException.
        val originalFormat = SimpleDateFormat(context.getString(R.string.overview_last_access_date_format), Locale.getDefault())
        val targetFormat = SimpleDateFormat(context.getString(R.string.overview_last_access_detailed_date_format), Locale.getDefault())
        val dateText = String.format(context.getString(R.string.navigation_header_last_seen),
                targetFormat.format(Date(originalFormat.parse(dataWrapper?.lastAccessDate).time)),
                dataWrapper?.lastAccessTime)
        return dateText
    }
}
