/*
 * Data binding adapters for the success layout. They set the favourite option's visibility and
 * label and the final button's text, treating a non-null favourite id as an update rather than an
 * add.
 */
package com.elroro.coreui.operationsuccess

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.elroro.R
import com.elroro.coreutils.CoreUtils

object GenericSuccessBindingAdapters{

    @JvmStatic
    @BindingAdapter("canSaveFavourite")
    fun setCanSaveFavourite(view: View, genericFavInfo: GenericFavInfo?) {
        // The view is visible only when favourite info is present and the configuration supports
        // favourites; otherwise it is GONE.
        if (genericFavInfo!=null) {
            view.visibility = if (CoreUtils.configuration().supportsFavourites()) View.VISIBLE else View.GONE
        }else{
            view.visibility = View.GONE
        }
    }


    @JvmStatic
    @BindingAdapter("favOptionText")
    fun getFavOptionText(tv: TextView, gfi: GenericFavInfo?) {
        tv.text = if (gfi?.id != null) tv.context.getString(R.string.update_operation_to_fav) else tv.context.getString(R.string.add_operation_to_fav)
    }

    @JvmStatic
    @BindingAdapter("buttonText")
    fun getButtonText(bt: Button, vm: GenericSuccessViewModel?) {
        // A null ViewModel or an unset value counts as not saving, which gives operation_finish.
        val mustSaveFav = vm?.mustSaveFavourite?.value ?: false
        val updateFav = (vm?.genericFavInfo?.value?.id != null)
        bt.text =
            if (mustSaveFav) {
                if (updateFav) bt.context.getString(R.string.operation_finish_update_fav) else bt.context.getString(R.string.operation_finish_add_fav)
            } else {
                bt.context.getString(R.string.operation_finish)
            }
    }
}
