/*
 * Collects optional details of a finished operation through chained with-calls and turns them into
 * OperationSuccessParams for a success screen. Each with-method returns the same builder through
 * apply and ignores null arguments. A later null call therefore never clears a value set earlier,
 * and the calls can come in any order. build reads the stored fields and adds one titled
 * DetailActivityParams item for each field that was set, in a fixed order from title through
 * signers. It also passes the raw amount, currency and notice strings through. The fields are not
 * reset, so build can be called again with the same state.
 */
package com.braroto.abancasign.presentation.activity.success

import android.content.Context

import com.braroto.braroto_sign.R
import com.elroro.coreutils.CurrencyUtils
import com.teldelix.widgets.components.activities.detail.model.DetailActivityParams

class OperationSuccessParamsBuilder {

    private var title: String? = null
    /**
     * Amount in cents. When it is set, build adds an amount row formatted by CurrencyUtils with
     * currencyCode, which may still be null.
     */
    private var amountCents: Long? = null
    private var currencyCode: String? = null
    /**
     * Used as the amount row's title, or an empty string if unset, and also passed on unchanged.
     */
    private var amountTitle: String? = null
    private var concept: String? = null
    private var sourceAccount: String? = null
    private var destAccount: String? = null
    private var startDate: String? = null
    private var endDate: String? = null
    private var beneficiary: String? = null
    private var periodicType: String? = null
    private var signers: String? = null
    /**
     * Joined notice text built by withModalNotice. It stays null until a non-empty list is given.
     */
    private var modalNotice: String? = null
    private var noModalNotice: String? = null


    fun withTitle(title: String?) = apply {
        if (title != null) this.title = title
    }


    /**
     * The two arguments are checked separately, so an amount can be stored without a currency and
     * a currency without an amount.
     */
    fun withAmountCents(amountCents: Long?, currencyCode: String?) = apply {
        if (amountCents != null) this.amountCents = amountCents
        if (currencyCode != null) this.currencyCode = currencyCode
    }

    fun withAmountTitle(amountTitle: String?) = apply {
        if (amountTitle != null) this.amountTitle = amountTitle
    }

    fun withConcept(concept: String?) = apply {
        if (concept != null) this.concept = concept
    }

    fun withSourceAccount(sourceAccount: String?) = apply {
        if (sourceAccount != null) this.sourceAccount = sourceAccount
    }

    fun withDestAccount(destAccount: String?) = apply {
        if (destAccount != null) this.destAccount = destAccount
    }

    fun withStartDate(startDate: String?) = apply {
        if (startDate != null) this.startDate = startDate
    }

    fun withEndDate(endDate: String?) = apply {
        if (endDate != null) this.endDate = endDate
    }

    fun withBeneficiary(beneficiary: String?) = apply {
        if (beneficiary != null) this.beneficiary = beneficiary
    }

    fun withPeriodicType(periodicType: String?) = apply {
        if (periodicType != null) this.periodicType = periodicType
    }

    fun withSigners(signers: String?) = apply {
        if (signers != null) this.signers = signers
    }

    /**
     * A null or empty list leaves any earlier text in place. Otherwise the text is rebuilt from an
     * empty string with each item followed by a newline, so the list [a, b] leaves the field as
     * "a\nb\n".
     */
    fun withModalNotice(modalNotice: List<String>?) = apply {
        if (modalNotice != null && modalNotice.isNotEmpty()) {
            this.modalNotice = ""
            modalNotice.forEach { noticeItem ->
                this.modalNotice = "${this.modalNotice}$noticeItem\n"
            }
            this.modalNotice?.substring(0, this.modalNotice!!.length - 2)
        }
    }

    /**
     * Works like withModalNotice but fills the separate noModalNotice text.
     */
    fun withNoModalNotice(noModalNotice: List<String>?) = apply {
        if (noModalNotice != null && noModalNotice.isNotEmpty()) {
            this.noModalNotice = ""
            noModalNotice.forEach { noticeItem ->
                this.noModalNotice = "${this.noModalNotice}$noticeItem\n"
            }
            this.noModalNotice?.substring(0, this.noModalNotice!!.length - 2)
        }
    }

    /**
     * Needs a Context only to resolve row titles from string resources. An untouched builder gives
     * an empty item list and an empty title.
     */
    fun build(context: Context): OperationSuccessParams {
        val items = arrayListOf<DetailActivityParams.Item>()
        // The title appears both as the screen title and as the first row under a fixed label.
        title?.let {
            items.add(
                DetailActivityParams.Item(
                    title = context.getString(R.string.operation_title_success_detail),
                    subtitle = it
                )
            )
        }

        // The row title falls back to an empty string when withAmountTitle was never called.
        amountCents?.let {
            items.add(
                DetailActivityParams.Item(
                    title = amountTitle ?: "",
                    subtitle = CurrencyUtils.formatCurrency(
                        amountCents,
                        currencyCode
                    )
                )
            )
        }

        concept?.let {
            items.add(
                DetailActivityParams.Item(
                    title = context.getString(R.string.concept),
                    subtitle = it
                )
            )
        }

        sourceAccount?.let {
            items.add(
                DetailActivityParams.Item(
                    title = context.getString(R.string.operation_detail_source),
                    subtitle = it
                )
            )
        }

        destAccount?.let {
            items.add(
                DetailActivityParams.Item(
                    title = context.getString(R.string.operation_detail_destination),
                    subtitle = it
                )
            )
        }

        startDate?.let {
            items.add(
                DetailActivityParams.Item(
                    title = context.getString(R.string.starting_date),
                    subtitle = it
                )
            )
        }

        endDate?.let {
            items.add(
                DetailActivityParams.Item(
                    title = context.getString(R.string.ending_date),
                    subtitle = it
                )
            )
        }

        beneficiary?.let {
            items.add(
                DetailActivityParams.Item(
                    title = context.getString(R.string.beneficiary_name),
                    subtitle = it
                )
            )
        }

        periodicType?.let {
            items.add(
                DetailActivityParams.Item(
                    title = context.getString(R.string.operation_periodic_sending_title),
                    subtitle = it
                )
            )
        }

        signers?.let {
            items.add(
                DetailActivityParams.Item(
                    title = context.getString(R.string.signers),
                    subtitle = it
                )
            )
        }

        // Amount, currency and both notices are passed raw, in addition to the rows built above.
        return OperationSuccessParams(
            detailActivityParams = DetailActivityParams(
                title = title ?: "",
                items = items
            ),
            amountCents = amountCents,
            amountTitle = amountTitle,
            amountCurrency = currencyCode,
            modalNotice = modalNotice,
            noModalNotice = noModalNotice
        )
    }
}
