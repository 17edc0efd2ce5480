/*
 * Pairs each login kind, particular or enterprise, with its logo drawable resource.
 */
package com.braroto.login.presentation.model

import androidx.annotation.DrawableRes
import com.braroto.login.R

sealed class LoginTypeVO(@DrawableRes val logo : Int) {

    object Particular: LoginTypeVO(R.drawable.logo_particular)
    object Enterprise: LoginTypeVO(R.drawable.logo_enterprise)
}
