/*
 * A full-screen layout that shows a list of success options with a button below it. addItemsToShow
 * hides the host activity's action bar and makes the view visible. The default button handler
 * hides the view and shows the action bar again. addAction replaces that handler, so the view then
 * stays visible unless the new action hides it. The inflation theme switches to a contrast variant
 * when the accessibility check reports contrast mode.
 */
package com.teldelix.widgets.components.success

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldelix.widgets.components.success.adapter.SuccessAdapter
import com.teldelix.widgets.utils.AccessibilityUtils
import com.teldelix.widgetsdemo.R
import com.google.android.material.button.MaterialButton

class SuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null when the context is not an AppCompatActivity, and then the toolbar calls do nothing.
     */
    private val activityContext = context as? AppCompatActivity

    init {
        View.inflate(
            ContextThemeWrapper(
                context,
                if (AccessibilityUtils.checkIfContrast(context)) R.style.BrarotoContrast_NoActionBar else R.style.Braroto_NoActionBar
            ), R.layout.success_view, this
        )

        findViewById<MaterialButton>(R.id.successButton).setOnClickListener {
            visibility = View.GONE
            enableToolbar(true)
        }

    }


    private fun enableToolbar(enable: Boolean) {
        with(activityContext) {
            if (enable) this?.supportActionBar?.show()
            else this?.supportActionBar?.hide()
        }
    }

    private fun setWindowFlag(activity: Activity) {


        val window: Window = activity.window
        val layoutParams = window.attributes
        // Clears only the translucent-status bit by AND-ing with its inverse, leaving the other
        // flags as they were.
        layoutParams.flags =
            layoutParams.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.attributes = layoutParams

    }

    fun addAction(action: () -> Unit = {}) {
        findViewById<MaterialButton>(R.id.successButton).setOnClickListener { action() }
    }

    fun addItemsToShow(list: List<SuccessOption>) {
        enableToolbar(false)
        visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.successRecyclerView).apply {
            // Each call sets a fresh layout manager and adapter, so a new list replaces the
            // previous one.
            layoutManager = LinearLayoutManager(context)
            adapter = SuccessAdapter(list)
        }
    }

    fun setNotificationBarTransparent() {
        activityContext?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Needs the view to be built with an AppCompatActivity context, since these casts throw
        // when activityContext is null.
        setWindowFlag(this@SuccessView.activityContext as Activity)
        // On API 23 and up, it also asks for dark status-bar icons and makes the bar color
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            (this@SuccessView.activityContext as Activity).window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            (this@SuccessView.activityContext as Activity).window?.statusBarColor =
                Color.TRANSPARENT
        }
    }


}
