/*
 * Fetches the email contact list by handing the call straight to the repository, with no filtering
 * or mapping.
 */
package com.gallevia.domain.destinatary.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.gallevia.data.destinatary.DestinataryRepository
import com.gallevia.domain.destinatary.model.DestinataryContact

class GetEmailContactList(private val repository: DestinataryRepository) : UseCase<List<DestinataryContact>, GetEmailContactList.Params>() {

    class Params

    /**
     * The repository's Result comes back unchanged, so its success or failure reaches the caller
     * as is.
     */
    override suspend fun run(params: Params): Result<List<DestinataryContact>> {
        return repository.getEmailContactList()
    }

}
