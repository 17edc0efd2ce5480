package com.elroro.coreui.widgets.transferibledialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elroro.R
import com.elroro.core.models.Transferible

/**
 * Dialog presented to the user for selecting between a list of [Transferible]
 */
class TransferiblesSelectionDialog(context: Context, val transferiblessListRaw: ArrayList<Transferible>, val type: Int): Dialog(context, R.style.transferible_selection_dialog) {

    /** Internal List adapter */
    lateinit var adapter: TransferiblesSelectionAdapter
    /** Listener for the dialog events */
    var listener: OnTransferibleSelectedListener? = null
    /** List manager for the RecyclerView */
    val llManager: LinearLayoutManager = LinearLayoutManager(context)

    /**
     * Values for type. Any value other than TYPE_SOURCE gets the destination title.
     */
    companion object {
        const val TYPE_SOURCE = 1
        const val TYPE_DESTINATION = 2
    }

    /**
     * Init block for creating the custom dialog and setting up listeners
     */
    init {
        // The content must be set before setRecyclerView and the findViewById calls below, which
        // need these views.
        setContentView(R.layout.fragment_transferibles_selection_dialog)

        setRecyclerView()

        findViewById<LinearLayout>(R.id.llTitle).setOnClickListener {
            dismissDialog()
        }

        if(type == TYPE_SOURCE)
            findViewById<TextView>(R.id.tvTitle).text = context.getString(R.string.transferibles_selector_dialog_title_source)
        else
            findViewById<TextView>(R.id.tvTitle).text = context.getString(R.string.transferibles_selector_dialog_title_destination)
    }

    /**
     * Dismiss the current dialog animating to bottom
     */
    private fun dismissDialog() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.hide_to_bottom)

        animation.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            // The dialog closes only after the slide-out ends, so the animation stays visible.
            override fun onAnimationEnd(animation: Animation) {
                dismiss()
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })

        // Clears the container's animation once its full duration has passed.
        Handler().postDelayed({
            findViewById<RelativeLayout>(R.id.rlContainer).clearAnimation()
        }, animation.duration)

        findViewById<RelativeLayout>(R.id.rlContainer).startAnimation(animation)
    }

    /**
     * Prepare and set custom List adapter for the RecyclerView
     */
    private fun setRecyclerView() {
        findViewById<RecyclerView>(R.id.rvTransferiblesList).layoutManager = llManager

        // Selection notifies the listener first, then closes with the animation. With no listener
        // set, it just closes.
        adapter = TransferiblesSelectionAdapter(transferiblessListRaw, object: TransferiblesSelectionListener {
            override fun select(choice: Transferible) {
                listener?.onTransferibleSelected(choice)
                dismissDialog()
            }
        })

        findViewById<RecyclerView>(R.id.rvTransferiblesList).adapter = adapter
    }

    /**
     * Override dialog onBackPressed method for overriding the custom dialog dismiss
     */
    override fun onBackPressed() {
        // Back closes through the slide-out animation instead of dismissing at once.
        dismissDialog()
    }

    /**
     * Interface for transmitting events from this Class
     */
    interface OnTransferibleSelectedListener {
        fun onTransferibleSelected(selectedTransferible: Transferible)
    }

    /**
     * Setter for manually processing the [OnTransferibleSelectedListener] events
     */
    fun setOnTransferibleListener(listener: OnTransferibleSelectedListener) {
        this.listener = listener
    }

    /**
     * Override dialog show method for animating when the dialog is shown
     */
    override fun show() {
        // The slide-in starts after super.show(), so the container is on screen while it runs.
        super.show()
        val animation = AnimationUtils.loadAnimation(context, R.anim.show_from_bottom)
        findViewById<RelativeLayout>(R.id.rlContainer).startAnimation(animation)
    }
}
