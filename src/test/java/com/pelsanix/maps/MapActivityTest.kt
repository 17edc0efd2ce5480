package com.pelsanix.maps

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import bankserver.BankServerRule
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.elroro.coreutils.CoreUtils
import com.pelsanix.R
import com.pelsanix.maps.vo.ToxoLocationVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** A device with Google Play services. */
@Implements(GoogleApiAvailability::class)
class ShadowPlayServices {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

@RunWith(RobolectricTestRunner::class)
/**
 * The map screen: the offices come from the stand-in server's centros.db (bank.json offices,
 * with the officeHours of the app's locale, es_ES) at the URL OficinasIntegrator gives.
 */
class MapActivityTest {
    @get:Rule val bank = BankServerRule()

    /** The app in Spanish, as its language setting leaves it. */
    @Before fun spanish() = CoreUtils.preferences().saveLanguage("es_ES")

    private fun open(location: ToxoLocationVO?): MapActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MapActivity::class.java).putExtra("location", location)
        val activity = Robolectric.buildActivity(MapActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 20000
        while (activity.mapFragment.listaCentros == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    @Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
    fun officesFromTheServerOnTheMapInTheListAndSearchOpeningTheDetail() {
        val activity = open(ToxoLocationVO(42.2405, -8.7250))
        val map = activity.mapFragment
        // Downloaded database, nearest office first; the camera fits the user and that office.
        assertEquals(listOf("Oficina Puerto", "Oficina Centro"), map.listaCentros.map { it.name })
        assertTrue(map.map.projection.visibleRegion.latLngBounds.contains(map.listaCentros[0].position))
        assertEquals(listOf("Mi posición"), map.map.markers.map { it.title }.filter { it == "Mi posición" })

        // The list: two rows, a tap opens the detail panel of that office.
        activity.findViewById<View>(R.id.boton_oficinas).performClick()
        assertEquals(View.VISIBLE, map.listaDistancias.visibility)
        assertEquals(2, map.listaDistancias.adapter.count)
        // A row's own click listener (OficinasListAdapter) shows that office.
        map.listaDistancias.adapter.getView(1, null, map.listaDistancias).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, map.listaDistancias.visibility)
        assertEquals("Oficina Centro", activity.findViewById<TextView>(R.id.nombreLabel).text.toString())
        assertEquals("Rúa do Príncipe 12", activity.findViewById<TextView>(R.id.addressLabel).text.toString())
        assertEquals("Lunes a viernes de 8:30 a 14:30", activity.findViewById<TextView>(R.id.horarioLabel).text.toString())
        assertEquals("Dispone de cajero", activity.findViewById<TextView>(R.id.disponeCajeroText).text.toString())
        assertEquals("Oficina Centro", map.actualShowingCentro.name)

        // Back closes the panel first.
        activity.onBackPressed()
        assertEquals(null, map.actualShowingCentro)
        assertFalse(activity.isFinishing)

        // Search: the button opens the field, whose suggestions are the offices by name.
        activity.findViewById<View>(R.id.searchButton).performClick()
        assertEquals(View.VISIBLE, map.autoComplete.visibility)
        map.autoComplete.adapter.let { it as android.widget.Filterable }.filter.filter("Puerto")
        val deadline = System.currentTimeMillis() + 5000
        while (map.autoComplete.adapter.count != 1 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals("Oficina Puerto", (map.autoComplete.adapter.getItem(0) as OficinaClusterItem).name)
        activity.onBackPressed()
        assertEquals(View.INVISIBLE, map.autoComplete.visibility)
    }

    /** A phone without Google Play services: the screen says so. */
    @Test fun withoutPlayServicesTheScreenSaysThatGooglePlayIsMissing() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MapActivity::class.java).putExtra("location", null as ToxoLocationVO?)
        val activity = Robolectric.buildActivity(MapActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.google_play_no_disponible), activity.findViewById<TextView>(R.id.text_help).text.toString())
    }
}
