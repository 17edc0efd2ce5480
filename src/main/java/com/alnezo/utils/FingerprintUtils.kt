/*
 * Keeps a PIN encrypted with an AES key in the Android keystore that requires user authentication,
 * so it can only be written or read through an authenticated biometric prompt. To register,
 * getCryptoObjectToRegisterPin creates the key if needed, initialises an encrypting cipher and
 * keeps its IV in the object's IV field. After the prompt succeeds, processSavePin encrypts the
 * PIN with that cipher and stores the hex ciphertext and IV in preferences. To recover,
 * getCryptoObjectToRecoverPin rebuilds a decrypting cipher from the stored IV. The IV field is
 * shared state, so processSavePin must follow the register call whose cipher it receives.
 */
package com.alnezo.utils

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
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
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

object FingerprintUtils {
    const val PIN: String = "PIN"
    const val FINGERPRINT_LOGIN: String = "FINGERPRINT_LOGIN"


    /**
     * Nombre de la clave en el keystore y del pin cifrado en preferencias
     */
    const val KEY_NAME = "pin_key_name"

    /**
     * Proveedor del keystore.
     */
    private const val ENCRYPTION_SERVICES = "AndroidKeyStore"

    /**
     * Clave con la que se guarda el IV en preferencias
     */
    private const val IV_NAME = "iv"
    const val LOG_TAG = "FingerPrintUtils"

    /**
     * Transformacion usada para el cifrado simetrico
     */
    private const val TRANSFORMATION_SYMMETRIC = "AES/CBC/PKCS7Padding"

    /**
     * IV usado para cifrado simetrico
     */
    private var IV: ByteArray? = null

