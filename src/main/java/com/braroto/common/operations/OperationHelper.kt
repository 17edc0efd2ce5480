/*
 * Builds the list of operation shortcuts shown for one account or card, with one entry for each
 * supported operation code found in its availableOperations. Each entry pairs an icon, a
 * background drawable, a localized title and a launch Intent from IntentHelper. That intent
 * carries a TransferableVO built from the account or card by one of the two private converters.
 * The Context given at construction resolves the drawables and strings and is passed on to
 * IntentHelper.
 */
package com.braroto.common.operations

import android.content.Context
import androidx.core.content.ContextCompat
import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.empresas.cards.presentation.model.CardVO
import com.braroto.empresascuentas.presentation.model.AccountVO
import com.elroro.coreui.widgets.operations.OperationModel
import com.gallevia.domain.common.model.TransferableType
import com.gallevia.presentation.common.model.TransferableVO

class OperationHelper(val ctx: Context) {

    /**
     * Maps an account onto the TransferableVO argument order. The iban fills both identifier
     * slots, and the currency and cents amount come from totalBalance.
     */
    private fun createTransferableFromAccount(accountVO: AccountVO): TransferableVO {
        return TransferableVO(
            accountVO.alias, accountVO.iban, accountVO.totalBalance.currencyCode, accountVO.iban,
            accountVO.totalBalance.centsAmount, accountVO.apiId,
            TransferableType.ACCOUNT, accountVO.typeFromString.name, accountVO.availableOperations,
            "EnterpriseTransferible.TYPE_ACCOUNT"
        )
    }

    /**
     * For cards the pan fills both identifier slots. Currency and cents come from drawnBalance
     * through safe calls, so a card with no drawn balance gives null for both.
     */
    private fun createTransferableFromCard(cardVO: CardVO): TransferableVO {
        return TransferableVO(
            cardVO.alias, cardVO.pan, cardVO.drawnBalance?.currencyCode,
            cardVO.pan,
            cardVO.drawnBalance?.centsAmount, cardVO.apiId,
            TransferableType.CARD, cardVO.type, cardVO.availableOperations,
            "EnterpriseTransferible.TYPE_CARD"
        )
    }

    /**
     * Returns an empty list when availableOperations is null or holds neither code. Otherwise the
     * in-bank transfer entry always comes before the transfer entry, whatever their order in the
     * source. For example, ["TRANSFERENCIAS", "TRASPASOS"] yields the traspasos entry first, then
     * the transferencias entry.
     */
    fun getAccountOperations(account: AccountVO): List<OperationModel> {
        val operations = ArrayList<OperationModel>()

        // Only these two codes add entries; any other operation code is ignored.
        account.availableOperations?.let { availableOperations ->
            if (availableOperations.contains("TRASPASOS")) {
                // Each entry calls the converter again, so the two intents get separately built
                // TransferableVO objects.
                operations.add(
                    OperationModel(
                        R.drawable.operaciones_traspasos,
                        ContextCompat.getDrawable(ctx, R.drawable.background_operation_in_bank_transfers),
                        ctx.resources.getString(R.string.inbanktransfers_title),
                        IntentHelper.inbankTransfersActivity(ctx, createTransferableFromAccount(account))
                    )
                )
            }

            if (availableOperations.contains("TRANSFERENCIAS")) {
                operations.add(
                    OperationModel(
                        R.drawable.operaciones_transferencias,
                        ContextCompat.getDrawable(ctx, R.drawable.background_operation_transfers),
                        ctx.resources.getString(R.string.transfers_title),
                        IntentHelper.transfersActivity(ctx, createTransferableFromAccount(account))
                    )
                )
            }
        }

        return operations
    }

    /**
     * Works the same way as getAccountOperations, with the same codes, drawables and titles; only
     * the TransferableVO comes from the card.
     */
    fun getCardOperations(card: CardVO): List<OperationModel> {
        val operations = ArrayList<OperationModel>()

        // A null availableOperations skips this block, leaving the list empty.
        card.availableOperations?.let { availableOperations ->
            if (availableOperations.contains("TRASPASOS")) {
                operations.add(
                    OperationModel(
                        R.drawable.operaciones_traspasos,
                        ContextCompat.getDrawable(ctx, R.drawable.background_operation_in_bank_transfers),
                        ctx.resources.getString(R.string.inbanktransfers_title),
                        IntentHelper.inbankTransfersActivity(ctx, createTransferableFromCard(card))
                    )
                )
            }

            if (availableOperations.contains("TRANSFERENCIAS")) {
                operations.add(
                    OperationModel(
                        R.drawable.operaciones_transferencias,
                        ContextCompat.getDrawable(ctx, R.drawable.background_operation_transfers),
                        ctx.resources.getString(R.string.transfers_title),
                        IntentHelper.transfersActivity(ctx, createTransferableFromCard(card))
                    )
                )
            }
        }

        return operations
    }
}
