/*
 * Gives JVM tests the device pieces the app's fingerprint code needs: a biometric that is enrolled
 * or missing, an in-memory key store registered as a security provider, and the
 * AuthenticationResult a prompt hands back. Call start before any key is generated or looked up.
 * Call stop after each test, because the provider and its keys live in static state that would
 * otherwise carry over.
 */
package com.alnezo

import android.hardware.biometrics.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.braroto.core.utils.FC
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowLog
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/** The device's fingerprint and key store for the app's fingerprint code; Koin (Braroto's) stopped after. */
object AlnezoTestSupport {

    fun start() {
        // addProvider appends to the end of the provider list. It returns -1 without adding when a
        // provider of that name is already installed, so a repeated start leaves a single copy.
        Security.addProvider(TestAndroidKeyStore)
    }

    fun stop() {
        stopKoin()
        Security.removeProvider(TestAndroidKeyStore.name)
        // stored belongs to the object and survives the provider's removal, so it is cleared here
        // and the next test begins with no keys.
        TestAndroidKeyStore.stored.clear()
    }

    /** A device with (or without) an enrolled fingerprint. */
    fun fingerprintEnrolled(enrolled: Boolean = true) = Shadow.extract<ShadowBiometricManager>(
        RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).run {
        setCanAuthenticate(enrolled)
        setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
    }

    /** What BiometricPrompt hands back once the finger is read, with the cipher it was given. */
    fun fingerRead(crypto: BiometricPrompt.CryptoObject): BiometricPrompt.AuthenticationResult =
        BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.java)
            .apply { isAccessible = true }
            .newInstance(crypto, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)

    /** Whether the app logged the analytics event (its Firebase stand-in writes events to the log). */
    fun logged(event: String) =
        ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith(FC.getEquivalentFirebaseEvent(event) + " ") }

    /**
     * Returns the fragment added last, which the tests treat as the one on screen. It throws
     * NoSuchElementException when the manager holds none.
     */
    fun FragmentActivity.shown() = supportFragmentManager.fragments.last()
}

/**
 * The device key store (AndroidKeyStore) in memory: AES keys generated under the alias of their
 * KeyGenParameterSpec, as the device does; the fingerprint check that guards them is the test's.
 */
object TestAndroidKeyStore : Provider("AndroidKeyStore", 1.0, "in-memory AndroidKeyStore") {
    /**
     * Maps alias to key and is shared by Generator and Store, so a key made through KeyGenerator
     * is found through KeyStore.
     */
    val stored = HashMap<String, SecretKey>()

    init {
        // The security framework creates these classes by name through their no-argument
        // constructors. They must therefore stay nested classes that can be built without an outer
        // instance.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(size: Int, random: SecureRandom?) {}
        override fun engineInit(spec: AlgorithmParameterSpec, random: SecureRandom?) {
            // Only a KeyGenParameterSpec is accepted; any other spec makes the cast throw.
            // Initialising without a spec keeps the alias already set.
            alias = (spec as android.security.keystore.KeyGenParameterSpec).keystoreAlias
        }
        /**
         * Each call makes a fresh 32-byte key and replaces any key under the same alias. Ciphers
         * built from the older key then no longer match what the store returns.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { stored[alias] = it }
    }

    class Store : KeyStoreSpi() {
        /**
         * An unknown alias gives null, and the password is ignored.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = stored[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String) = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            stored[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { stored.remove(alias) }
        override fun engineAliases() = Collections.enumeration(stored.keys)
        override fun engineContainsAlias(alias: String) = stored.containsKey(alias)
        override fun engineSize() = stored.size
        override fun engineIsKeyEntry(alias: String) = stored.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Loading and storing do nothing because the keys live only in the map.
         */
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) {}
    }
}