    /**
     * Obtiene KeyGenerator
     *
     * @return Obtiene KeyGenerator
     */
    @RequiresApi(23)
    private fun getKeyGenerator(): KeyGenerator? {
        // Null is returned only when an exception other than the two listed types occurs; those
        // two are rethrown wrapped.
        var keyGenerator: KeyGenerator? = null
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ENCRYPTION_SERVICES)
        } catch (e: Exception) {
            when (e) {
                is NoSuchAlgorithmException,
                is NoSuchProviderException -> throw RuntimeException("Failed to get an instance of KeyGenerator", e)
            }
        }
        return keyGenerator
    }

    /**
     * Obtiene el KeyStore del proveedor indicado
     */
    private fun getKeyStore(encryptionServices: String = ENCRYPTION_SERVICES): KeyStore {
        val keyStore = KeyStore.getInstance(encryptionServices)
        // A KeyStore must be loaded before any query, and the Android keystore takes a null
        // parameter.
        keyStore.load(null)
        return keyStore
    }

    /**
     * Obtiene Clave de KeyStore.
     * @return Obtiene clave
     */
    private fun getSecretKey(): SecretKey? {
        // Null when no entry exists under the alias.
        return getKeyStore().getKey(KEY_NAME, null) as SecretKey?
    }

    /**
     * Crea Clave de KeyStore en caso de que no exista
     */
    @RequiresApi(23)
    fun createKey() {
        // An existing key is reused, so registering again keeps the same key.
        if (!getKeyStore().containsAlias(KEY_NAME)) {
            val builder = KeyGenParameterSpec.Builder(
                KEY_NAME,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(true)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)

            // The invalidation setter exists from API 24, which is the first level above M.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                builder.setInvalidatedByBiometricEnrollment(true)
            }

            // Key generation is skipped when no generator could be obtained.
            getKeyGenerator()?.apply {
                init(builder.build())
            }?.also {
                it.generateKey()
            }
        }
    }

    /**
     * Elimina la Clave de KeyStore
     */
    fun deleteKey() {
        // The encrypted PIN and IV are also removed from preferences, so
        // isDeviceReadyForFingerprintAuth returns false afterwards.
        try {
            getKeyStore().deleteEntry(KEY_NAME)
            CoreIntegrator.getPreferenceProvider().delete(IV_NAME)
            CoreIntegrator.getPreferenceProvider().delete(KEY_NAME)
        } catch (e: Exception) {
            // Only the listed types are rethrown, wrapped in RuntimeException; any other exception
            // ends the method without rethrowing.
            when (e) {
                is NoSuchAlgorithmException,
                is InvalidAlgorithmParameterException,
                is CertificateException,
                is IOException,
                is KeyStoreException -> throw RuntimeException(e)
            }
        }
    }

    /**
     * Obtiene Decipher para descifrar key
     */
    @RequiresApi(23)
    @JvmOverloads
    fun getCryptoObjectToRecoverPin(transformationSymmetric: String = TRANSFORMATION_SYMMETRIC): BiometricPrompt.CryptoObject? {
        var crytoObject: BiometricPrompt.CryptoObject? = null

        try {
            // With no stored IV the block is skipped, and null is returned.
            CoreIntegrator.getPreferenceProvider().getForm(IV_NAME)?.let {
                Util.hexStr2bytes(it)
            }?.also {
                val iv = IvParameterSpec(it)
                // With no key in the keystore the result stays null.
                getSecretKey()?.apply {
                    val deCipher = Cipher.getInstance(transformationSymmetric)!!
                    deCipher.init(Cipher.DECRYPT_MODE, this, iv)
                    crytoObject = BiometricPrompt.CryptoObject(deCipher)
                }
            }
        } catch (e: Exception) {
            // An invalidated or unrecoverable key, for example after a new fingerprint enrollment,
            // is deleted with its stored data and null is returned, so the PIN must be registered
            // again. The other listed types are rethrown, and unlisted ones also return null.
            when (e) {
                is KeyPermanentlyInvalidatedException,
                is UnrecoverableKeyException -> deleteKey()
                is KeyStoreException,
                is CertificateException,
                is IOException,
                is NoSuchAlgorithmException,
                is InvalidKeyException,
                is InvalidAlgorithmParameterException -> throw RuntimeException("Failed to init DeCipher", e)
            }
        }

        return crytoObject
    }

    /**
     * Obtiene Cipher para encriptar key
     */
    @RequiresApi(23)
    @JvmOverloads
    fun getCryptoObjectToRegisterPin(transformationSymmetric: String = TRANSFORMATION_SYMMETRIC): BiometricPrompt.CryptoObject? {
        var cryptoObject: BiometricPrompt.CryptoObject? = null

        try {
            val cipher = Cipher.getInstance(transformationSymmetric)
            // The key must exist before init, or getSecretKey returns null.
            createKey()
            // No IV is passed, so the cipher generates one, which is read back from its
            // parameters.
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey())
            cipher.parameters
                .getParameterSpec(IvParameterSpec::class.java)
                .iv?.also {
                    // The IV stays only in memory until processSavePin stores it, and a later
                    // register call replaces it.
                    IV = it
                    cryptoObject = BiometricPrompt.CryptoObject(cipher)
                }
        } catch (e: Exception) {
            // Any exception returns null; only the two invalid-key types also delete the key.
            when (e) {
                is KeyPermanentlyInvalidatedException,
                is UnrecoverableKeyException -> deleteKey()
            }
        }
        return cryptoObject
    }

    /**
     * Indica si se puede hacer uso de huella
     *
     * @return true si se puede hacer uso de huella
     */
    fun isDeviceConfiguredForFingerprint(context: Context): Boolean {
        var result = false
        try {
            // LOLLIPOP_MR1 is API 22, so this runs on API 23 and above.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
                    // Getting the register cipher creates the key if absent and overwrites the IV
                    // field.
                    if (getCryptoObjectToRegisterPin() != null) result = true
                }
            }
        } catch (e: Exception) {
            NomaLog.warning(LOG_TAG, "Error en isDeviceConfiguredForFingerprint", e)
        }

        return result
    }

    /**
     * Indica si se puede hacer uso de huella (si pasa isDeviceConfiguredForFingerprint y dispone de clave en el
     * keystore)
     *
     * @return true si se puede hacer uso de huella
     */
    fun isDeviceReadyForFingerprintAuth(
            context: Context): Boolean {

        var result = false
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (isDeviceConfiguredForFingerprint(context)) {
                    // An encrypted PIN must already be stored under KEY_NAME, and a decrypting
                    // cipher must be obtainable from the stored IV.
                    CoreIntegrator.getPreferenceProvider().getForm(KEY_NAME)?.also {
                        if (getCryptoObjectToRecoverPin() != null) result = true
                    }
                }
            }
        } catch (e: Exception) {
            NomaLog.warning(LOG_TAG, "Error en isDeviceReadyForFingerprintAuth", e)
        }

        return result
    }

    /**
     * Guarda pin encriptado ligado al dispositivo.
     */
    fun processSavePin(savedPin: String, result: BiometricPrompt.AuthenticationResult) {
        try {
            // The cipher comes from the authenticated CryptoObject built by
            // getCryptoObjectToRegisterPin; a result without one throws into the catch.
            val encryptedBytes = result.cryptoObject?.cipher?.doFinal(savedPin.toByteArray())
                ?: throw IllegalStateException("Resultado de autenticacion sin cipher")
            val encryptedPin = Util.bytes2hexStr(encryptedBytes)

            CoreIntegrator.getPreferenceProvider().storeForm(KEY_NAME, encryptedPin)
            CoreIntegrator.getPreferenceProvider().storeForm(IV_NAME, Util.bytes2hexStr(IV))
        } catch (e: Exception) {
            // Failures are logged and the stored PIN and IV are removed, so fingerprint login is
            // not reported as ready.
            NomaLog.warning(LOG_TAG, "Error cifrando pin", e)
            CoreIntegrator.getPreferenceProvider().delete(KEY_NAME)
            CoreIntegrator.getPreferenceProvider().delete(IV_NAME)
        }
    }
}
