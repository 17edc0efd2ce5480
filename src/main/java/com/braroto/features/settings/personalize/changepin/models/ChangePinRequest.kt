package com.braroto.features.settings.personalize.changepin.models

//######################## ChangePin ####################################################
data class ChangePinRequest(val oldPIN: String, val newPIN: String)
