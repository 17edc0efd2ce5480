/*
 * Feeds a RecyclerView with cards, where a null entry in cardList stands for a loading row at the
 * bottom. Callers push data through updateDataList, which either appends a page or replaces the
 * whole list, and they drop the trailing null with removeBottomLoading. Binding the last position
 * signals OnEventHandler, so more data can be requested as the user scrolls. Each card row gets
 * its data through data binding, loads its image asynchronously and fills up to three operation
 * buttons. Every tap, on the row or on a button, becomes an Intent handed to CardListener; the
 * adapter never starts an activity itself.
 */
package com.braroto.empresas.cards.presentation.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.braroto.empresas.cards.R
import com.braroto.empresas.cards.databinding.ItemCardBinding
import com.braroto.empresas.cards.presentation.activity.CardDetailActivity
import com.braroto.empresas.cards.presentation.model.CardNavigation
import com.braroto.empresas.cards.presentation.model.CardVO
import com.braroto.empresas.cards.presentation.model.wrappers.CardWrapperVO
import com.braroto.empresas.cards.provider.CardsEnterpriseIntegrator
import com.elroro.coreui.cardimages.ImageHelper
import com.elroro.coreui.widgets.operations.OperationModel
import com.elroro.utils.cardimages.CardRepresentationVO
import com.android.volley.Response
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.item_card.view.*

import java.util.Locale

/**
 * cardList is public and mutated in place by the update methods, so any other holder of the same
 * list instance sees the inserts, removals and clears made here.
 */
