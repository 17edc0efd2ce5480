/*
 * Open base class with no members, which Operation extends.
 */
package com.braroto.abancasign.domain.model

open class BaseOperation(

)
