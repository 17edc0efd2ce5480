/*
 * Passes both contact requests straight to a ContactDataSource with no filtering or caching, while
 * implementing the same interface itself.
 */
package com.gallevia.data.destinatary

import com.elroro.core.Result
import com.gallevia.domain.destinatary.model.DestinataryContact

class DestinataryRepository(private val contactDataSource: ContactDataSource) : DestinataryDataSource {

    override fun getEmailContactList(): Result<List<DestinataryContact>> {
        return contactDataSource.getEmailContactList()
    }

    override fun getPhoneContactList(): Result<List<DestinataryContact>> {
        return contactDataSource.getPhoneContactList()
    }

}
