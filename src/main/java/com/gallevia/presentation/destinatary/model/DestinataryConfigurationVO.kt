/*
 * Pairs each destinatary screen with the fragment it shows and whether the toggle is visible;
 * constructing a subclass creates a new fragment instance each time.
 */
package com.gallevia.presentation.destinatary.model

import androidx.fragment.app.Fragment

import com.gallevia.presentation.destinatary.fragment.DestinataryAddFragment
import com.gallevia.presentation.destinatary.fragment.DestinataryContactListFragment
import com.gallevia.presentation.destinatary.fragment.DestinataryListFragment

sealed class DestinataryConfigurationVO(val fragment: Fragment, val showToggle: Boolean) {
    class DestinataryAdd : DestinataryConfigurationVO(DestinataryAddFragment(), true)
    class DestinataryList : DestinataryConfigurationVO(DestinataryListFragment(), true)
    /**
     * Only the contact-list screen hides the toggle.
     */
    class DestinataryAddContact : DestinataryConfigurationVO(DestinataryContactListFragment(), false)


}
