/*
 * Names the permission kinds a reinforcement selection can refer to.
 */
package com.alnezo.domain.model

enum class Permission {
    NOTIFICACIONES,
    BIOMETRIA,
    CAMARA,
    LOCALIZACION
}
