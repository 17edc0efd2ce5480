package com.braroto

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.NotificationManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.hardware.fingerprint.FingerprintManager
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.biometric.BiometricViewModel
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alnezo.TestAndroidKeyStore
import com.braroto.features.start.StartActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.pelsanix.maps.helpers.LocationHelper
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
import java.io.File
import java.security.Security
import java.time.Duration
import java.time.LocalDate

/**
 * Android's part in running the app under Robolectric: an activity stack. The launcher starts it;
 * an activity that the top one starts is created and shown on top (CLEAR_TASK empties the stack,
 * CLEAR_TOP returns to an activity already in it, anew unless SINGLE_TOP or its launch mode keeps it);
 * one that finishes is destroyed, its result goes to its caller when that is shown again. Intents that
 * no activity of the app takes are kept in [external]. Background work (the bank's replies) is waited
 * for in [settle], which draws frames as it goes; the top activity's window has the focus. The rest of
 * the phone: its sensor, key store and browser ([phone]), the permission dialog, its position, other
 * apps (links, pickers) and pushes.
 */
class AppHost {
    /** An activity on the stack; [results] wait for it to come back (from activities it started for a result). */
    private class Entry(val controller: ActivityController<out Activity>, val intent: Intent, val caller: Entry?, val requestCode: Int) {
        val results = mutableListOf<() -> Unit>()
    }

    private val stack = mutableListOf<Entry>()
    val external = mutableListOf<Intent>()
    /** The latest intent that left the app for a result (a picker, the camera), with the activity that waits for it. */
    private var asked: Pair<Intent, Entry>? = null
    private val answeredPermissions = mutableSetOf<ShadowActivity.PermissionsRequest>()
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

