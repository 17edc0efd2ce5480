/*
 * Advertising data: url is always present, while version and enableJavascript may be null.
 */
package com.braroto.login.domain.enterprise.model

class Advertising(
    val version: String?,
    val url: String,
    val enableJavascript: String?
)
