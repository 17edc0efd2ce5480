/*
 * Shows a full-width dialog listing tabs in a vertical RecyclerView whose rows can be reordered by
 * dragging. The adapter reports drag starts to this fragment, which passes them to an
 * ItemTouchHelper built around a TabTouchHelper wrapping that same adapter. The helper exists only
 * after onViewCreated, so earlier drag starts are ignored. On dismiss, a host activity
 * implementing ConfigureTabsDialogInterface is told.
 */
package com.braroto.features.settings.personalize.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braroto.R
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.features.settings.personalize.adapters.TabsAdapter
import com.braroto.features.settings.personalize.helpers.TabTouchHelper
import com.braroto.features.settings.personalize.interfaces.ConfigureTabsDialogInterface

class ConfigureTabsDialogFragment : AppCompatDialogFragment(), TabsAdapter.OnDragStartListener {

    /**
     * Also used as the screen name for the analytics hit.
     */
    val TAG = "ConfigureMenus"
    /**
     * Stays null until onViewCreated, which is why onDragStarted uses a safe call.
     */
    private var helper: ItemTouchHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_personalize_configure_tabs, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Activities that don't implement the interface get no callback.
        if (activity is ConfigureTabsDialogInterface)
            (activity as ConfigureTabsDialogInterface).onConfigureTabsDialogDismiss(dialog)
    }

    override fun onDragStarted(viewHolder: RecyclerView.ViewHolder) {
        helper?.startDrag(viewHolder)
    }

    override fun onResume() {
        super.onResume()

        // Width is set here rather than at creation because the window attributes are available
        // once the dialog is shown; MATCH_PARENT stretches it across the screen.
        val params = dialog?.window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window!!.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsUtil.registerScreenHit(TAG)

        val layoutManager = LinearLayoutManager(view.context)
        layoutManager.orientation = RecyclerView.VERTICAL

        val adapter = TabsAdapter(view.context, this)
        // The callback wraps the adapter shown in the list, so the moves it handles act on those
        // rows.
        val calback = TabTouchHelper(adapter)
        helper = ItemTouchHelper(calback)

        requireView().findViewById<RecyclerView>(R.id.rvTabs).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvTabs).adapter = adapter

        // Attaching binds swipe and drag handling to this list, so startDrag calls reach these
        // rows.
        helper?.attachToRecyclerView(requireView().findViewById(R.id.rvTabs))
        requireView().findViewById<RecyclerView>(R.id.rvTabs).setHasFixedSize(true)


        // Dismissing here also runs onDismiss, so the host activity is notified.
        requireView().findViewById<Button>(R.id.btnDialogDismissButton).setOnClickListener {
            this.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
