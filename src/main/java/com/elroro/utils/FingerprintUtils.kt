/*
 * Protects a PIN with an AES/CBC key held in the Android keystore, usable only after biometric
 * authentication, and stores the encrypted PIN and its IV as hex in the preference provider. To
 * register, getCryptoObjectToRegisterPin creates the key if absent, initialises an encrypting
 * cipher and keeps its IV in the shared IV field. After the BiometricPrompt succeeds,
 * processSavePin encrypts with that authenticated cipher and saves both values. To recover, the
 * stored IV is read back to build a decrypting cipher for the prompt. When the key is invalidated
 * or unrecoverable, deleteKey drops it with both stored values, so registration must start again.
 */
package com.elroro.utils

import android.content.Context
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricPrompt
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.elroro.CoreIntegrator
import com.elroro.nomasystems.util.NomaLog
import es.nomasystems.util.digest.Util
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.spec.InvalidParameterSpecException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

object FingerprintUtils {

    const val LOG_TAG = "FingerPrintUtils"
    const val KEY_NAME = "pin_key_name"
    const val ENCRYPTION_SERVICES = "AndroidKeyStore"
    const val TRANSFORMATION_SYMMETRIC = "AES/CBC/PKCS7Padding"
    const val PIN = "PIN"
    const val IV_NAME = "iv"
    @JvmField
    var IV: ByteArray? = null
    const val FINGERPRINT_LOGIN = "FINGERPRINT_LOGIN"

