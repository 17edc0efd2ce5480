/*
 * Collects analytics event names as string constants that callers pass on when logging. Renaming a
 * constant leaves the logged text alone, but editing its value changes the name that is recorded.
 */
package com.braroto.login.utils.firebase

object AnalyticsEvents {
    const val CMD_PROVISION_MIGRATION = "CmdProvisionEmpresasMigracion"
    const val ACC_LOGIN_PIN_BUTTON = "AccLoginBotonPin"
    const val ACC_LOGIN_MAP_BUTTON = "AccLoginBotonMap"
    const val ACC_LOGIN_TOKEN_BUTTON = "AccLoginBotonToken"
    const val ACC_LOGIN_NO_PUEDO_ACCEDER = "AccItemLogInNoPuedoAcceder"
    const val ACC_TOKEN_NOT_SET = "AccTokenSinSetear"
    const val ACC_TOKEN_GENERATED = "AccTokenGenerado"
    const val ACC_TOKEN_COPIED = "AccTokenCopiado"
    const val ACC_TOKEN_RESET = "AccTokenReinicio"
}
