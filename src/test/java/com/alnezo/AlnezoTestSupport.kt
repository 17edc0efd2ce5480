package com.alnezo

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.alnezo.di.permissionModule
import com.alnezo.provider.PermissionsProvider
import com.elroro.CoreIntegrator
import com.elroro.core.providers.AnalyticsProvider
import com.elroro.core.providers.ConfigurationProvider
import com.elroro.core.providers.PreferenceProvider
import com.elroro.core.providers.SessionProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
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

/** What the app's PermissionsProviderImpl answers, held in fields. */
class TestPermissions : PermissionsProvider {
    var notifications = true
    var fingerprintAvailable = false
    var fingerprintConfigured = false
    var onboardingCompleted = false
    var fingerprintLogin: Boolean? = null
    var fingerprintDialog: Boolean? = null
    var reinforcementLater = false
    override fun isOnboardingCompleted() = onboardingCompleted
    override fun setOnboardingCompleted() { onboardingCompleted = true }
    override fun isFingerprintAvailable() = fingerprintAvailable
    override fun isFingerprintConfigured() = fingerprintConfigured
    override fun setFingerprintReinforcementLater() { reinforcementLater = true }
    override fun setDoNotShowFingerprintReinforcementAgain() { fingerprintDialog = false }
    override fun shouldShowFingerprintDialog() = fingerprintDialog ?: true
    override fun setShouldShowFingerprintDialog(shouldShow: Boolean) { fingerprintDialog = shouldShow }
    override fun setFingerprintLogin(value: Boolean) { fingerprintLogin = value }
    override fun getPin() = "1234"
    override fun getPinLength() = 4
    override fun getDeviceUUID() = "TERMINAL-0001"
    override fun areNotificationsEnabled() = notifications
}

/** The host's providers (as Braroto sets them) and Koin with permissionModule, as Braroto starts it. */
object AlnezoTestSupport {
    val preferences = HashMap<String, Any?>()
    val analytics = ArrayList<String>()

    private inline fun <reified T> provider(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: arrayOf()) ?: when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                else -> null
            }
        } as T

    fun start(permissions: TestPermissions) {
        preferences.clear(); analytics.clear()
        CoreIntegrator.setAnalyticsProvider(provider<AnalyticsProvider> { _, a -> analytics.add(a[0] as String); Unit })
        CoreIntegrator.setConfigProvider(provider<ConfigurationProvider> { name, _ ->
            if (name == "getSupportedLanguages") arrayListOf("es_ES") else null })
        CoreIntegrator.setSessionProvider(provider<SessionProvider> { _, _ -> null })
        CoreIntegrator.setPreferenceProvider(provider<PreferenceProvider> { name, a ->
            when (name) {
                "storeForm", "saveBoolean" -> preferences.put(a[0] as String, a[1]).let { Unit }
                "getForm", "getBoolean" -> preferences[a[0]] ?: a.getOrNull(1)
                "delete" -> preferences.remove(a[0]).let { Unit }
                "getLanguage" -> a[0]
                else -> null
            }
        })
        startKoin {
            androidContext(RuntimeEnvironment.getApplication() as Application)
            modules(listOf(permissionModule, module { single<PermissionsProvider> { permissions } }))
        }
        Security.addProvider(TestAndroidKeyStore)
    }

    fun stop() {
        stopKoin()
        Security.removeProvider(TestAndroidKeyStore.name)
        TestAndroidKeyStore.stored.clear()
    }

    fun FragmentActivity.shown() = supportFragmentManager.fragments.last()
}

/**
 * The device key store (AndroidKeyStore) in memory: AES keys generated under the alias of their
 * KeyGenParameterSpec, as the device does; the fingerprint check that guards them is the test's.
 */
object TestAndroidKeyStore : Provider("AndroidKeyStore", 1.0, "in-memory AndroidKeyStore") {
    val stored = HashMap<String, SecretKey>()

    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(size: Int, random: SecureRandom?) {}
        override fun engineInit(spec: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (spec as android.security.keystore.KeyGenParameterSpec).keystoreAlias
        }
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { stored[alias] = it }
    }

    class Store : KeyStoreSpi() {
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
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) {}
    }
}
