/*
 * Carries a chat queue's name, jid, unread-message count and latest message, whose date may be
 * null.
 */
package com.zenrivan.vo

import java.util.Date

class ColaPendienteChatVO(
    val nombreCola: String,
    val jid: String,
    val mensajesSinLeer: Int,
    val ultimoMensaje: String,
    val dateUltimoMensaje: Date?
) : DocumentoECorrespondenciaVO(8)
