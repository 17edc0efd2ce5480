/*
 * Read-only result of a sign request; every field, the notice lists included, is nullable and
 * needs null handling.
 */
package com.braroto.abancasign.domain.model

data class SignOperationResponse(
    val result: String?,
    val nrc: String?,
    val modalNoticeIndicator: String?,
    val noModalNoticeIndicator: String?,
    val modalNoticeList: List<String>?,
    val noModalNoticeList: List<String>?,
    val signResult: String?
)
