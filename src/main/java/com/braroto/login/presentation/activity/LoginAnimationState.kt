/*
 * Names the two states of a login animation: START and END.
 */
package com.braroto.login.presentation.activity

enum class LoginAnimationState {
    START,
    END
}
