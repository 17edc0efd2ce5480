/*
 * Checks the screens around the app's core: push messages handled by MessagingService, the
 * what's-new carousel and the post-install info pages. push builds a RemoteMessage from the given
 * data pairs and hands it straight to a newly set up service. notifications reads what the shadow
 * NotificationManager has posted, so each push test judges the outcome by the posted notification
 * and its content intent. CoreUtils preferences serve as input, such as the NLICENCIA form, and as
 * output, such as the token and the seen flag. Koin is stopped after each test so the next one can
 * start it again.
 */
package com.braroto.shell

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import bankserver.BankServerRule
import com.braroto.AppHost
import com.braroto.R
import com.braroto.carrouselnovedades.InfoNovedadesActivity
import com.braroto.core.firebase.notifications.MessagingService
import com.braroto.core.utils.preferences.PreferenceTags
import com.braroto.features.infoinstallation.ui.InstallationInfoActivity
import com.elroro.coreutils.CoreUtils
import com.braroto.login.presentation.activity.LoginActivity
import com.elroro.screen.activity.NotificationActivity
import com.elroro.nomasystems.activamovil.vo.NotificationVO
import com.zenrivan.e_correspondencia.ECorrespondenciaActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.stopKoin

/**
 * The shell's screens: the what's-new carousel, the post-install info pages, and push messages
 * (MessagingService → NotificationActivity).
 */
@RunWith(RobolectricTestRunner::class)
class ShellScreensTest {

    @get:Rule val bank = BankServerRule()

    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs = CoreUtils.preferences()

    @After fun tearDown() = stopKoin()

    /**
     * Each call sets up a fresh service through its lifecycle, so no service state carries over
     * between pushes.
     */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.setupService(MessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())

    private val notifications
        get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun pushOpensNotificationActivityWithItsMessageWhoseAcceptOpensTheMailbox() {
        // Logged in, on the contract's overview.
        bank.provisioned()
        val host = AppHost().launch().tap("ibPin")
        "1234".forEach { host.tap(it.toString()) }
        host.tap("Talleres Pardo SL")
        // tmstmp is the current time in seconds, and with a one-hour ttl the message is current.
        val now = (System.currentTimeMillis() / 1000).toString()
        push("title" to "Nuevo documento", "txt" to "Tiene un documento en su buzón", "type" to "urn:bm:mailbox",
            "tmstmp" to now, "ttl" to "3600")

        // The content intent is read through the PendingIntent shadow without firing it.
        val intent = shadowOf(notifications.single().contentIntent).savedIntent
        assertEquals(NotificationActivity::class.java.name, intent.component!!.className)
        val vo = intent.getSerializableExtra("notification") as NotificationVO
        assertEquals("Nuevo documento", vo.title)
        assertEquals("Tiene un documento en su buzón", vo.txt)

        // Opening the notification shows NotificationActivity, and its Aceptar button leads to the
        // mailbox.
        host.notification().tap("Aceptar")
        assertTrue(host.top.javaClass.name, host.top is ECorrespondenciaActivity)
    }

    @Test
    fun pushIsDroppedWithoutLicenceOrOnceExpired() {
        // Without a stored NLICENCIA form, nothing is posted.
        push("title" to "Aviso", "txt" to "Texto")
        assertTrue(notifications.isEmpty())

        prefs.storeForm("NLICENCIA", "1234567890")
        // Even with a licence stored, a fixed past tmstmp with a 60-second ttl has already
        // expired, so the message is still dropped.
        push("title" to "Aviso", "txt" to "Texto", "tmstmp" to "1600000000", "ttl" to "60")
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun pushWithoutTtlNeverExpires() {
        prefs.storeForm("NLICENCIA", "1234567890")
        // No ttl is given, so the message is posted whatever its age.
        push("title" to "Aviso", "txt" to "Texto", "tmstmp" to (System.currentTimeMillis() / 1000).toString())
        assertEquals("Aviso", notifications.single().extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun newTokenIsStoredEncrypted() {
        Robolectric.setupService(MessagingService::class.java).onNewToken("fcm-token-1")
        assertEquals("fcm-token-1", prefs.firebaseToken)
        // The raw values in the encrypted_preferences file must not hold the token as plain text,
        // while prefs returns it decrypted.
        val raw = app.getSharedPreferences("encrypted_preferences", Context.MODE_PRIVATE).all.values
        assertFalse(raw.any { it.toString().contains("fcm-token-1") })
    }

    @Test
    fun carouselPagesThenGoesToLogin() {
        // Turned once: the pages the pager restores keep their texts.
        val activity = Robolectric.buildActivity(InfoNovedadesActivity::class.java).setup().recreate().get()
        val next = activity.findViewById<View>(R.id.btnSiguiente)
        val finish = activity.findViewById<View>(R.id.btnFinalizar)
        assertEquals(View.VISIBLE, next.visibility)
        // On the first page only the next button shows; the finish button is INVISIBLE rather than
        // GONE, so it keeps its space.
        assertEquals(View.INVISIBLE, finish.visibility)
        assertEquals(app.getString(R.string.title_novedades_1), activity.findViewById<TextView>(R.id.textoTitulo).text)

        next.performClick()
        // After one next the pager is on index 1, the last page: finish shows, next hides and
        // nothing has been started yet.
        assertEquals(1, activity.findViewById<ViewPager>(R.id.pager).currentItem)
        assertEquals(app.getString(R.string.image1_novedades), activity.findViewById<TextView>(R.id.textViewImage1).text)
        assertEquals(View.VISIBLE, finish.visibility)
        assertEquals(View.INVISIBLE, next.visibility)
        assertNull(shadowOf(activity).nextStartedActivity)

        finish.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun installationInfoIsRecordedAsSeenThenGoesToLogin() {
        val activity = Robolectric.buildActivity(InstallationInfoActivity::class.java).setup().get()
        // The first page's title is the first entry of installation_info_titles.
        assertEquals(app.resources.getStringArray(R.array.installation_info_titles)[0],
            activity.findViewById<TextView>(R.id.tvInstallationTitle).text)
        activity.findViewById<View>(R.id.btnInstallationNext).performClick()
        // One next reaches the last page, where finish becomes clickable.
        activity.findViewById<View>(R.id.btnInstallationFinish).performClick()

        // Finishing records the carousel as seen, so this flag is set before the login opens.
        assertTrue(prefs.getBoolean(PreferenceTags.INSTALLATION_CAROUSEL_IS_VIEWED, false))
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
