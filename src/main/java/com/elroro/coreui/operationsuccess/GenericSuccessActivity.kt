/*
 * Shows the result screen of an operation. It copies rows, a final action and optional favourite
 * info from the intent extras into GenericSuccessViewModel, then places a GenericSuccessFragment
 * in the container. The ViewModel's events come back here: finalActionEvent picks the navigation,
 * saveFavouriteEvent starts favourite saving and mustSaveFavourite sets the main button's text.
 * Extras are read only after the ViewModel is obtained, because each value is written into its
 * LiveData.
 */
package com.elroro.coreui.operationsuccess

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elroro.R
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.base.Event
import com.elroro.coreutils.CoreUtils

class GenericSuccessActivity : BaseViewModelActivity<GenericSuccessViewModel>() {
    /**
     * Extra keys that callers put in the Intent, plus the accepted values for PARAM_FINAL_ACTION.
     */
    companion object {
        const val PARAM_ROWS = "GenericSuccessActivity.PARAM_ROWS"
        const val PARAM_FINAL_ACTION = "GenericSuccessActivity.PARAM_FINAL_ACTION"
        const val PARAM_FAVORITE_INFO = "GenericSuccessActivity.PARAM_FAVORITE_INFO"
        const val FINAL_ACTION_FINISH = "GenericSuccessActivity.FINAL_ACTION_FINISH"
        const val FINAL_ACTION_OVERVIEW = "GenericSuccessActivity.FINAL_ACTION_OVERVIEW"
        const val FINAL_ACTION_LOGIN = "GenericSuccessActivity.FINAL_ACTION_LOGIN"
    }

    override var TAG: String? = "ResultScreen"
    override var hasActionBar: Boolean = false

    /**
     * super is not called, so back never just closes this screen.
     */
    override fun onBackPressed() {
        // Back always leads to the overview in a fresh task
        CoreUtils.navigation()
            .overview(
                this, listOf(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK,
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_success)

        mViewModel = ViewModelProviders.of(this).get(GenericSuccessViewModel::class.java)

        watchObservables()

        intent?.extras?.run {
            // Elements that are not SuccessRow are dropped, so [rowA, "x", rowB] becomes [rowA,
            // rowB]; the stdlib builds an ArrayList, so the cast holds.
            if (this.containsKey(PARAM_ROWS) && this.get(PARAM_ROWS) is ArrayList<*>) {
                mViewModel.rows.value =
                    (this.get(PARAM_ROWS) as ArrayList<*>).filterIsInstance(SuccessRow::class.java) as ArrayList<SuccessRow>
            }
            // The value must be a String, otherwise the cast throws.
            if (this.containsKey(PARAM_FINAL_ACTION)) {
                mViewModel.finalAction.value = this.get(PARAM_FINAL_ACTION) as String
            }
            // The favourite icon and text rows are appended after the caller's rows. If rows holds
            // no list, the safe calls skip them, but the favourite info is still stored.
            if (this.containsKey(PARAM_FAVORITE_INFO) && this.get(PARAM_FAVORITE_INFO) is GenericFavInfo) {
                mViewModel.rows.value?.add(AnyIconSuccessRow(R.drawable.ic_favourite_summary))
                mViewModel.rows.value?.add(AnyTextSuccessRow(getString(R.string.operation_save_favourite)))
                mViewModel.genericFavInfo.value = this.get(PARAM_FAVORITE_INFO) as GenericFavInfo
            }
        }

        // replace keeps one fragment in the container, swapping out any that is already there.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.flFragmentContainer,
                GenericSuccessFragment()
            ).commit()

    }

    private fun watchObservables() {

        // Each event is read once; null content does nothing, otherwise the string picks the
        // destination, and overview and login both clear the task.
        mViewModel.finalActionEvent.observe(this, Observer<Event<String>> {
            when (it.getContentIfNotHandled()) {
                null -> Unit
                FINAL_ACTION_OVERVIEW -> CoreUtils.navigation().overview(
                    this,
                    listOf(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK,
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
                FINAL_ACTION_LOGIN -> CoreUtils.navigation().login(
                    this,
                    listOf(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK,
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
                // FINAL_ACTION_FINISH and any other action just close the screen
                else -> finish()
            }
        })

        // Hands the favourite info carried by the event to the navigation's addFavorite.
        mViewModel.saveFavouriteEvent.observe(this, Observer<Event<GenericFavInfo>> { genericfavInfo ->
            genericfavInfo.getContentIfNotHandled()?.let {
                CoreUtils.navigation().addFavorite(this, it)
            }
        })


        // There are three cases: not saving gives operation_finish; saving with a non-null id such
        // as "7" gives the update text; saving without an id gives the add text.
        mViewModel.mustSaveFavourite.observe(this, Observer<Boolean> { mustSaveFav->
            val updateFav = (mViewModel.genericFavInfo.value?.id != null)
            val tvFavSavingNow = findViewById<Button>(R.id.btFlatButton)
            tvFavSavingNow.text = if (mustSaveFav){
                if (updateFav) getString(R.string.operation_finish_update_fav) else getString(R.string.operation_finish_add_fav)
            }else{
                getString(R.string.operation_finish)
            }
        })
    }

}
