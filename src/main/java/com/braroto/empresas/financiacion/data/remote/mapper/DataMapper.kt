/*
 * Converts the remote financing DTOs into domain models, and a domain financing request into the
 * DTO sent to the server. The wrapper transform calls the single-item transform for each entry.
 * That transform calls the balance transform for each of its five balances, and a missing balance
 * stays null. Only the list transform sorts its result by order.
 */
package com.braroto.empresas.financiacion.data.remote.mapper

import com.braroto.empresas.financiacion.data.remote.dto.BalanceDTO
import com.braroto.empresas.financiacion.data.remote.dto.FinancingDTO
import com.braroto.empresas.financiacion.data.remote.dto.FinancingRequestDTO
import com.braroto.empresas.financiacion.data.remote.dto.wrappers.FinancingWrapperDTO
import com.braroto.empresas.financiacion.domain.model.Balance
import com.braroto.empresas.financiacion.domain.model.Financing
import com.braroto.empresas.financiacion.domain.model.FinancingRequest
import com.braroto.empresas.financiacion.domain.model.wrappers.FinancingWrapper

/**
 * Keeps the items in the order the server returned them and does not sort them by order.
 */
fun FinancingWrapperDTO.transform(): FinancingWrapper {
    return FinancingWrapper(
        financingList = itemsDTO.map { it.transform() }.toMutableList(),
        paginationId = idPaginationDTO
    )
}

fun FinancingDTO.transform(): Financing {
    // Arguments are passed by position, so they must follow the Financing constructor's parameter
    // order exactly.
    return Financing(
        apiIdDTO,
        typeDTO,
        numberDTO,
        aliasDTO,
        mainBalanceDTO?.transform(),
        willingBalanceDTO?.transform(),
        availableBalanceDTO?.transform(),
        grantedBalanceDTO?.transform(),
        pendingBalanceDTO?.transform(),
        currencyDTO,
        endorsedBeforeDTO,
        descriptionDTO,
        dispositionsNumberDTO,
        nucDTO,
        orderDTO,
        availableOperationsDTO,
        transferDestinationDTO
    )
}

fun BalanceDTO.transform(): Balance {
    return Balance(
        amountDTO,
        centAmountDTO,
        currencyDTO,
        currencyCodeDTO
    )
}

fun List<FinancingDTO>.transform(): MutableList<Financing> {
    // Sorts the mapped items, not the DTOs, so the order value read is the one the mapper copied
    // from the DTO.
    return this.map { it.transform() }.sortedBy { it.order }.toMutableList()
}

fun FinancingRequest.transform(): FinancingRequestDTO {
    return FinancingRequestDTO(
        idClientContract = clientContractId ?: "",
        idPagination = paginationId,
        numResponse = numberResponse
    )
}
