/*
 * Event names passed to CoreUtils.registrarEvento. ProvisionViewModel registers the ACC_ values
 * when the user taps start, continue, help or contract.
 */
package com.braroto.provision.utils

object ProvisionAnalytics {
    const val CMD_PROVISION_INIT = "CmdProvisionInit"
    const val CMD_PROVISION_CHECK = "CmdProvisionCheck"
    const val CMD_SECOND_FACTOR_CALL = "CmdSecondFactorCall"
    const val ACC_PROVISION_NECESITAS_AYUDA = "AccItemProvisionNecesitasAyuda"
    const val ACC_PROVISION_CODIGO_SMS_PROBLEMA = "AccItemProvisionCodigoSMSProblema"
    const val ACC_PROVISION_USUARIO_CLAVE_CONTINUAR = "AccItemProvisionUsuarioYClaveContinuar"
    const val ACC_PROVISION_FINAL_CONTINUAR = "AccItemProvisionFinalContinuar"
    /**
     * Registered by setFragmentToNavigate only when the target is STEP3FRAGMENT.
     */
    const val ACC_PROVISION_EMPEZAR = "AccItemProvisionEmpezar"
    const val ACC_PROVISION_CODIGO_SMS_CONTINUAR = "AccItemProvisionCodigoSMSContinuar"
    const val ACC_PROVISION_CONTRATAR_TARJETA = "AccItemProvisionContratarTarjeta"
}
