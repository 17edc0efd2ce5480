package com.elroro.coreui.operationsuccess

import java.io.Serializable

/**
 * One row of the success screen. Serializable, as the rows travel in an Intent extra.
 */
interface SuccessRow : Serializable
