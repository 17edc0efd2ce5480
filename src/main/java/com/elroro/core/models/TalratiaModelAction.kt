/*
 * Contract for attaching a uuid and a user action as Talratia parameters.
 */
package com.elroro.core.models

interface TalratiaModelAction {

    fun addTalratiaParams(uuid: String, user_action: String)
}
