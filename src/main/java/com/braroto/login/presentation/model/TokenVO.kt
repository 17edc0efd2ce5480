/*
 * Derives a short authentication code from a seed, a licence and a PIN read from preferences. It
 * hashes their concatenation repeatedly with SHA-256 and returns one randomly chosen 8-character
 * slice of the hex result. The PIN is read once, when getNewInstance builds the instance, and
 * hasToken reports whether one was stored.
 */
package com.braroto.login.presentation.model

import bouncycastle.crypto.digests.SHA256Digest
import com.elroro.core.providers.PreferenceProvider
import es.nomasystems.util.digest.Util
import java.security.SecureRandom

class TokenVO private constructor(preferenceProvider: PreferenceProvider,
              private var semilla: String,
              private var licencia: String) {

    private var pin: String? = preferenceProvider.getForm(PIN_TOKEN)

    fun authHash(times: Int): String {

        val digest = SHA256Digest()

        var digBytes = (semilla + pin + licencia).toByteArray()
        // Each round hashes the previous round's 32-byte output, and doFinal resets the digest, so
        // the same digest object serves every round.
        for (i in 0 until times) {
            digest.update(digBytes, 0, digBytes.size)
            digBytes = ByteArray(digest.digestSize)
            digest.doFinal(digBytes, 0)
        }

        val random = SecureRandom()

        val hash = Util.bytes2hexStr(digBytes)
        // Picks one of the four leading 8-character blocks of the hex hash
        val start = random.nextInt(4) * 8
        return hash.substring(start, start + 8).toUpperCase()
    }

    fun hasToken(): Boolean {
        return pin != null
    }

    companion object {
        const val PIN_TOKEN = "PIN_TOKEN"
        private const val AUTH_TIMES = 100

        fun getNewInstance(preferenceProvider: PreferenceProvider,
                           semilla: String,
                           licencia: String): TokenVO {
            return TokenVO(preferenceProvider, semilla, licencia)
        }
    }
}
