/*
 * Lists the overview tabs held by an OverviewTabManager in a RecyclerView and lets the user drag
 * them into a new order. A touch on a row's drag handle reports that row's holder to
 * OnDragStartListener, which starts the drag. Each move then comes back through swap, which
 * reorders the list, notifies the view and saves the order. While selected, a row's holder raises
 * its elevation.
 */
package com.braroto.features.settings.personalize.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braroto.R
import com.braroto.features.overview.OverviewTabManager
import com.braroto.features.overview.models.TabModel
import com.braroto.features.settings.personalize.helpers.TabTouchHelperViewHolder
import java.util.Collections

class TabsAdapter(
    private val mContext: Context,
    private val mDragStartListener: OnDragStartListener
) :
    RecyclerView.Adapter<TabsAdapter.ViewHolder>() {

    /**
     * Every position is an index into tabsManager.tabs; remove and swap edit that list and
     * then send the matching notify call.
     */
    private val tabsManager = OverviewTabManager(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabsAdapter.ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_configure_tabs_dialog_tab, parent, false)

        return ViewHolder(view)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: TabsAdapter.ViewHolder, position: Int) {
        holder.bindTab(tabsManager.tabs[position])

        // Only ACTION_DOWN starts a drag. The listener returns false, so the handle does not
        // consume the touch.
        holder.ivDragMark.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) mDragStartListener.onDragStarted(
                holder
            )
            false
        }
    }

    override fun getItemCount() = tabsManager.tabs.size

    /**
     * Unlike swap, this does not call saveOrder.
     */
    fun remove(position: Int) {
        tabsManager.tabs.removeAt(position)
        notifyItemRemoved(position)
    }

    interface OnDragStartListener {
        fun onDragStarted(viewHolder: RecyclerView.ViewHolder)
    }

    /**
     * Exchanges two entries; for adjacent rows this equals a move. For example, [A,B,C] with
     * swap(0,1) becomes [B,A,C] and is reported as a move from 0 to 1. The order is saved on every
     * swap, not only when the drag ends.
     */
    fun swap(firstPosition: Int, secondPosition: Int) {
        Collections.swap(tabsManager.tabs, firstPosition, secondPosition)
        notifyItemMoved(firstPosition, secondPosition)
        tabsManager.saveOrder()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), TabTouchHelperViewHolder {

        val tvTabName: TextView = view.findViewById<TextView>(R.id.tvTabName)

        val ivDragMark: ImageView = view.findViewById<ImageView>(R.id.ivDragMark)

        fun bindTab(tab: TabModel) {
            tvTabName.text = tab.name
        }

        override fun onItemSelected() {
            // The elevation setter is used only on Lollipop and later, so older devices get no
            // lift effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                itemView.elevation = 8F
            }
        }

        override fun onItemClear() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                itemView.elevation = 0F
            }
        }
    }
}
