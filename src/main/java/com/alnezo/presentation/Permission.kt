/*
 * Four permission kinds, each selecting the reinforcement screen's tag, artwork and texts.
 */
package com.alnezo.presentation

enum class Permission {
    NOTIFICATIONS,
    FINGERPRINT,
    LOCATION,
    CAMERA
}
