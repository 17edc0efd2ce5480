/*
 * Compound account card that inflates view_account and switches between an empty state and a
 * filled state showing name, IBAN and amount. Values come from constructor arguments when no XML
 * attributes are given, and from the AccountView styleable otherwise. Each property setter pushes
 * its value straight into the matching child view. addAccount and clearAccount flip the two
 * layouts and the bottom icon, while the two addAction methods attach click callbacks to the
 * empty-state button and the change-account text.
 */
package com.teldelix.widgets.components.account

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

const val DEFAULT_STATIC_TEXT: String = ""
const val DEFAULT_STATIC_LABEL: String = ""

/**
 * Constructor arguments after defStyleAttr only take effect on their own when attrs is null; with
 * attrs, XML values override them and the string ones serve as fallback.
 */
class AccountView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        drawableIconAccountFilled: Int = R.drawable.ic_bank_braroto,
        drawableIconAccountEmpty: Int = R.drawable.ic_folder_outlined,
        changeAccountText: String = "",
        amountLabelText: String = "",
        accountEmptyText: String = ""
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Child views are bound in findViews, which must run before any property setter, since every
     * setter writes to one of them.
     */
    private lateinit var bottomIconImageViewAccount: ImageView
    private lateinit var emptyInfoLayoutAccount: ConstraintLayout
    private lateinit var emptyNameTextViewAccount: TextView
    private lateinit var emptyButtonImageViewAccount: ImageView
    private lateinit var infoLayoutAccount: ConstraintLayout
    private lateinit var nameTextViewAccount: TextView
    private lateinit var amountChangeTextViewAccount: TextView
    private lateinit var amountIBANTextViewAccount: TextView
    private lateinit var staticAmountLabelTextViewAccount: TextView
    private lateinit var amountTextViewAccount: TextView

    var drawableIconAccountFilled: Drawable? = context.getDrawable(drawableIconAccountFilled)
        set(value) {
            field = value
            bottomIconImageViewAccount.setImageDrawable(field)
        }

    /**
     * Setting this re-applies the empty icon only while name, IBAN or amount is empty; otherwise
     * the bottom icon is left alone.
     */
    var drawableIconAccountEmpty: Drawable? = context.getDrawable(drawableIconAccountEmpty)
        set(value) {
            field = value
            setIconAccountEmpty(nameText, iBANText, amountText, bottomIconImageViewAccount)
        }

    var changeAccountText: String = changeAccountText
        set(value) {
            field = value
            amountChangeTextViewAccount.text = field
        }

    var nameText: String = ""
        set(value) {
            field = value
            nameTextViewAccount.text = field
        }

    var iBANText: String = ""
        set(value) {
            field = value
            amountIBANTextViewAccount.text = field
        }

    var amountLabelText: String = amountLabelText
        set(value) {
            field = value
            staticAmountLabelTextViewAccount.text = field
        }

    var amountText: String = ""
        set(value) {
            field = value
            amountTextViewAccount.text = field
        }

    /**
     * Setting this re-evaluates the visibility of the two layouts from the current name, IBAN and
     * amount.
     */
    var accountEmptyText: String = accountEmptyText
        set(value) {
            field = value
            showInfoLayout(nameText, iBANText, amountText)
        }

    init {
        View.inflate(context, R.layout.view_account, this)
        findViews()
        // Property initializers store values without calling setters, so applyConstructorValues
        // re-assigns them once the views exist to push them into the UI.
        if (attrs == null) applyConstructorValues()
        setAttributes(attrs)
    }

    private fun applyConstructorValues() {
        // Inside this method the names refer to the properties, so each line assigns a property to
        // itself purely to run its setter.
        drawableIconAccountFilled = drawableIconAccountFilled
        drawableIconAccountEmpty = drawableIconAccountEmpty
        changeAccountText = changeAccountText
        amountLabelText = amountLabelText
        accountEmptyText = accountEmptyText
    }

    private fun findViews() {
        bottomIconImageViewAccount = findViewById(R.id.bottomIconImageViewAccount)
        emptyInfoLayoutAccount = findViewById(R.id.emptyInfoLayoutAccount)
        emptyNameTextViewAccount = findViewById(R.id.emptyNameTextViewAccount)
        emptyButtonImageViewAccount = findViewById(R.id.emptyButtonImageViewAccount)
        infoLayoutAccount = findViewById(R.id.infoLayoutAccount)
        nameTextViewAccount = findViewById(R.id.nameTextViewAccount)
        amountChangeTextViewAccount = findViewById(R.id.amountChangeTextViewAccount)
        amountIBANTextViewAccount = findViewById(R.id.amountIBANTextViewAccount)
        staticAmountLabelTextViewAccount = findViewById(R.id.staticAmountLabelTextViewAccount)
        amountTextViewAccount = findViewById(R.id.amountTextViewAccount)
    }

    private fun setAttributes(attrs: AttributeSet?) {
        attrs?.let {
            context.styledAttrs(attrs, R.styleable.AccountView) {
                drawableIconAccountFilled = getDrawable(R.styleable.AccountView_drawableIconAccountFilled)
                // A missing string attribute falls back to the current value, which is the
                // constructor default.
                changeAccountText = getString(R.styleable.AccountView_changeAccountText) ?: changeAccountText
                nameText = getString(R.styleable.AccountView_nameText) ?: nameText
                iBANText = getString(R.styleable.AccountView_iBANText) ?: iBANText
                amountLabelText = getString(R.styleable.AccountView_amountLabelText) ?: amountLabelText
                amountText = getString(R.styleable.AccountView_amountText) ?: amountText
                // The empty icon and empty text are set after name, IBAN and amount, so their
                // setters see the XML values when choosing the icon and layout visibility.
                drawableIconAccountEmpty = getDrawable(R.styleable.AccountView_drawableIconAccountEmpty)
                accountEmptyText = getString(R.styleable.AccountView_accountEmptyText)
                        ?: accountEmptyText
            }
        }
    }

    private fun setIconAccountEmpty(nameText: String, iBANText: String, amountText: String, bottomIconImageViewAccount: ImageView) {
        // Example: nameText "A", iBANText "" and amountText "10" count as empty, so
        // drawableIconAccountEmpty is shown.
        if (nameText.isEmpty() || iBANText.isEmpty() || amountText.isEmpty()) {
            bottomIconImageViewAccount.setImageDrawable(drawableIconAccountEmpty)
        }
    }

    private fun showInfoLayout(nameText: String,
                               iBANText: String,
                               amountText: String) {
        // Each branch hides one layout and never makes the other visible, so the starting
        // visibility comes from the layout file or from addAccount and clearAccount.
        if (nameText.isNotEmpty() && iBANText.isNotEmpty() && amountText.isNotEmpty()) {
            emptyInfoLayoutAccount.visibility = View.GONE
        } else {
            emptyNameTextViewAccount.text = accountEmptyText
            infoLayoutAccount.visibility = View.GONE
        }
    }

    fun addAccount(account: Account) {
        // Within with, nameText, iBANText and amountText resolve to the Account fields. Only the
        // TextViews change, and the view's own text properties keep their old values.
        with(account) {
            nameTextViewAccount.text = nameText
            amountIBANTextViewAccount.text = iBANText
            amountTextViewAccount.text = amountText
            emptyInfoLayoutAccount.visibility = View.GONE
            infoLayoutAccount.visibility = View.VISIBLE
            bottomIconImageViewAccount.setImageDrawable(drawableIconAccountFilled)
        }
    }

    fun addActionEmptyAccountButton(action: () -> Unit = {}) {
        // Each call replaces the earlier listener; the default is a no-op.
        emptyButtonImageViewAccount.setOnClickListener { action.invoke() }
    }

    fun addActionFilledAccountButton(action: () -> Unit = {}) {
        amountChangeTextViewAccount.setOnClickListener { action.invoke() }
    }

    /**
     * Restores the empty state without clearing the texts shown in the filled layout.
     */
    fun clearAccount () {
        emptyInfoLayoutAccount.visibility = View.VISIBLE
        infoLayoutAccount.visibility = View.GONE
        bottomIconImageViewAccount.setImageDrawable(drawableIconAccountEmpty)
    }

    data class Account (
            val nameText: String,
            val iBANText: String,
            val amountText: String
    )
}
