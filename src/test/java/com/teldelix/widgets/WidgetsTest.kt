/*
 * Builds the widget library's views and one activity under Robolectric and checks what they
 * display and report. The views get a context themed with R.style.Braroto. texts() flattens a view
 * tree into the strings it shows. layOut() measures and lays out a view at 1080 × 1920, so that
 * list rows are created. The tests read results through view ids, progress bar values and the pin
 * listener's reports, and tearDown stops Koin after each test.
 */
package com.teldelix.widgets

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldelix.widgets.components.activities.detail.DetailActivity
import com.teldelix.widgets.components.activities.detail.model.DetailActivityParams
import com.teldelix.widgets.components.labels.Label
import com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView
import com.teldelix.widgets.components.row.MovementRowView
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinCompleteListener
import com.teldelix.widgets.components.slider.SliderLimitParams
import com.teldelix.widgets.components.slider.SliderLimitRange
import com.teldelix.widgets.components.success.SuccessOption
import com.teldelix.widgets.components.success.SuccessView
import com.teldelix.widgets.components.summary.SummaryParams
import com.teldelix.widgets.components.summary.SummaryView
import com.teldelix.widgetsdemo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.koin.core.context.stopKoin

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    /**
     * The themed wrapper supplies the attributes the custom views resolve when they inflate their
     * layouts.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Braroto)

    @After fun tearDown() = stopKoin()

    /**
     * Depth-first, in child order: a TextView, including subclasses such as Button, gives its one
     * text; a ViewGroup gives the texts of its children; anything else gives nothing. A label with
     * a title and a value therefore yields [title, value].
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Exact 1080 × 1920 measure specs and a matching layout. Without them a RecyclerView binds no
     * rows and its childCount stays 0.
     */
    private fun View.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun detailActivityShowsTitleAndOneLabelPerItem() {
        // Two items, and only the second sets showDivider, to check that there is one label per
        // item and that the divider follows that flag.
        val params = DetailActivityParams("Detalle", listOf(
            DetailActivityParams.Item("Importe:", "10,00 €"),
            DetailActivityParams.Item("Concepto:", "Alquiler", showDivider = true)))
        // getCallingIntent packs the params into the intent that the activity reads back during
        // setup.
        val intent = DetailActivity.getCallingIntent(RuntimeEnvironment.getApplication(), params)
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()

        assertEquals("Detalle", activity.supportActionBar?.title)
        val labels = activity.findViewById<LinearLayout>(R.id.ll_container_detail)
        assertEquals(2, labels.childCount)
        assertEquals(listOf("Importe:", "10,00 €"), labels.getChildAt(0).texts())
        assertEquals(listOf("Concepto:", "Alquiler"), labels.getChildAt(1).texts())
        assertEquals(View.GONE, labels.getChildAt(0).findViewById<View>(R.id.dividerView).visibility)
        assertEquals(View.VISIBLE, labels.getChildAt(1).findViewById<View>(R.id.dividerView).visibility)
        assertTrue(labels.getChildAt(0) is Label)
    }

    @Test
    fun pinKeyboardReportsTheCompletePinOnceAndDeleteTakesTheLastDigit() {
        val wrapper = PinKeyboardWrapperView(context)
        val reports = mutableListOf<Pair<List<Int>, Boolean>>()
        wrapper.onCompleteListener = object : PinCompleteListener {
            override fun pinCompleted(incomingPin: MutableList<Int>, isComplete: Boolean) {
                // A copy, so each report holds the digits as they were at the call, whatever later
                // happens to the list passed in.
                reports.add(incomingPin.toList() to isComplete)
            }
        }
        fun press(id: Int) = wrapper.findViewById<View>(id).performClick()

        listOf(R.id.ibPinKey01, R.id.ibPinKey09, R.id.ibPinKey05).forEach(::press)
        press(R.id.ibImagePinKeyBack)
        listOf(R.id.ibPinKey00, R.id.ibPinKey07, R.id.ibPinKey03).forEach(::press)

        assertEquals(listOf(listOf(1, 9, 0, 7) to true), reports)
    }

    @Test
    fun freeNumbersContainerShowsTheTypedDigits() {
        val wrapper = PinKeyboardWrapperView(context)
        // Set before the key presses: this container shows the digits as one text, so 4 then 2
        // give "42".
        wrapper.pinContainerType = PinKeyboardWrapperView.PinContainerType.FREENUMBERS
        listOf(R.id.ibPinKey04, R.id.ibPinKey02).forEach { wrapper.findViewById<View>(it).performClick() }

        assertEquals(listOf("42"), wrapper.pinContainer.texts())
    }

    @Test
    fun movementRowTakesTheIconItsLayoutNames() {
        // An attribute set that names a drawable by reference; the row resolves it to that
        // drawable's resource id.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.iconRow, "@drawable/bg_account_movement_type").build()
        assertEquals(R.drawable.bg_account_movement_type, MovementRowView(context, attrs).iconRow)
    }

    @Test
    fun successViewShowsItsRows() {
        val successView = SuccessView(context)
        successView.addItemsToShow(listOf(
            SuccessOption.AlternativeHeader(messageResult = "Operación realizada", title = "¡Listo!"),
            SuccessOption.Action(title = "Ver detalle", subtitle = "Consulta la operación"),
            SuccessOption.Alert(color = com.teldelix.widgets.components.success.AlertColor.YELLOW, content = "Revisa tu correo")))
        // Laid out so the RecyclerView binds one row per option, three in all.
        successView.layOut()

        val rows = successView.findViewById<RecyclerView>(R.id.successRecyclerView)
        assertEquals(3, rows.childCount)
        val shown = successView.texts()
        // "Avisos" is in none of the options, so the alert row adds it itself.
        assertTrue(shown.containsAll(listOf("¡Listo!", "Operación realizada", "Ver detalle", "Consulta la operación",
            "Avisos", "Revisa tu correo")))
        assertEquals(View.VISIBLE, successView.visibility)
    }

    @Test
    fun summaryViewShowsNewLimitFeeAndRange() {
        val summary = SummaryView(context)
        summary.setContent(SummaryParams(currentLimit = "1500", currency = "€", fixedMonthlyFee = "3,00 €",
            hasSecurityProtection = false,
            sliderLimitParams = SliderLimitParams(min = 1000, max = 6000, gap = 500, currency = "EUR",
                staticLabel = "Actual", dynamicLabel = "Nuevo")))
        summary.layOut()

        // 1500 is shown as 1.500, with a dot grouping the thousands, followed by the currency.
        assertEquals("Nuevo límite de la tarjeta: 1.500 €. Cuota fija mensual: 3,00 €",
            summary.findViewById<TextView>(R.id.summaryNewLimitTextView).text.toString())
        val range = summary.findViewById<SliderLimitRange>(R.id.summarySliderLimitRange)
        // The dynamic label goes with the current limit and the static label with the minimum; the
        // maximum has no label.
        assertEquals(listOf("Nuevo 1.500 EUR", "Actual 1.000 EUR", "6.000 EUR"), range.texts())
        val bar = (0 until range.childCount).map { range.getChildAt(it) }.filterIsInstance<ProgressBar>().single()
        // The bar runs to the maximum of 6000, with the minimum of 1000 as its progress and the
        // current limit of 1500 as its secondary progress.
        assertEquals(listOf(6000, 1000, 1500), listOf(bar.max, bar.progress, bar.secondaryProgress))
        // Hidden because hasSecurityProtection is false.
        assertEquals(View.GONE, summary.findViewById<View>(R.id.summaryProtectionIcon).visibility)
    }
}
