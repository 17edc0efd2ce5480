package com.braroto

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.hardware.fingerprint.FingerprintManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.biometric.BiometricViewModel
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.alnezo.TestAndroidKeyStore
import com.braroto.features.start.StartActivity
import com.google.firebase.messaging.FirebaseMessagingService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.security.Security
import java.time.Duration

/**
 * Android's part in running the app under Robolectric: an activity stack. The launcher starts it;
 * an activity that the top one starts is created and shown on top (CLEAR_TASK empties the stack,
 * CLEAR_TOP returns to an activity already in it); one that finishes is destroyed, its result goes
 * to the one below, which is shown again. Intents that no activity of the app takes are kept in
 * [external]. Background work (the bank's replies) is waited for in [settle].
 */
class AppHost {
    private class Entry(val controller: ActivityController<out Activity>, val intent: Intent)

    private val stack = mutableListOf<Entry>()
    val external = mutableListOf<Intent>()
    private val answered = mutableSetOf<ShadowActivity.PermissionsRequest>()
    val top: Activity get() = stack.last().controller.get()

    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), StartActivity::class.java)): AppHost {
        installProviders()
        open(intent)
        return settle()
    }

    /** The manifest's content providers (Firebase's init among them), which Android creates at the process start. */
    private fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** Runs the main thread (its clock along with the real one) and opens what was started, until nothing changes for [quietMillis]. */
    fun settle(quietMillis: Long = 1200, maxMillis: Long = 20000): AppHost {
        val end = System.currentTimeMillis() + maxMillis
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < quietMillis) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (step()) quietSince = System.currentTimeMillis() else Thread.sleep(10)
        }
        return this
    }

    private fun step(): Boolean {
        // Robolectric hands the started intents back newest first: they open in the order they were started.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        if (started.isNotEmpty()) { started.reversed().forEach { open(it) }; return true }
        val finished = stack.lastOrNull { it.controller.get().isFinishing } ?: return false
        val wasTop = finished === stack.last()
        val activity = finished.controller.get()
        stack.remove(finished)
        finished.controller.pause().stop().destroy()
        if (wasTop && stack.isNotEmpty()) {
            val below = stack.last()
            // As Android: a stopped activity starts again, then gets the result just before onResume.
            if (!started(below)) below.controller.restart()
            shadowOf(activity).resultIntent.let { shadowOf(below.controller.get()).receiveResult(finished.intent, shadowOf(activity).resultCode, it) }
            below.controller.resume()
        }
        return true
    }

    private fun open(intent: Intent) {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (info == null || info.packageName != app.packageName) { external += intent; return }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.reversed().forEach { it.controller.pause().stop().destroy() }
            stack.clear()
        }
        val existing = stack.indexOfLast { it.controller.get().javaClass.name == info.name }
        if (existing >= 0 && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            while (stack.size > existing + 1) stack.removeAt(stack.size - 1).controller.pause().stop().destroy()
            stack.last().controller.newIntent(intent).resume()
            return
        }
        stack.lastOrNull()?.controller?.pause()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<out Activity>
        stack += Entry(Robolectric.buildActivity(cls, Intent(intent).setClassName(app, info.name)).setup(), intent)
        // An opaque window stops all below it; a see-through one (Dexter's) leaves them started, only paused.
        if (!top.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent)).run { getBoolean(0, false).also { recycle() } })
            stack.dropLast(1).filter { started(it) }.forEach { it.controller.stop() }
    }

    private fun started(entry: Entry) = (entry.controller.get() as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true

    /** A fingerprint sensor with one finger enrolled, and the key store (the tests' stand-in), as a phone has. */
    fun phone(): AppHost {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).run { setIsHardwareDetected(true); setDefaultFingerprints(1) }
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).run {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        Security.addProvider(TestAndroidKeyStore)
        return this
    }

    /** A finger on the sensor, the enrolled one or not, while the app listens for it. */
    fun finger(recognised: Boolean = true): AppHost {
        if (ShadowBiometricPrompt.getCurrentPrompt() != null) {
            if (!recognised) ShadowBiometricPrompt.failCurrentSessionOnce()
            else read((top as? FragmentActivity)?.let { ViewModelProvider(it)[BiometricViewModel::class.java] }
                ?.let { ReflectionHelpers.callInstanceMethod<androidx.biometric.BiometricPrompt.CryptoObject?>(it, "getCryptoObject") })
        } else {
            val sensor = Shadow.extract<ShadowFingerprintManager>(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager::class.java))
            if (recognised) sensor.authenticationSucceeds() else sensor.authenticationFails()
        }
        return settle()
    }

    /** A recognised finger hands back the CryptoObject the app's prompt was given (which Robolectric's prompt drops), its key unlocked. */
    private fun read(crypto: androidx.biometric.BiometricPrompt.CryptoObject?) {
        if (crypto?.cipher == null) return ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        val session = ReflectionHelpers.getStaticField<Any>(ShadowBiometricPrompt::class.java, "currentAuthenticateSession")
        val result = ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult::class.java,
            ClassParameter.from(BiometricPrompt.CryptoObject::class.java, BiometricPrompt.CryptoObject(crypto.cipher!!)),
            ClassParameter.from(Int::class.java, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC))
        ReflectionHelpers.getField<BiometricPrompt.AuthenticationCallback>(session, "callback").onAuthenticationSucceeded(result)
    }

    /** The permissions the top activity asks for and the permission dialog has not answered yet. */
    fun requested(): List<String> = pending()?.requestedPermissions?.toList().orEmpty()

    private fun pending() = stack.lastOrNull()?.let { shadowOf(it.controller.get()).lastRequestedPermission }?.takeIf { it !in answered }

    fun allow(): AppHost = answer(true)

    fun deny(): AppHost = answer(false)

    /** Answers the permission dialog as Android's does: the permissions granted or denied, the result to the activity. */
    private fun answer(granted: Boolean): AppHost {
        val request = pending() ?: throw AssertionError("no permission request on ${top.javaClass.simpleName}")
        answered += request
        val permissions = request.requestedPermissions
        shadowOf(RuntimeEnvironment.getApplication()).run { if (granted) grantPermissions(*permissions) else denyPermissions(*permissions) }
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        top.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { result })
        return settle()
    }

    /** Another app or the browser opens a link. */
    fun open(uri: String): AppHost {
        open(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return settle()
    }

    /** A data message, handed to the app's messaging service as Firebase does. */
    fun push(data: Map<String, String>): AppHost {
        val app = RuntimeEnvironment.getApplication()
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(app.packageManager.resolveService(event, 0)!!.serviceInfo.name) as Class<FirebaseMessagingService>
        Robolectric.buildService(cls).create().get().handleIntent(event.apply { data.forEach { (k, v) -> putExtra(k, v) } })
        return settle()
    }

    /** A tap on the latest notification the app posted. */
    fun notification(): AppHost {
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val latest = shadowOf(manager).allNotifications.maxByOrNull { it.`when` } ?: throw AssertionError("no notification")
        latest.contentIntent.send()
        return settle()
    }

    /** The views a person sees now: the latest dialog if one is showing, else the top activity. */
    fun screen(): View = dialog()?.window?.decorView ?: top.window.decorView

    private fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.ownerActivity.let { o -> o == null || o === top } }

    fun find(name: String): View? {
        val app = RuntimeEnvironment.getApplication()
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        return views(screen()).firstOrNull { (id != 0 && it.id == id) || (it is TextView && it.text?.toString() == name) || it.contentDescription?.toString() == name }
    }

    fun tap(name: String): AppHost {
        val view = find(name) ?: throw AssertionError("no view '$name' on ${top.javaClass.simpleName}: ${texts()}")
        var clickable: View? = view
        while (clickable != null && !clickable.isClickable) clickable = clickable.parent as? View
        (clickable ?: view).performClick()
        return settle()
    }

    /** Types into a field as a keyboard does: a character at a time, at the cursor. */
    fun type(name: String, text: String): AppHost {
        val field = find(name) as? EditText ?: throw AssertionError("no field '$name' on ${top.javaClass.simpleName}")
        field.requestFocus()
        for (c in text) field.text.insert(field.selectionEnd.coerceAtLeast(0), c.toString())
        return settle()
    }

    fun back(): AppHost {
        dialog()?.dismiss() ?: top.onBackPressed()
        return settle()
    }

    fun texts(): List<String> = views(screen()).filter { it is TextView && it.isShown && !it.text.isNullOrBlank() }
        .map { (it as TextView).text.toString() }

    fun fields(): List<EditText> = views(screen()).filterIsInstance<EditText>().filter { it.isShown && it.id > 0 }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
