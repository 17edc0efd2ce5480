/*
 * Shows one operation's type, amount, resulting balance and detail text. The amount is drawn by an
 * AmountLabel whose text sizes shrink as the amount gets longer. Construction inflates the layout,
 * binds the child views, then applies the XML attributes through the property setters. That order
 * matters because the setters write straight into the bound views. Setting the amount also picks
 * the balance title from the amount's sign.
 */
package com.teldelix.widgets.components.operation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.teldelix.widgets.components.labels.AmountLabel
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class OperationDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Bound in setupViews; a setter used before that throws for an uninitialized property.
     */
    private lateinit var tvOperationType: TextView
    private lateinit var tvOperationQuantity: AmountLabel
    private lateinit var tvOperationBalanceTitle: TextView
    private lateinit var tvOperationBalanceQuantity: TextView
    private lateinit var tvOperationDetail: TextView

    init {
        inflate(context, R.layout.view_operation_detail, this)
        setupViews()
        setupAttrs(attrs, context)
    }

    var operationType: String = DEFAULT_STRING
        set(value) {
            field = value
            tvOperationType.text = value
        }

    var operationQuantity: String = DEFAULT_STRING
        set(value) {
            field = value
            // Sizes are chosen before formatText, which resolves them to pixels when it runs;
            // setting them afterwards would only affect the next amount.
            tvOperationQuantity.textSizeInteger =
                getProperDimen(value)
            tvOperationQuantity.textSizeDecimal =
                getProperDimen(value, DimenType.Decimal)
            tvOperationQuantity.formatText(value)
            setBalanceTitle(value)
        }

    var operationBalanceQuantity: String = DEFAULT_STRING
        set(value) {
            field = value
            tvOperationBalanceQuantity.text = value
        }

    var operationDetail: String = DEFAULT_STRING
        set(value) {
            field = value
            tvOperationDetail.text = value
        }

    private enum class DimenType {
        Integer,
        Decimal
    }

    private fun getProperDimen(amount: String, type: DimenType = DimenType.Integer): Int {
        // Counts every character except ',' and '.', so signs, spaces and currency symbols count
        // too: "-1.234,56" gives 7, which selects the medium sizes.
        val withoutSeparatorsLength =
            amount.replace(",", "").replace(".", "").length
        return when {
            // Nine or more counted characters, as in "1.234.567,89", use the small sizes; the
            // checks run from longest down, so the first match wins.
            withoutSeparatorsLength >= 9 ->
                if (type == DimenType.Integer)
                    R.dimen.operation_detail_quantity_amount_label_integer_small
                else R.dimen.operation_detail_quantity_amount_label_decimal_small
            withoutSeparatorsLength >= 6 ->
                if (type == DimenType.Integer)
                    R.dimen.operation_detail_quantity_amount_label_integer_medium
                else R.dimen.operation_detail_quantity_amount_label_decimal_medium
            else ->
                if (type == DimenType.Integer)
                    R.dimen.operation_detail_quantity_amount_label_integer_large
                else R.dimen.operation_detail_quantity_amount_label_decimal_large
        }
    }

    private fun setBalanceTitle(value: String) {
        // An amount starting with "-" is titled as a charge; anything else, including an empty
        // string, is titled as a payment.
        tvOperationBalanceTitle.text = if (value.startsWith(NEGATIVE)) {
            context.getString(R.string.balance_after_charge)
        } else {
            context.getString(R.string.balance_after_payment)
        }
    }

    private fun setupAttrs(attrs: AttributeSet?, context: Context) {
        // Without attributes, no setter is called; a missing attribute is passed on as an empty
        // string.
        attrs?.let { attributes ->
            context.styledAttrs(attributes, R.styleable.OperationDetailView) {
                operationType =
                    getString(R.styleable.OperationDetailView_operationType)
                        ?: DEFAULT_STRING
                // Goes through the amount setter, so sizing, formatting and the balance title are
                // applied here too.
                operationQuantity =
                    getString(R.styleable.OperationDetailView_operationQuantity)
                        ?: DEFAULT_STRING
                operationBalanceQuantity =
                    getString(R.styleable.OperationDetailView_operationBalanceQuantity)
                        ?: DEFAULT_STRING
                operationDetail =
                    getString(R.styleable.OperationDetailView_operationDetail)
                        ?: DEFAULT_STRING
            }
        }
    }

    private fun setupViews() {
        tvOperationType = findViewById(R.id.operationDetailTypeTextView)
        tvOperationQuantity =
            findViewById(R.id.operationDetailQuantityAmountLabel)
        tvOperationQuantity.typeFace = R.font.sf_pro_display_bold
        // A comma replaces the locale separator that AmountLabel picks in init, so amounts are
        // split for sizing at their last comma.
        tvOperationQuantity.separator =
            SEPARATOR
        // Large sizes are the starting point; the amount setter replaces them for each new value.
        tvOperationQuantity.textSizeInteger =
            R.dimen.operation_detail_quantity_amount_label_integer_large
        tvOperationQuantity.textSizeDecimal =
            R.dimen.operation_detail_quantity_amount_label_decimal_large
        tvOperationBalanceTitle =
            findViewById(R.id.operationDetailBalanceTitleTextView)
        tvOperationBalanceQuantity =
            findViewById(R.id.operationDetailBalanceQuantityTextView)
        tvOperationDetail = findViewById(R.id.operationDetailTextView)
    }
}
