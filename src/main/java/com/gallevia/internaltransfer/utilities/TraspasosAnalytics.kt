/*
 * Groups two compile-time command-name constants for transfer analytics.
 */
package com.gallevia.internaltransfer.utilities

object TraspasosAnalytics {
    const val CMD_TRASPASOS = "CmdTraspasosC"
    const val CMD_CONSULTA_COMISION_TRASPASOS = "CmdConsultaComisionTraspasosC"
}
