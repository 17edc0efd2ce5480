/*
 * Shows a paged list of accounts in a RecyclerView, choosing a savings card, a credit card or a
 * loading row for each entry by its type, with null entries drawn as loading rows. Callers feed
 * data through updateList, which either appends a page or replaces everything, and
 * removeBottomLoading drops a trailing null entry. Binding the last position calls back through
 * OnEventHandler so the caller can fetch the next page. Card clicks and the up to three operation
 * buttons on a savings card hand an Intent to AccountListener instead of starting it here.
 */
package com.braroto.empresascuentas.presentation.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.braroto.empresascuentas.R
import com.braroto.empresascuentas.databinding.ItemAccountBinding
import com.braroto.empresascuentas.databinding.ItemCreditAccountBinding
import com.braroto.empresascuentas.domain.model.AccountType
import com.braroto.empresascuentas.presentation.activities.AccountsActivity
import com.braroto.empresascuentas.presentation.model.AccountVO
import com.braroto.empresascuentas.presentation.model.wrappers.AccountWrapperVO
import com.braroto.empresascuentas.provider.AccountEnterpriseIntegrator
import com.elroro.coreui.widgets.operations.OperationModel

/**
 * accountList is the only source for item count and view types; updateList and removeBottomLoading
 * change it in place and send the matching notifications.
 */
