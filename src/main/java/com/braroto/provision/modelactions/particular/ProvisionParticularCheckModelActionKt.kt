package com.braroto.provision.modelactions.particular

/**
 * Indica el id del evento de Talratia
 */
const val TALRATIA_PINPOINT_EVENT_ID = "TALRATIA_PINPOINT_EVENT_ID"
/**
 * Indica el evento que se manda a Talratia
 */
const val TALRATIA_PINPOINT_EVENT_SEND = "TALRATIA_PINPOINT_EVENT_SEND"
