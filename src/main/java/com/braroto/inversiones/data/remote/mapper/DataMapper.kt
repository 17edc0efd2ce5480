/*
 * Extension functions named transform convert between the domain models and the remote DTOs, one
 * per type pair. Outgoing requests go from domain to DTO, and responses go from DTO to domain.
 * Converting a wrapper converts each investment, each investment converts its nested balance, and
 * the resulting list is ordered by order.
 */
package com.braroto.inversiones.data.remote.mapper

import com.braroto.inversiones.data.remote.dto.BalanceDTO
import com.braroto.inversiones.data.remote.dto.BrokerUrlDTO
import com.braroto.inversiones.data.remote.dto.BrokerUrlRequestDTO
import com.braroto.inversiones.data.remote.dto.InvestmentDTO
import com.braroto.inversiones.data.remote.dto.InvestmentRequestDTO
import com.braroto.inversiones.data.remote.dto.wrapper.InvestmentWrapperDTO
import com.braroto.inversiones.domain.model.Balance
import com.braroto.inversiones.domain.model.BrokerUrl
import com.braroto.inversiones.domain.model.BrokerUrlRequest
import com.braroto.inversiones.domain.model.Investment
import com.braroto.inversiones.domain.model.InvestmentRequest
import com.braroto.inversiones.domain.model.wrappers.InvestmentWrapper

/**
 * A null clientContractId becomes an empty string through orEmpty, so the DTO never gets null
 * here; the other two fields are passed through as they are.
 */
fun InvestmentRequest.transform(): InvestmentRequestDTO =
    InvestmentRequestDTO(
        clientContractId = this.clientContractId.orEmpty(),
        paginationId = this.paginationId,
        numberResponse = this.numberResponse
    )

/**
 * sortedBy is a stable sort, so investments with equal order keep the order the API sent them in;
 * toMutableList then builds a new list for the wrapper.
 */
fun InvestmentWrapperDTO.transform(): InvestmentWrapper =
    InvestmentWrapper(
        investmentList = this.investmentList
            .map { it.transform() }
            .sortedBy { it.order }
            .toMutableList(),
        paginationId = this.paginationId
    )

/**
 * Only totalBalance is converted, through BalanceDTO.transform below; every other field is copied
 * across unchanged.
 */
fun InvestmentDTO.transform(): Investment =
    Investment(
        apiId = this.apiId,
        type = this.type,
        code = this.code,
        alias = this.alias,
        totalBalance = this.totalBalance.transform(),
        currency = this.currency,
        description = this.description,
        nuc = this.nuc,
        order = this.order,
        availableOperations = this.availableOperations
    )

fun BalanceDTO.transform(): Balance =
    Balance(
        amount = this.amount,
        centsAmount = this.centsAmount,
        currency = this.currency,
        currencyCode = this.currencyCode
    )

fun BrokerUrlDTO.transform(): BrokerUrl =
    BrokerUrl(
        url = this.url,
        popupTitle = this.popupTitle,
        popupText = this.popupText
    )

/**
 * Unlike InvestmentRequest.transform, no field gets a default here, so clientContractId goes
 * across as it is.
 */
fun BrokerUrlRequest.transform(): BrokerUrlRequestDTO =
    BrokerUrlRequestDTO(
        cgid = this.cgid,
        clientId = this.clientId,
        contractId = this.contractId,
        clientContractId = this.clientContractId,
        clientNumber = this.clientNumber,
        action = this.action
    )
