/*
 * A closed set of navigation targets for the fingerprint setup screens, plus one target that
 * launches onboarding. Each subclass overrides backstack and passes the same value to the parent,
 * so a caller can read backstack from any target without checking its type. As data classes, two
 * targets with equal fields compare as equal.
 */
package com.alnezo.presentation.viewmodel

sealed class FragmentNavigation(open val backstack: Boolean) {
    /**
     * FingerprintStart is the only target that carries an extra flag besides backstack.
     */
    data class FingerprintStart(override val backstack: Boolean, val showToolbar: Boolean) :
        FragmentNavigation(backstack)
    data class FingerprintPin(override val backstack: Boolean) : FragmentNavigation(backstack)
    data class FingerprintSetup(override val backstack: Boolean) : FragmentNavigation(backstack)
    data class FingerprintSetupCompleted(override val backstack: Boolean) :
        FragmentNavigation(backstack)

    data class FingerprintNotConfigured(override val backstack: Boolean) :
        FragmentNavigation(backstack)

    data class FingerprintCanceled(override val backstack: Boolean) : FragmentNavigation(backstack)
    data class FingerprintFinish(override val backstack: Boolean) : FragmentNavigation(backstack)
    data class FingerprintDelete(override val backstack: Boolean) : FragmentNavigation(backstack)
    data class FingerprintDeleteEnd(override val backstack: Boolean) : FragmentNavigation(backstack)
    data class LaunchOnboarding(override val backstack: Boolean) : FragmentNavigation(backstack)
}
