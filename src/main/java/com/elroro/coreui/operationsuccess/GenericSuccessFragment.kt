/*
 * Builds the success screen at run time from a list of row objects instead of a fixed layout. The
 * view model is scoped to the activity, so the activity and this fragment share the same rows.
 * Each emission of rows empties llSuccessContainer and rebuilds it, with rowView choosing a view
 * for each row type. The helpers text, line and column create the plain views that rowView
 * assembles.
 */
package com.elroro.coreui.operationsuccess

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elroro.R
import com.elroro.coreui.base.BaseFragment
import com.elroro.coreui.operationsuccess.detaildialog.GenericDetailDialog
import com.elroro.coreutils.CurrencyUtils
import com.elroro.databinding.FragmentGenericSuccessBinding

/**
 * Renders the rows of the activity's GenericSuccessViewModel into fragment_generic_success.
 */
class GenericSuccessFragment : BaseFragment() {

    private lateinit var binding: FragmentGenericSuccessBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGenericSuccessBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to requireActivity(), so rows the activity sets on its instance show here.
        val viewModel = ViewModelProviders.of(requireActivity()).get(GenericSuccessViewModel::class.java)
        binding.viewModel = viewModel
        // Each emission replaces every row view; a null list leaves the container empty.
        viewModel.rows.observe(viewLifecycleOwner, Observer { rows ->
            binding.llSuccessContainer.removeAllViews()
            rows?.forEach { binding.llSuccessContainer.addView(rowView(it)) }
        })
    }

    /**
     * Branches are tried in order, so a row that implements two row interfaces gets the first
     * match; a row matching none gets an empty View.
     */
    private fun rowView(row: SuccessRow): View = when (row) {
        is TitleSuccessRow -> text(row.title ?: getString(R.string.operation_success_title), 22f, true)
        is TextSuccessRow -> text(row.text, 16f)
        is IconSuccessRow -> LinearLayout(requireContext()).apply {
            gravity = android.view.Gravity.CENTER_VERTICAL
            // INVISIBLE rather than GONE keeps the lines' space, so the icon sits in the same
            // place whether or not they show.
            val lineVisibility = if (row.hasLines) View.VISIBLE else View.INVISIBLE
            // Width 0 with weight 1 lets the two lines share the width left beside the 96x96 pixel
            // icon equally; the height of 2 is in pixels.
            addView(line(lineVisibility), LinearLayout.LayoutParams(0, 2, 1f))
            addView(ImageView(context).apply { setImageResource(row.iconResource) }, LinearLayout.LayoutParams(96, 96))
            addView(line(lineVisibility), LinearLayout.LayoutParams(0, 2, 1f))
        }
        is MoneySuccessRow -> column(
            text(row.header, 16f),
            text(CurrencyUtils.formatCurrency(row.importeCentimos, row.monedaHost), 28f, true),
            text(row.footer, 16f)
        )
        is ActionSuccessRow -> column(
            text(row.header, 16f),
            Button(requireContext()).apply {
                text = row.actionName
                setOnClickListener { startActivity(row.action) }
            }
        )
        is DetailSuccessRow -> Button(requireContext()).apply {
            text = row.header
            setOnClickListener { GenericDetailDialog(context, row.details).show() }
        }
        else -> View(requireContext())
    }

    private fun text(value: String?, size: Float, bold: Boolean = false) = TextView(requireContext()).apply {
        text = value
        // This Float setter takes scaled pixels, so 22f means 22sp.
        textSize = size
        // Keeps the current font family and adds bold.
        if (bold) setTypeface(typeface, Typeface.BOLD)
    }

    private fun line(lineVisibility: Int) = View(requireContext()).apply {
        setBackgroundResource(R.color.braroto_gray_xlight)
        visibility = lineVisibility
    }

    private fun column(vararg views: View) = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        // Children stack top to bottom in argument order, as in the money row: header, amount,
        // footer.
        views.forEach { addView(it) }
    }
}
