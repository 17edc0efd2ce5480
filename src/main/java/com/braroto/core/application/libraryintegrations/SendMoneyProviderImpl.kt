/*
 * Supplies a money-transfer module with the current contract's client id and lists of transferable
 * products built from cached accounts and cards. Both list methods start from an empty list and
 * append qualifying accounts first, then qualifying cards, so accounts always come before cards.
 * Each source is read only when its tag, given at construction, is non-null. A null tag, a cache
 * miss or a null list adds nothing for that source. Pending-signature counting is handed to the
 * shared GlobalCache instance.
 */
package com.braroto.core.application.libraryintegrations

import com.braroto.core.application.GlobalCache
import com.braroto.empresas.cards.domain.model.wrappers.CardWrapper
import com.braroto.empresascuentas.domain.model.wrappers.AccountsWrapper
import com.elroro.coreutils.CoreUtils
import com.gallevia.integration.SendMoneyProvider
import com.gallevia.presentation.common.model.TransferibleWrapper

class SendMoneyProviderImpl(
    val accountCacheTag: String?,
    val cardCacheTag: String?
): SendMoneyProvider {
    /**
     * When no client id is cached, an empty string is returned rather than null.
     */
    override fun getClientContractId(): String = GlobalCache.instance.currentContractClientId ?: ""

    override fun getDestinationTransferibles(): List<TransferibleWrapper> {
        val transferibleList = ArrayList<TransferibleWrapper>()
        addTransferableFromAccount(transferibleList)
        addTransferableFromCard(transferibleList)
        return transferibleList
    }

    /**
     * Runs the same account-then-card steps with the same filters as getDestinationTransferibles,
     * so both lists hold the same entries.
     */
    override fun getOriginTransferibles(): List<TransferibleWrapper> {
        val transferibleList = ArrayList<TransferibleWrapper>()
        addTransferableFromAccount(transferibleList)
        addTransferableFromCard(transferibleList)
        return transferibleList
    }

    override fun isTransferSmsNotifyAvailable(): Boolean = false

    override fun getCardImageUrl(): String = "http://mobility.example/api/v1/cards/"

    // Only cached accounts flagged "S" as transfer destinations are added
    private fun addTransferableFromAccount(transferableList: MutableList<TransferibleWrapper>) {
        // With a null account tag this step adds nothing, and the result then holds only cards.
        accountCacheTag?.let {cacheTag ->
            CoreUtils.cache().get(cacheTag, AccountsWrapper::class.java)?.accountList?.filter {it.transferDestinationIndicator == "S"}?.let{list ->
                list.forEach { account ->
                    transferableList.add(
                        TransferibleWrapper(
                            account.alias,
                            account.iban,
                            account.totalBalance.currencyCode,
                            account.iban,
                            account.totalBalance.centsAmount,
                            account.apiId,
                            account.type.name,
                            account.availableOperations,
                            "EnterpriseTransferible.TYPE_ACCOUNT"
                        )
                    )
                }
            }
        }
    }

    // Only cached cards flagged "S" as transfer destinations are added
    private fun addTransferableFromCard(transferableList: MutableList<TransferibleWrapper>) {
        // Currency and cents are null when the card has no drawn balance; otherwise the cents
        // value is widened to Long.
        cardCacheTag?.let {cacheTag ->
            CoreUtils.cache().get(cacheTag, CardWrapper::class.java)?.cardList?.filter {it.transferDestinationIndicator == "S"}?.let{list ->
                list.forEach { card ->
                    transferableList.add(
                        TransferibleWrapper(
                            card.alias,
                            card.pan,
                            card.drawnBalance?.currencyCode,
                            card.pan,
                            card.drawnBalance?.centsAmount?.toLong(),
                            card.apiId,
                            card.type?.name,
                            card.availableOperations,
                            "EnterpriseTransferible.TYPE_CARD"
                        )
                    )
                }
            }
        }
    }

    /**
     * The counter lives in GlobalCache.instance, which SignBoxProviderImpl decrements, so both
     * providers act on one shared count.
     */
    override fun incrementContractPendingSigns() = GlobalCache.instance.incrementContractPendingSigns()

}
