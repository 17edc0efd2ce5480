/*
 * Compound view that inflates its own layout and mirrors four text properties, incomes, expenses,
 * month and year, into child TextViews. Each child lookup is lazy and cached on first use. Each
 * setter stores the string and then writes it to its TextView, so the layout must be inflated
 * before any setter runs. The property initializers set the backing fields directly and leave the
 * layout's text untouched until a setter is called.
 */
package com.teldelix.widgets.components.infoblock

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

/**
 * ## InfoBlockBalanceView
 * ### Description
 * Block to show resume of incomes/expenses
 * ### Xml Attributes
 * |Attribute|Type|Required|Default value|Sample value|
 * |-|-|-|-|-|
 * |`InfoBlockBalanceView_incomes`|`String`|-|""|100 €|
 * |`InfoBlockBalanceView_expenses`|`String`|-|""|-50 €|
 * |`InfoBlockBalanceView_month`|`String`|-|""|a|
 * |`InfoBlockBalanceView_year`|`String`|-|""|2021|
 * ### Xml Example
 * ```xml
 * <com.teldelix.widgets.components.infoblock.InfoBlockBalanceView
 *                 android:id="@+id/infoInfoBlockBalance"
 *                 android:layout_width="match_parent"
 *                 android:layout_height="wrap_content"
 *                 app:InfoBlockBalanceView_incomes="100 €"
 *                 app:InfoBlockBalanceView_expenses="-0 €"
 *                 app:InfoBlockBalanceView_month="a"
 *                 app:InfoBlockBalanceView_year="2021" />
 * ```
 */
class InfoBlockBalanceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
{
    /**
     * Resolved once on first access; an access before inflation would cache a null, and the later
     * text assignment would fail.
     */
    private val incomesText by lazy {
        findViewById<TextView>(R.id.infoBlockBalanceIncomesText)
    }

    private val expensesText by lazy {
        findViewById<TextView>(R.id.infoBlockBalanceExpensesText)
    }

    private val monthText by lazy {
        findViewById<TextView>(R.id.infoBlockBalanceMonthText)
    }

    private val yearText by lazy {
        findViewById<TextView>(R.id.infoBlockBalanceYearText)
    }

    var incomes: String = ""
        set(value) {
            field = value
            incomesText.text = incomes
        }

    var expenses: String = ""
        set(value) {
            field = value
            expensesText.text = expenses
        }

    var month: String = ""
        set(value) {
            field = value
            monthText.text = month
        }

    var year: String = ""
        set(value) {
            field = value
            yearText.text = year
        }

    init {
        // Attaches the inflated children to this view, which is where the lazy lookups search.
        View.inflate(context, R.layout.info_block_balance_view, this)

        attrs?.let {
            context.styledAttrs(it, R.styleable.InfoBlockBalanceView) {
                // An absent attribute yields null, which is mapped to "", so the setter still runs
                // and clears whatever text the layout defined.
                incomes = getString(R.styleable.InfoBlockBalanceView_InfoBlockBalanceView_incomes) ?: ""
                expenses = getString(R.styleable.InfoBlockBalanceView_InfoBlockBalanceView_expenses) ?: ""
                month = getString(R.styleable.InfoBlockBalanceView_InfoBlockBalanceView_month) ?: ""
                year = getString(R.styleable.InfoBlockBalanceView_InfoBlockBalanceView_year) ?: ""
            }
        }
    }

}
