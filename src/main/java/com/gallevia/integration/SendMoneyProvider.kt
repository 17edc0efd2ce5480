/*
 * Declares what a host supplies to the send-money flow: contract and card data, origin and
 * destination transferible lists, SMS availability and a pending-sign counter.
 */
package com.gallevia.integration

import com.gallevia.presentation.common.model.TransferibleWrapper

interface SendMoneyProvider {
    fun getClientContractId() : String
    fun getDestinationTransferibles(): List<TransferibleWrapper>
    fun getOriginTransferibles(): List<TransferibleWrapper>
    fun getCardImageUrl(): String
    fun isTransferSmsNotifyAvailable(): Boolean
    fun incrementContractPendingSigns()
}
