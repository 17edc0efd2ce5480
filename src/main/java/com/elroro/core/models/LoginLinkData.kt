/*
 * Mutable holder for a deep link and an ad URL, both optional and null by default.
 */
package com.elroro.core.models

class LoginLinkData(var deepLink: String? = null, var urlAd: String? = null)