class CardsAdapter(
    private var context: Context,
    var cardList: MutableList<CardVO?>,
    val handler: OnEventHandler,
    private val cardListener: CardListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    // Constants
    companion object {
        /**
         * These values come from getItemViewType, and onCreateViewHolder throws for any other
         * value.
         */
        const val TYPE_CARD = 0
        const val TYPE_LOADING = 1
    }

    // Handlers
    interface OnEventHandler {
        /**
         * Invoked every time the final position is bound, including rebinds after scrolling back,
         * so the receiver may get repeated calls for the same end of list.
         */
        fun onLastItemRendered()
    }

    //Card Actions Listener
    interface CardListener {
        /**
         * Receives every navigation Intent built by the adapter, both from row taps and from
         * operation buttons.
         */
        fun runOperation(intent: Intent)
    }

    //Holders
    inner class CardsHolder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Has no binding logic; onBindViewHolder does no work for this type.
     */
    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    //OVERRIDE METHODS
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        /**
         * For example, [a, b, null] yields types 0, 0, 1, so only a null slot becomes the loading
         * footer.
         */
        return if (cardList[position] == null) TYPE_LOADING else TYPE_CARD
    }

    override fun getItemCount(): Int {
        return cardList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This check runs before the type dispatch, so a loading footer in the last slot also
        // triggers the callback.
        if (cardList.size - 1 == position) {
            handler.onLastItemRendered()
        }

        when (holder.itemViewType) {
            TYPE_CARD -> onBindCard(holder, cardList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CARD -> {
                // attachToRoot is false because RecyclerView adds the row to the parent itself.
                val binding = DataBindingUtil.inflate<ItemCardBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_card,
                    parent,
                    false
                )
                CardsHolder(binding)
            }

            TYPE_LOADING -> LoadingViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_loading,
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException()
        }
    }

    //FUNCTIONS
    fun updateDataList(cardWrapperVO: CardWrapperVO) {
        // isUpdate chooses between appending a page after the existing items and discarding them
        // for a full replacement.
        if (cardWrapperVO.isUpdate) {
            updateDataList(cardWrapperVO.cardVOList)
        } else {
            replaceDataList(cardWrapperVO.cardVOList)
        }
    }


    fun removeBottomLoading() {
        // This is -1 for an empty list; isNotEmpty is checked first, so that index is never read.
        val lastPosition = cardList.size - 1

        if (cardList.isNotEmpty() && cardList[lastPosition] == null) {
            cardList.removeAt(lastPosition)
            notifyItemRemoved(lastPosition)
        }
    }

    private fun updateDataList(list: MutableList<CardVO?>) {
        // The size is taken before addAll so the inserted range starts at the old end; with 10
        // rows and a 5-item page, rows 10 to 14 are announced.
        val initialSize = cardList.size

        cardList.addAll(list)

        notifyItemRangeInserted(initialSize, list.size)
    }

    private fun replaceDataList(list: MutableList<CardVO?>) {
        cardList.clear()
        cardList.addAll(list)
        // A full refresh is used because every position may have changed, not just a range.
        notifyDataSetChanged()
    }


    private fun onBindCard(holder: RecyclerView.ViewHolder, card: CardVO?) {
        // This is only reached for TYPE_CARD rows, which onCreateViewHolder always creates as
        // CardsHolder.
        holder as CardsHolder

        // Card data
        holder.binding.card = card

        // Card Navigation
        holder.binding.cardContainer.setOnClickListener {
            // The card captured at bind time is opened; a null card makes the tap do nothing.
            card?.let { openDetail(it) }
        }

        // Card Image
        holder.binding.card?.let { boundCard ->
            ImageHelper().searchCardImage(context,
                CardsEnterpriseIntegrator.instance?.getCardImageUrl(),
                boundCard.pan,
                Response.Listener { cardRepresentationVO: CardRepresentationVO ->
                    Picasso.get().load(cardRepresentationVO.frontImageBig)
                        .error(R.drawable.tarjeta_defecto).fetch()
                    // The holder may have been recycled for another card before the response
                    // arrives; the identity check stops a stale image from landing on it. The big
                    // image is still fetched into Picasso's cache either way.
                    if (holder.binding.card !== boundCard) return@Listener
                    Picasso.get().load(cardRepresentationVO.frontImageSmall)
                        .error(R.drawable.tarjeta_defecto)
                        .placeholder(R.drawable.background_card_overview)
                        .into(holder.binding.ivCard)
                },
                Response.ErrorListener {
                    // This uses the same recycling guard before the default image is shown on
                    // error.
                    if (holder.binding.card === boundCard) {
                        Picasso.get().load(R.drawable.tarjeta_defecto).into(holder.binding.ivCard)
                    }
                }
            )
        }


        // Services
        card?.availableOperations?.let { setupOperationButtons(holder, card, it) }

        // This applies the new bindings immediately instead of on the next frame, so a recycled
        // row does not briefly show the previous card's values.
        holder.binding.executePendingBindings()
    }

    private fun openDetail(card: CardVO) {
        val navigation =
            CardNavigation("CardNavigationEvent.Movements", cardList as ArrayList<CardVO>, cardList.indexOf(card))
        val intent = Intent(context, CardDetailActivity::class.java)
            .putExtra("CardDetailActivity.CardNavigation", navigation)
        this.cardListener.runOperation(intent)

    }

    private fun setupOperationButtons(holder: CardsHolder, card: CardVO, availableOperations: List<String>) {
        // The operations are copied to a mutable list so the movements entry can be inserted; if
        // no integrator instance exists, the list is empty.
        val cardOperations = CardsEnterpriseIntegrator.instance?.getCardOperations(context, card)?.toMutableList() ?: mutableListOf()

        // All three buttons are reset first, so a recycled row keeps no buttons from the card it
        // showed before.
        val operationsButtons = getOperationButtonDefaultList(holder)

        addButtonMovements(availableOperations, card, cardOperations)

        if (cardOperations.isNotEmpty()) {
            holder.itemView.buttonsContainer.visibility = View.VISIBLE

            // Only as many operations as there are buttons are shown; with 5 operations and 3
            // buttons, the last two are not displayed.
            for (id in 0 until minOf(cardOperations.size, operationsButtons.size)) {
                enableButton(operationsButtons[id], cardOperations[id], card)
            }
        } else {
            holder.itemView.buttonsContainer.visibility = View.GONE
        }
    }

    private fun addButtonMovements(availableOperations: List<String>,
                                   card: CardVO,
                                   operationList: MutableList<OperationModel>) {
        if (availableOperations.contains("CONSULTA_MOVIMIENTOS")) {
            val navigation =
                CardNavigation("CardNavigationEvent.Movements", cardList as ArrayList<CardVO>, cardList.indexOf(card))
            val movementsOperation = OperationModel(
                operationName = context.resources.getString(R.string.movements_operation),
                action = Intent(context, CardDetailActivity::class.java)
                    .putExtra("CardDetailActivity.CardNavigation", navigation))
            // Inserting at index 0 gives the movements operation the first button.
            operationList.add(0, movementsOperation)
        }
    }

    private fun addButtonMore(operationList: MutableList<OperationModel>,
                              operationsButtons: List<Button>,
                              card: CardVO): List<OperationModel> {
        if (operationList.size > operationsButtons.size) {
            val subOperationsList = operationList.take(operationsButtons.size - 1).toMutableList()

            val navigation =
                CardNavigation("CardNavigationEvent.MoreOperations", cardList as ArrayList<CardVO>, cardList.indexOf(card))
            operationList.add(OperationModel(
                operationName = context.resources.getString(R.string.more_title),
                action = Intent(context, CardDetailActivity::class.java)
                    .putExtra("CardDetailActivity.CardNavigation", navigation)
            ))
        }

        return operationList
    }

    private fun getOperationButtonDefaultList(holder: CardsHolder): List<Button> {
        val operationsButtons = listOf<Button>(
            holder.itemView.btnFirstOperation,
            holder.itemView.btnSecondOperation,
            holder.itemView.btnThirdOperation
        )

        // Every button starts hidden, and enableButton reveals only those that receive an
        // operation.
        operationsButtons.forEach { button -> disableButton(button) }

        return operationsButtons
    }

    private fun disableButton(buttonView: Button) {
        buttonView.visibility = View.GONE
        buttonView.text = ""
        buttonView.contentDescription = ""
        // An empty listener replaces any click action left from an earlier bind.
        buttonView.setOnClickListener {}
    }

    private fun enableButton(buttonView: Button,
                             operation: OperationModel,
                             card: CardVO) {
        buttonView.visibility = View.VISIBLE
        buttonView.text = operation.operationName
        // The content description is the operation name lowercased with the device's default
        // locale.
        buttonView.contentDescription = operation.operationName!!.lowercase(Locale.getDefault())
        buttonView.setOnClickListener {
            this.cardListener.runOperation(operation.action)
        }
    }
}