    /**
     * Gets an AES key generator backed by the Android keystore.
     *
     * @return [KeyGenerator] object.
     */
    @Suppress("DEPRECATION")
    @RequiresApi(VERSION_CODES.M)
    private fun getKeyGenerator(): KeyGenerator? {
        return try {
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ENCRYPTION_SERVICES)
        } catch (e: Exception) {
            // A missing algorithm or provider is rethrown unchecked; any other failure gives null,
            // and createKey then skips key generation.
            if (e is NoSuchAlgorithmException || e is NoSuchProviderException) {
                throw RuntimeException("Failed to get an instance of KeyGenerator", e)
            }
            null
        }
    }

    /**
     * Initialize the keyStore for communications with android keystore.
     * @return [KeyStore] object.
     */
    @Throws(
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class,
        IOException::class
    )
    private fun getKeyStore(
        encryptionServices: String = ENCRYPTION_SERVICES
    ): KeyStore {
        val keyStore = KeyStore.getInstance(encryptionServices)
        // Loading with null is how the Android keystore is initialised; no file or password is
        // involved.
        keyStore.load(null)
        return keyStore
    }

    @Throws(
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
        CertificateException::class,
        IOException::class
    )
    private fun getSecretKey(): SecretKey? {
        // Returns null when no entry exists under KEY_NAME; keystore-held keys take no password,
        // hence the null argument.
        return getKeyStore().getKey(KEY_NAME, null) as SecretKey?
    }

    /**
     * Create the key, if it doesn't exist yet.
     */
    @RequiresApi(VERSION_CODES.M)
    fun createKey() {
        try {
            // The key is generated only when the alias is absent, so an existing key, which the
            // stored PIN depends on, is kept.
            if (!getKeyStore().containsAlias(KEY_NAME)) {
                val builder = KeyGenParameterSpec.Builder(
                    KEY_NAME, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                // Only above M; enrolling a new biometric then permanently invalidates the key,
                // which later shows up as KeyPermanentlyInvalidatedException.
                if (VERSION.SDK_INT > VERSION_CODES.M) {
                    builder.setInvalidatedByBiometricEnrollment(true)
                }
                val keyGenerator = getKeyGenerator()
                keyGenerator?.init(builder.build())
                keyGenerator?.generateKey()
            }
        } catch (e: Exception) {
            // The listed failures are only logged, and any other exception is swallowed without a
            // log, so callers get no signal that generation failed.
            if (e is NoSuchAlgorithmException ||
                e is InvalidAlgorithmParameterException ||
                e is CertificateException ||
                e is IOException ||
                e is KeyStoreException
            ) {
                NomaLog.error(LOG_TAG, "Error creando clave cifrado")
            }
        }
    }

    /**
     * Deletes the keystore entry together with the stored IV and encrypted PIN.
     */
    fun deleteKey() {
        try {
            // The two preference entries are removed only if the keystore deletion succeeds; the
            // listed failures are rethrown unchecked and others are swallowed.
            getKeyStore().deleteEntry(KEY_NAME)
            CoreIntegrator.getPreferenceProvider().delete(IV_NAME)
            CoreIntegrator.getPreferenceProvider().delete(KEY_NAME)
        } catch (e: Exception) {
            if (e is NoSuchAlgorithmException ||
                e is InvalidAlgorithmParameterException ||
                e is CertificateException ||
                e is IOException ||
                e is KeyStoreException
            ) {
                throw RuntimeException(e)
            }
        }
    }

    @RequiresApi(VERSION_CODES.M)
    fun getCryptoObjectToRecoverPin(
        transformationSymmetric: String = TRANSFORMATION_SYMMETRIC
    ): BiometricPrompt.CryptoObject? {
        try {
            // Without a stored IV there is nothing to decrypt, and the method falls through to
            // return null.
            CoreIntegrator.getPreferenceProvider().getForm(IV_NAME)?.let {
                // This must be the IV produced at encryption time, otherwise CBC decryption yields
                // a wrong first block.
                val paramSpec = IvParameterSpec(Util.hexStr2bytes(it))
                return getSecretKey()?.let { secretKey ->
                    val cipher =
                        Cipher.getInstance(transformationSymmetric)
                    cipher.init(Cipher.DECRYPT_MODE, secretKey, paramSpec)
                    BiometricPrompt.CryptoObject(cipher)
                }
            }
        } catch (e: Exception) {
            // A key invalidated by new enrollment, or one that can't be recovered, is deleted
            // along with the stored PIN and IV, and null is returned, so fingerprint login then
            // reads as not set up.
            if (e is KeyPermanentlyInvalidatedException || e is UnrecoverableKeyException) {
                deleteKey()
            } else {
                if (e is KeyStoreException ||
                    e is CertificateException ||
                    e is IOException ||
                    e is NoSuchAlgorithmException ||
                    e is InvalidKeyException ||
                    e is InvalidAlgorithmParameterException
                ) {
                    throw RuntimeException("Failed to init DeCipher", e)
                }
            }
        }
        return null
    }

    @RequiresApi(VERSION_CODES.M)
    fun getCryptoObjectToRegisterPin(
        transformationSymmetric: String = TRANSFORMATION_SYMMETRIC
    ): BiometricPrompt.CryptoObject? {
        try {
            val cipher = Cipher.getInstance(transformationSymmetric)
            createKey()
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey())
            // The keystore chooses a random IV when the cipher is initialised for encryption; it
            // must be kept in order to decrypt later.
            val ivSpec = cipher.parameters.getParameterSpec(IvParameterSpec::class.java)
            val iv = ivSpec.iv
            if (iv != null) {
                IV = iv
                return BiometricPrompt.CryptoObject(cipher)
            }
        } catch (e: Exception) {
            // On the same invalidation cases as recovery, the key and stored data are cleared; the
            // next call recreates the key through createKey.
            if (e is KeyPermanentlyInvalidatedException || e is UnrecoverableKeyException) {
                deleteKey()
                return null
            }
            if (e is KeyStoreException ||
                e is CertificateException ||
                e is IOException ||
                e is NoSuchAlgorithmException ||
                e is InvalidKeyException ||
                e is InvalidParameterSpecException
            ) {
                throw RuntimeException("Failed to init Cipher", e)
            }
        }
        return null
    }

    /**
     * Method to check if the device has fingerprint hardware and enrolled fingerprints.
     * @return True/False
     */
    fun isDeviceConfiguredForFingerprint(context: Context): Boolean {
        val fingerprintManager = FingerprintManagerCompat.from(context)
        return fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()
    }

    /**
     * Method to check if the device has fingerprint login configured.
     * @return True/False
     */
    fun isDeviceReadyForFingerprintAuth(context: Context): Boolean {
        return try {
            // Fingerprint APIs need M or later. Readiness requires hardware, enrolled
            // fingerprints, a stored encrypted PIN and a decrypting cipher that initialises, and
            // any exception counts as not ready.
            if (VERSION.SDK_INT > VERSION_CODES.LOLLIPOP_MR1 && isDeviceConfiguredForFingerprint(
                    context
                )
            ) {
                // Checking recovery can also clear stale data, because an invalidated key is
                // deleted inside getCryptoObjectToRecoverPin.
                CoreIntegrator.getPreferenceProvider().getForm(KEY_NAME) != null &&
                        getCryptoObjectToRecoverPin() != null
            } else {
                false
            }
        } catch (e: Exception) {
            NomaLog.warning(LOG_TAG, "Error en isDeviceReadyForFingerprintAuth", e)
            false
        }
    }

    /**
     * Encrypts the PIN with the authenticated cipher and stores it together with the IV.
     */
    fun processSavePin(savedPin: String, result: BiometricPrompt.AuthenticationResult) {
        try {
            // Only the cipher authenticated by the prompt can run doFinal with this keystore key;
            // if encryption fails, the catch clears both entries.
            val cbcEnc: ByteArray? = result.cryptoObject?.cipher?.doFinal(savedPin.toByteArray())
            val pinHex = Util.bytes2hexStr(cbcEnc)
            CoreIntegrator.getPreferenceProvider().storeForm(KEY_NAME, pinHex)
            val ivHex = Util.bytes2hexStr(IV)
            CoreIntegrator.getPreferenceProvider().storeForm(IV_NAME, ivHex)
        } catch (ex: Exception) {
            NomaLog.warning(LOG_TAG, "Error cifrando pin", ex)
            // On any failure both entries are removed, so an encrypted PIN is never left stored
            // without its IV.
            CoreIntegrator.getPreferenceProvider().delete(KEY_NAME)
            CoreIntegrator.getPreferenceProvider().delete(IV_NAME)
        }
    }

}