    /**
     * Runs the main thread (its clock along with the real one) and opens what was started, until the app is
     * quiet for [quietMillis] (nothing started or finished, the screen's texts unchanged), [maxMillis] at most.
     */
    fun settle(quietMillis: Long = 1200, maxMillis: Long = 20000): AppHost {
        val end = System.currentTimeMillis() + maxMillis
        var quietSince = System.currentTimeMillis()
        var shown = emptyList<String>()
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < quietMillis) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            frame()
            val now = if (stack.isEmpty()) emptyList() else texts()
            if (step() || now != shown) { quietSince = System.currentTimeMillis(); shown = now } else Thread.sleep(10)
        }
        return this
    }

    /** A frame, as the phone draws one: the screen is drawn, and what moves as it draws (a sliding panel, a scroll) moves on. */
    private fun frame() {
        val view = if (stack.isEmpty()) return else screen()
        if (view.width > 0 && view.height > 0) view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
    }

    private fun step(): Boolean {
        // Robolectric hands the started intents back newest first (with their request codes, in a list of its
        // own, both kept for the whole app): they open in the order they were started. One started for a result
        // belongs to the activity that asked, wherever it stands: Android marks it so until it resumes.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        val codes = stack.lastOrNull()?.let { e -> generateSequence { shadowOf(e.controller.get()).nextStartedActivityForResult }.map { it.requestCode }.toList() }.orEmpty()
        val asking = stack.lastOrNull { ReflectionHelpers.getField(it.controller.get(), "mStartedActivity") }
        stack.forEach { ReflectionHelpers.setField(it.controller.get(), "mStartedActivity", false) }
        if (started.isNotEmpty()) { started.indices.reversed().forEach { open(started[it], codes.getOrElse(it) { -1 }, asking) }; return true }
        val finished = stack.lastOrNull { it.controller.get().isFinishing } ?: return false
        val wasTop = finished === stack.last()
        val activity = finished.controller.get()
        stack.remove(finished)
        finished.controller.pause().stop().destroy()
        // Its result waits for its caller to come back (at once if the caller is below it).
        val caller = finished.caller
        if (finished.requestCode >= 0 && caller != null && caller in stack) {
            val code = shadowOf(activity).resultCode
            val data = shadowOf(activity).resultIntent
            caller.results += { shadowOf(caller.controller.get()).receiveResult(finished.intent, code, data) }
        }
        if (wasTop && stack.isNotEmpty()) {
            val below = stack.last()
            // As Android: a stopped activity starts again, then gets the results waiting for it just before onResume.
            if (!started(below)) below.controller.restart()
            below.results.forEach { it() }
            below.results.clear()
            below.controller.resume().windowFocusChanged(true)
        }
        return true
    }

    private fun open(intent: Intent, requestCode: Int = -1, asking: Entry? = null) {
        val app = RuntimeEnvironment.getApplication()
        // A link that the app and another app (the browser) both take opens in the app, as the app's own links do.
        val info = app.packageManager.queryIntentActivities(intent, 0).firstOrNull { it.activityInfo.packageName == app.packageName }?.activityInfo
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
        val caller = asking?.takeIf { requestCode >= 0 } ?: stack.lastOrNull()
        // Android's permission dialog: [allow] and [deny] answer it.
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return
        if (info == null || info.packageName != app.packageName) {
            external += intent
            // The other app takes the screen until it answers.
            if (requestCode >= 0 && caller != null) { asked = intent to caller; caller.controller.windowFocusChanged(false).pause().stop() }
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.reversed().forEach { it.controller.pause().stop().destroy() }
            stack.clear()
        }
        val existing = stack.indexOfLast { it.controller.get().javaClass.name == info.name && !it.controller.get().isFinishing }
        var replaced: Entry? = null
        if (existing >= 0 && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            while (stack.size > existing + 1) stack.removeAt(stack.size - 1).controller.pause().stop().destroy()
            if (intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 || info.launchMode != ActivityInfo.LAUNCH_MULTIPLE) {
                stack.last().controller.newIntent(intent).resume().windowFocusChanged(true)
                return
            }
            // A standard activity found so is finished and created anew.
            replaced = stack.last()
        }
        stack.lastOrNull()?.controller?.windowFocusChanged(false)?.pause()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<out Activity>
        stack += Entry(Robolectric.buildActivity(cls, Intent(intent).setClassName(app, info.name)).setup().windowFocusChanged(true), intent, caller, requestCode)
        // An opaque window stops all below it; a see-through one (Dexter's) leaves them started, only paused.
        if (!top.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent)).run { getBoolean(0, false).also { recycle() } })
            stack.dropLast(1).filter { started(it) }.forEach { it.controller.stop() }
        replaced?.let { stack.remove(it); it.controller.destroy() }
    }

    private fun started(entry: Entry) = (entry.controller.get() as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true

    /** A fingerprint sensor with one finger enrolled, the key store (the tests' stand-in) and a browser, as a phone has. */
    fun phone(): AppHost {
        val app = RuntimeEnvironment.getApplication()
        val browser = ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
        shadowOf(app.packageManager).run {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
            })
        }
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
            try {
                if (recognised) sensor.authenticationSucceeds() else sensor.authenticationFails()
            } catch (e: IllegalStateException) {
                throw AssertionError("the sensor is not listening on ${top.javaClass.simpleName}")
            }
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

    private fun pending() = stack.lastOrNull()?.let { shadowOf(it.controller.get()).lastRequestedPermission }?.takeIf { it !in answeredPermissions }

    fun allow(): AppHost = answer(true)

    fun deny(): AppHost = answer(false)

    /** Answers the permission dialog as Android's does: the permissions granted or denied, the result to the activity. */
    private fun answer(granted: Boolean): AppHost {
        val request = pending() ?: throw AssertionError("no permission request on ${top.javaClass.simpleName}")
        answeredPermissions += request
        val permissions = request.requestedPermissions
        shadowOf(RuntimeEnvironment.getApplication()).run { if (granted) grantPermissions(*permissions) else denyPermissions(*permissions) }
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        top.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { result })
        return settle()
    }

    /** The phone's position, which Play services' fused provider hands to the listener the app registered. */
    fun location(latitude: Double, longitude: Double): AppHost {
        LocationHelper.getInstance().onLocationChanged(Location("fused").also { it.latitude = latitude; it.longitude = longitude })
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
        val service = app.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)!!.serviceInfo
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(service.name) as Class<FirebaseMessagingService>
        val message = Intent("com.google.android.c2dm.intent.RECEIVE").apply { data.forEach { (k, v) -> putExtra(k, v) } }
        Robolectric.buildService(cls).create().get().handleIntent(message)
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

    /** The latest dialog shown over the top activity (one made in an activity below stays under the top one). */
    private fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && activity(it).let { o -> o == null || o === top } }

    /** The windows a person sees, from the bottom: the screen, then the popups over it (a field's suggestions). */
    fun windows(): List<View> {
        val screen = screen()
        val windows = WindowManagerGlobal.getInstance()
        val roots = ReflectionHelpers.getField<List<View>>(windows, "mViews")
        val params = ReflectionHelpers.getField<List<WindowManager.LayoutParams>>(windows, "mParams")
        val popups = roots.indices.filter { params[it].type in WindowManager.LayoutParams.FIRST_SUB_WINDOW..WindowManager.LayoutParams.LAST_SUB_WINDOW &&
            params[it].token != null && params[it].token === screen.windowToken && roots[it].isShown }.map { roots[it] }
        return listOf(screen) + popups
    }

    /** The views a person sees, topmost window first. */
    private fun shown(): List<View> = windows().reversed().flatMap { views(it) }

    private fun activity(dialog: Dialog): Activity? = dialog.ownerActivity
        ?: generateSequence(dialog.context) { (it as? android.content.ContextWrapper)?.baseContext }.filterIsInstance<Activity>().firstOrNull()

    /** A view by its id name, text, content description or hint; of several shown, the one a finger would reach. */
    fun find(name: String): View? {
        val app = RuntimeEnvironment.getApplication()
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        return shown().filter {
            (id != 0 && it.id == id) || (it is TextView && (it.text?.toString() == name || it.hint?.toString() == name)) || it.contentDescription?.toString() == name
        }.minByOrNull { if (!it.isShown) 3 else if (it.isClickable) 0 else if (clickable(it) != null) 1 else 2 }
    }

    private fun clickable(view: View): View? = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }

    /** A view as [find] gives it; while there is none the app runs on, as a person waits for it, [maxMillis] at most. */
    fun await(name: String, maxMillis: Long = 20000): View? {
        val end = System.currentTimeMillis() + maxMillis
        var view = find(name)
        while (view == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            frame()
            if (!step()) Thread.sleep(10)
            view = find(name)
        }
        return view
    }

    /** A tap on a view, or else on an item of the action bar or its overflow menu; one on a disabled view does nothing. */
    fun tap(name: String): AppHost {
        val view = find(name) ?: item(name)?.let { (menu, item) -> menu.performIdentifierAction(item.itemId, 0); return settle() }
            ?: await(name) ?: throw AssertionError("no view '$name' on ${top.javaClass.simpleName}: ${texts()}")
        // A row of a list (a field's suggestions too) without a click of its own is clicked through its list.
        val row = generateSequence(view) { it.parent as? View }.takeWhile { !it.isClickable }.firstOrNull { it.parent is AdapterView<*> }
        if (row != null) {
            val list = row.parent as AdapterView<*>
            val at = list.getPositionForView(row)
            list.performItemClick(row, at, list.getItemIdAtPosition(at))
            return settle()
        }
        val target = clickable(view) ?: view
        if (!target.isEnabled) throw AssertionError("'$name' is disabled: the tap does nothing")
        target.performClick()
        return settle()
    }

    private fun item(title: String): Pair<Menu, MenuItem>? {
        val menus = views(top.window.decorView).filterIsInstance<Toolbar>().map { it.menu } + listOfNotNull(shadowOf(top).optionsMenu)
        return menus.flatMap { m -> (0 until m.size()).map { m to m.getItem(it) } }.firstOrNull { it.second.isVisible && it.second.title?.toString() == title }
    }

    /** A finger sweeping a list's row (found by a text in it) to the left or to the right. */
    fun swipe(text: String, left: Boolean): AppHost {
        val row = await(text) ?: throw AssertionError("no view '$text' on ${top.javaClass.simpleName}")
        val list = generateSequence(row) { it.parent as? View }.firstOrNull { it is RecyclerView } ?: throw AssertionError("'$text' is in no list")
        val at = IntArray(2).also { row.getLocationInWindow(it) }[1] - IntArray(2).also { list.getLocationInWindow(it) }[1] + row.height / 2f
        val (from, to) = if (left) list.width * 0.9f to list.width * 0.05f else list.width * 0.1f to list.width * 0.95f
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, at, 0))
        for (i in 1..10) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, at, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, to, at, 0))
        return settle()
    }

    /** Sets the date picker that shows to [date] and confirms it. */
    fun date(date: LocalDate): AppHost {
        (dialog() as? DatePickerDialog)?.let {
            it.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            it.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            return settle()
        }
        val picker = (top as? FragmentActivity)?.let { fragments(it.supportFragmentManager) }.orEmpty()
            .filterIsInstance<com.wdullaer.materialdatetimepicker.date.DatePickerDialog>().lastOrNull { it.isVisible } ?: throw AssertionError("no date picker")
        picker.onDayOfMonthSelected(date.year, date.monthValue - 1, date.dayOfMonth)
        return tap("mdtp_ok")
    }

    private fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Answers the latest request that left the app for a result with [file], as the picking app (gallery, camera, documents) would. */
    fun pick(file: File): AppHost {
        val intent = asked?.first ?: throw AssertionError("no request for a file")
        @Suppress("DEPRECATION") val output = (intent.getParcelableExtra(Intent.EXTRA_INTENT) ?: intent).getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        output?.let { resolver.openOutputStream(it)!!.use { out -> file.inputStream().use { f -> f.copyTo(out) } } }
        // A picker hands back a content URI of its own provider.
        val picked = Uri.parse("content://documents/" + Uri.encode(file.name))
        shadowOf(resolver).registerInputStreamSupplier(picked) { file.inputStream() }
        return answered(Activity.RESULT_OK, if (output == null) Intent().setData(picked) else null)
    }

    /** The other app hands its answer back to the activity that waits for it, which is shown again. */
    private fun answered(code: Int, data: Intent?): AppHost {
        val (intent, caller) = asked!!
        asked = null
        shadowOf(caller.controller.get()).receiveResult(intent, code, data)
        caller.controller.restart().resume().windowFocusChanged(true)
        return settle()
    }

    /** Types into a field as a keyboard does: a character at a time, at the cursor. */
    fun type(name: String, text: String): AppHost {
        val field = await(name) as? EditText ?: throw AssertionError("no field '$name' on ${top.javaClass.simpleName}")
        field.requestFocus()
        for (c in text) field.text.insert(field.selectionEnd.coerceAtLeast(0), c.toString())
        return settle()
    }

    /** Back: closes the other app that was asked for a result, else the dialog, else the top activity. */
    fun back(): AppHost {
        if (asked != null) return answered(Activity.RESULT_CANCELED, null)
        dialog()?.dismiss() ?: top.onBackPressed()
        return settle()
    }

    fun texts(): List<String> = shown().filter { it is TextView && it.isShown && !it.text.isNullOrBlank() }
        .map { (it as TextView).text.toString() }

    fun fields(): List<EditText> = shown().filterIsInstance<EditText>().filter { it.isShown && it.id > 0 }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
