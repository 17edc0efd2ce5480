/*
 * Shows the personalization settings screen: it binds a PersonaliseMenuViewModel to the layout,
 * shows the current language name, and exposes three handlers taking a View that open a language
 * picker, a tab-configuration dialog and the accessibility screen. Picking a language and
 * dismissing the tab dialog both end the same way. Each starts a fresh task at another activity
 * with CLEAR_TASK and NEW_TASK, then finishes this one.
 */
package com.braroto.features.settings.personalize

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.databinding.ActivityPersonalizeMenuBinding
import com.braroto.features.settings.personalize.fragments.ConfigureTabsDialogFragment
import com.braroto.features.settings.personalize.interfaces.ConfigureTabsDialogInterface
import com.braroto.features.settings.personalize.viewmodels.PersonaliseMenuViewModel
import com.elroro.CoreIntegrator
import com.elroro.coreui.base.BaseViewModelActivity

class PersonalizeMenuActivity : BaseViewModelActivity<PersonaliseMenuViewModel>(),
    ConfigureTabsDialogInterface {

    override var TAG: String? = "CustomizeApp"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityPersonalizeMenuBinding>(
            this, R.layout.activity_personalize_menu
        )
        // The view model is obtained after setContentView but before it is handed to the binding,
        // so the layout gets this instance.
        mViewModel = ViewModelProviders.of(this).get(PersonaliseMenuViewModel::class.java)

        binding.viewModel = mViewModel

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = resources.getText(R.string.navigation_nav_customize_app)

        // Reads the name from the locale provider once, on creation only.
        showLanguage()
    }

    private fun showLanguage() {
        var tv: TextView = findViewById<TextView>(R.id.tvPersonalizeLanguageSelected)
        tv.setText(CoreIntegrator.getLocaleProvider().getCurrentLanguageName())
    }

    /**
     * Home finishes the screen; the method returns false for every item, including home, and
     * ignores the result of super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return false
    }

    fun loadLanguageDialog(v: View) {
        val builder = AlertDialog.Builder(this, R.style.Braroto_Dialogs)
            .setTitle(R.string.language_dialog_title)
        // The clicked index i selects both the display name from values and the locale key from
        // keys. These pair up because a map walks its keys and values in the same entry order. For
        // example, i = 1 takes the second value and the second key.
        builder.setSingleChoiceItems(
            CoreIntegrator.getLocaleProvider().getLanguageMap().values.toTypedArray(),
            CoreIntegrator.getLocaleProvider().getSelectedLanguagePosition(),
        ) { dialog, i ->
            Toast.makeText(
                this,
                CoreIntegrator.getLocaleProvider().getLanguageMap().values.elementAt(i),
                Toast.LENGTH_SHORT
            )
                .show()
            CoreIntegrator.getLocaleProvider().setNewLocale(
                this,
                CoreIntegrator.getLocaleProvider().getLanguageMap().keys.elementAt(i)
            )

            dialog.dismiss()

            // CLEAR_TASK with NEW_TASK drops every activity in the current task, so the app
            // restarts under the new locale.
            this.startActivity(
                IntentHelper.startActivityIntent(this)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            this.finish()
        }.setPositiveButton(R.string.action_close) { dialog, _ -> dialog.dismiss() }.show()
    }

    fun loadConfigureTabsDialog(v: View) {
        val fragment = ConfigureTabsDialogFragment()

        // The fragment reports its dismissal back through onConfigureTabsDialogDismiss, because
        // this activity implements ConfigureTabsDialogInterface.
        fragment.show(supportFragmentManager, "configuretabs")
    }

    fun loadAccessibilityView(view: View) {
        startActivity(IntentHelper.getAccessibilityIntent(view.context))
    }

    /**
     * Restarts at the overview in a cleared task once the tab dialog closes.
     */
    override fun onConfigureTabsDialogDismiss(dialog: DialogInterface?) {
        this.startActivity(
            IntentHelper.overviewActivityIntent(this)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        this.finish()
    }
}
