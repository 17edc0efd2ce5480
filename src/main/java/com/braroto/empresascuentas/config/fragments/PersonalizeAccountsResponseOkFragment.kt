/*
 * Shows a success screen bound to a PersonalizeAccountsViewModel and recolours the host activity
 * while it is visible. onViewCreated paints the action bar green and passes dark green to
 * statusBarColor. onStop switches both back to the blue pair and sets the action bar elevation to
 * 0. The Continue menu item asks the view model to finish the activity.
 */
package com.braroto.empresascuentas.config.fragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.braroto.empresascuentas.R
import com.braroto.empresascuentas.config.viewmodels.PersonalizeAccountsViewModel
import com.braroto.empresascuentas.databinding.FragmentPersonalizeAccountsResponseOkBinding
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModelFragment
import com.elroro.coreutils.ColorUtils
import org.koin.android.viewmodel.ext.android.getViewModel

class PersonalizeAccountsResponseOkFragment : BaseViewModelFragment<PersonalizeAccountsViewModel>() {

    /**
     * Resolved through Koin on first access, which happens in onCreateView. The same instance is
     * then used as mViewModel and as the layout's variable.
     */
    private val viewModel by lazy {
        getViewModel(PersonalizeAccountsViewModel::class)
    }

    private lateinit var binding: FragmentPersonalizeAccountsResponseOkBinding

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_next, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personalize_accounts_response_ok, container, false)
        mViewModel = viewModel
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        // Only actionContinue counts as handled. Any other item returns false.
        return when (item.itemId) {
            R.id.actionContinue -> {
                mViewModel.finishActivity()
                true
            }
            else -> false
        }
    }

    override fun onStop() {
        super.onStop()
        // The cast throws if the host is not a BaseActivity. The same holds in onViewCreated.
        val baseActivity = (activity as BaseActivity)
        baseActivity.supportActionBar?.setBackgroundDrawable(
            ColorDrawable(
                ColorUtils.getBrarotoBlue(
                    baseActivity
                )
            )
        )
        // A restart that keeps the existing view does not rerun onViewCreated, so the green
        // colours are not reapplied after this stop.
        baseActivity.supportActionBar?.elevation = 0f
        statusBarColor(ColorUtils.getBrarotoBlueDark(baseActivity))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val baseActivity = activity as BaseActivity

        statusBarColor(ColorUtils.getBrarotoGreenDark(baseActivity))

        baseActivity.supportActionBar?.let {
            it.setBackgroundDrawable(
                ColorDrawable(
                    ColorUtils.getBrarotoGreen(
                        baseActivity
                    )
                )
            )
        }
        // The menu_next inflation in onCreateOptionsMenu depends on this flag being set.
        setHasOptionsMenu(true)
    }
}
