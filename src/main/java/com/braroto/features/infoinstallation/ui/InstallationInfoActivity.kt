/*
 * Pages through info screens in a ViewPager, one page per entry of installation_info_titles. Next
 * moves one page on, and Finish replaces it on the last page. Finishing saves the viewed flag,
 * opens login in a cleared task and closes this screen.
 */
package com.braroto.features.infoinstallation.ui

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.braroto.R
import com.braroto.core.utils.preferences.PreferenceTags
import com.braroto.features.infoinstallation.adapter.InstallationFragmentAdapter
import com.elroro.coreutils.CoreUtils
import com.elroro.screen.activity.base.LangSupportAppCompatActivity
import com.google.android.material.button.MaterialButton

/**
 * Info pages shown once after provisioning. Leaving them records INSTALLATION_CAROUSEL_IS_VIEWED,
 * which StartActivity reads, and goes to login.
 */
class InstallationInfoActivity : LangSupportAppCompatActivity() {

    /**
     * The view is looked up lazily so that it is found after setContentView.
     */
    private val pager by lazy { findViewById<ViewPager>(R.id.installationPager) }
    private val btnNext by lazy { findViewById<MaterialButton>(R.id.btnInstallationNext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_installation_info)
        // The page count comes from the titles array. Each page also indexes the texts array,
        // which needs at least as many entries.
        val size = resources.getStringArray(R.array.installation_info_titles).size
        pager.adapter = InstallationFragmentAdapter(supportFragmentManager, size)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showButtons()
        })
        // Next is invisible on the last page, so this only advances within range.
        btnNext.setOnClickListener { pager.currentItem++ }
        findViewById<View>(R.id.btnInstallationFinish).setOnClickListener { finishInfo() }
        // onPageSelected does not fire for the page shown at start, so the buttons are set here
        // once.
        showButtons()
    }

    /**
     * With no adapter or no pages the right side is -1, which never matches currentItem, so Next
     * stays visible.
     */
    private fun isLastPage() = pager.currentItem == (pager.adapter?.count ?: 0) - 1

    private fun showButtons() {
        btnNext.visibility = if (isLastPage()) View.INVISIBLE else View.VISIBLE
        findViewById<View>(R.id.btnInstallationFinish).visibility = if (isLastPage()) View.VISIBLE else View.INVISIBLE
    }

    private fun finishInfo() {
        CoreUtils.preferences().saveBoolean(PreferenceTags.INSTALLATION_CAROUSEL_IS_VIEWED, true)
        // The flags clear the task, so back from login does not return here.
        CoreUtils.navigation().login(this, arrayListOf(FLAG_ACTIVITY_NEW_TASK, FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }
}
