/*
 * Advertising data whose enableJavascript flag is still held as a string.
 */
package com.braroto.features.contractselector.presentation.model

class Advertising (val version: String?, val url: String, val enableJavascript: String?)
