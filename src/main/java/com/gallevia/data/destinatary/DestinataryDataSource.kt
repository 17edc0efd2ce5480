/*
 * Contract for sources of contact lists, one holding email addresses and one holding phone
 * numbers.
 */
package com.gallevia.data.destinatary

import com.elroro.core.Result
import com.gallevia.domain.destinatary.model.DestinataryContact

interface DestinataryDataSource {
    fun getEmailContactList(): Result<List<DestinataryContact>>
    fun getPhoneContactList(): Result<List<DestinataryContact>>
}
