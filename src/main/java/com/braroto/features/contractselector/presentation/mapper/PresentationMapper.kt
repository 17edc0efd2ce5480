/*
 * Converts contracts in both directions between the login domain's ClientContract and the
 * presentation ClientContractVO by copying the eleven shared fields one by one.
 */
package com.braroto.features.contractselector.presentation.mapper

import com.braroto.features.contractselector.presentation.model.ClientContractVO
import com.braroto.login.domain.enterprise.model.ClientContract

/**
 * The view object's isLoading is not set here, so every converted contract starts with it at
 * View.GONE.
 */
fun ClientContract.transform() = ClientContractVO(
    idClientContract = idClientContract,
    clientNumber = clientNumber,
    idContract = idContract,
    contractDenomination = contractDenomination,
    notifHashId = notifHashId,
    numPendingSign = numPendingSign,
    language = language,
    accountFormat = accountFormat,
    dateFormat = dateFormat,
    amountFormat = amountFormat,
    cardFormat = cardFormat
)

/**
 * isLoading has no counterpart in ClientContract and is dropped, so a round trip resets it to
 * View.GONE.
 */
fun ClientContractVO.transform() = ClientContract(
    idClientContract = idClientContract,
    clientNumber = clientNumber,
    idContract = idContract,
    contractDenomination = contractDenomination,
    notifHashId = notifHashId,
    numPendingSign = numPendingSign,
    language = language,
    accountFormat = accountFormat,
    dateFormat = dateFormat,
    amountFormat = amountFormat,
    cardFormat = cardFormat
)
