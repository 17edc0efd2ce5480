/*
 * Holds the changed account tables and an optional PIN for ModificarAliasCuentaModelAction.
 */
package com.braroto.empresascuentas.config.models

import java.util.Hashtable
import java.util.Vector

data class ModificarAliasCuentaRequest(val accounts: Vector<Hashtable<*, *>>?, val pin: String?)
