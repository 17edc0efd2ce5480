/*
 * Base type whose subclasses, such as IdentificationEnterprise, override result, clientId and
 * userName.
 */
package com.braroto.login.domain.common.model

abstract class Identification {

    abstract val result: String

    abstract val clientId: String

    abstract val userName: String

}