class AccountAdapter(
    var context: Context,
    var accountList: MutableList<AccountVO?>,
    val handler: OnEventHandler,

    private val accountListener: AccountListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnEventHandler {
        /**
         * Called from onBindViewHolder each time the final position is bound, so it can fire more
         * than once for the same end of list if that row is rebound.
         */
        fun onLastItemRendered()
    }

    interface AccountListener {
        /**
         * Receives every Intent the adapter produces, from card clicks and from operation buttons
         * alike.
         */
        fun runOperation(action : Intent)
    }

    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        const val TYPE_CREDIT = 1
        const val TYPE_SAVING = 0
        const val TYPE_LOADING = 2
    }

    inner class SavingAccountHolder(val binding: ItemAccountBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class CreditAccountHolder(val binding: ItemCreditAccountBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class LoadingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    /**
     * When the available operations include "CONSULTA_MOVIMIENTOS", adds an operation that opens
     * AccountsActivity for this account, at index 0 so it takes the first button. For example,
     * integrator operations [A, B, C] become [movements, A, B, C], and with three buttons C is not
     * shown.
     */
    private fun addButtonMovements(
        availableOperations: List<String>,
        operationList: MutableList<OperationModel>,
        account: AccountVO
    ) {
        if (availableOperations.contains("CONSULTA_MOVIMIENTOS")) {
            val operationName = context.resources.getString(R.string.movements_operation)
            val intent = Intent(context, AccountsActivity::class.java)
            intent.putExtra("AccountsActivity.AccountNavigation", account)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            operationList.add(0, OperationModel(operationName = operationName, action = intent))
        }
    }

    /**
     * Resets every property enableButton sets, including the click listener, so a recycled holder
     * keeps nothing from the account it showed before.
     */
    private fun clearButton(buttonView: Button) {
        buttonView.visibility = View.GONE
        buttonView.text = ""
        buttonView.contentDescription = ""
        buttonView.setOnClickListener { }
    }

    /**
     * The label comes from the operation name and the accessibility description is that name in
     * lower case; a click forwards the operation's Intent unchanged.
     */
    private fun enableButton(buttonView: Button, operation: OperationModel) {
        buttonView.visibility = View.VISIBLE
        buttonView.text = operation.operationName
        buttonView.contentDescription = operation.operationName.toLowerCase()
        buttonView.setOnClickListener {
            accountListener.runOperation(operation.action)
        }
    }

    /**
     * Clears all three buttons before returning them, so setupOperationButtons only has to enable
     * the ones it fills.
     */
    private fun getOperationButtonDefaultList(holder: RecyclerView.ViewHolder): List<Button> {
        val firstOperation: Button = holder.itemView.findViewById(R.id.btnFirstOperation)
        val secondOperation: Button = holder.itemView.findViewById(R.id.btnSecondOperation)
        val thirdOperation: Button = holder.itemView.findViewById(R.id.btnThirdOperation)
        val buttonsList = arrayOf(firstOperation, secondOperation, thirdOperation).toList()
        buttonsList.forEach { button: Button -> clearButton(button) }
        return buttonsList
    }

    /**
     * Credit cards get only the detail click and the bound account; no operation buttons are set
     * up for them. The cast holds because onCreateViewHolder builds a CreditAccountHolder for
     * TYPE_CREDIT.
     */
    private fun onBindCredit(holder: RecyclerView.ViewHolder, account: AccountVO) {
        (holder as CreditAccountHolder).binding.accountCardView.setOnClickListener {
            openDetail(account)
        }
        holder.binding.account = account
        // Applies the bindings now rather than on the next frame, so the row shows this account's
        // data at once.
        holder.binding.executePendingBindings()
    }

    private fun onBindSaving(holder: RecyclerView.ViewHolder, account: AccountVO) {
        (holder as SavingAccountHolder).binding.cvAccount.setOnClickListener {
            openDetail(account)
        }
        holder.binding.account = account
        setupOperationButtons(holder, account, account.availableOperations)
        holder.binding.executePendingBindings()
    }

    /**
     * Builds the same Intent as the movements operation: AccountsActivity with the account under
     * "AccountsActivity.AccountNavigation" and FLAG_ACTIVITY_CLEAR_TOP.
     */
    private fun openDetail(account: AccountVO) {
        val intent = Intent(this@AccountAdapter.context, AccountsActivity::class.java)
        intent.putExtra("AccountsActivity.AccountNavigation", account)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        accountListener.runOperation(intent)
    }

    /**
     * A full replace notifies with notifyDataSetChanged, since old and new rows are not matched
     * up.
     */
    private fun replaceDataList(list: List<AccountVO?>) {
        accountList.clear()
        accountList.addAll(list)
        notifyDataSetChanged()
    }

    private fun setupOperationButtons(
        holder: SavingAccountHolder,
        account: AccountVO,
        availableOperations: List<String>
    ) {
        // With no integrator instance or no operations returned, the list starts empty and only
        // the movements operation may be added.
        val operationList = AccountEnterpriseIntegrator.instance?.getAccountOperations(
            context,
            account
        )?.toMutableList() ?: mutableListOf()
        val operationButtonDefaultList = getOperationButtonDefaultList(holder)
        addButtonMovements(availableOperations, operationList, account)
        // The whole container is hidden when there is nothing to show, rather than leaving three
        // gone buttons inside a visible container.
        if (operationList.isNotEmpty()) {
            val buttonsContainer: LinearLayout = holder.itemView.findViewById(R.id.buttonsContainer)
            buttonsContainer.visibility = View.VISIBLE
            // Operation i goes to button i; buttons beyond the list size stay cleared and hidden, and
            // operations beyond the three buttons are not shown.
            for (i in 0 until minOf(operationList.size, operationButtonDefaultList.size)) {
                enableButton(operationButtonDefaultList[i], operationList[i])
            }
        } else {
            val buttonsContainer: LinearLayout = holder.itemView.findViewById(R.id.buttonsContainer)
            buttonsContainer.visibility = View.GONE
        }
    }

    /**
     * Appends after the current end and notifies only that range. For example, with 10 items and a
     * page of 5, positions 10 to 14 are reported as inserted.
     */
    private fun updateDataList(list: List<AccountVO?>) {
        val startIndex = accountList.size
        accountList.addAll(list)
        notifyItemRangeInserted(startIndex, list.size)
    }

    override fun getItemCount() = accountList.size

    /**
     * Null entries map to TYPE_LOADING, so a null at the end of the list appears as the
     * item_loading row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (accountList[position]?.typeFromString) {
            AccountType.AHORRO -> TYPE_SAVING
            AccountType.CREDITO -> TYPE_CREDIT
            null -> TYPE_LOADING
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Si estamos al final de la lista, disparamos cargar la siguientes tanda de datos
        if (accountList.size - 1 == position) {
            handler.onLastItemRendered()
        }

        // A null entry binds nothing; the loading row keeps its layout as inflated.
        accountList[position]?.let { account ->
            when (holder.itemViewType) {
                TYPE_SAVING -> onBindSaving(holder, account)
                TYPE_CREDIT -> onBindCredit(holder, account)
                else -> {
                }
            }
        }
    }

    /**
     * DataBindingUtil.inflate returns the generic binding type, so each branch casts to the class
     * generated for its layout; an unknown view type throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SAVING -> DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_account,
                parent,
                false
            ).let { binding ->
                return@let SavingAccountHolder(binding as ItemAccountBinding)
            }
            TYPE_CREDIT -> DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_credit_account,
                parent,
                false
            ).let { binding ->
                return@let CreditAccountHolder(binding as ItemCreditAccountBinding)
            }
            TYPE_LOADING -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_loading, parent, false)
                .let { view ->
                    return@let LoadingViewHolder(view)
                }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Se encarga de eliminar los items tipo loading
     */
    fun removeBottomLoading() {
        // The index is computed before the emptiness check but only used after it, so an empty
        // list does nothing. Only a null last entry is removed; a real account in that place
        // stays.
        val index = accountList.size - 1
        if (accountList.isNotEmpty() && accountList[index] == null) {
            accountList.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Añade los datos a la lista o la reemplaza, según indique el wrapper
     */
    fun updateList(accountWrapperVO: AccountWrapperVO) {
        // isUpdate chooses between appending a page and replacing the whole list.
        if (accountWrapperVO.isUpdate) {
            updateDataList(accountWrapperVO.accountVOList)
        } else {
            replaceDataList(accountWrapperVO.accountVOList)
        }
    }
}
