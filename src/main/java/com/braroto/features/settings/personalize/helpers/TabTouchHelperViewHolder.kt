/*
 * Callbacks a tab row gets when a drag selects and releases it.
 */
package com.braroto.features.settings.personalize.helpers

interface TabTouchHelperViewHolder {
    /**
     * Item seleccionado
     */
    fun onItemSelected()

    /**
     * Liberar selección
     */
    fun onItemClear()
}
