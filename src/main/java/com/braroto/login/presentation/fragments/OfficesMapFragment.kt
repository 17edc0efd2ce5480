/*
 * Shows a rotating waiting gauge while it finds the user's position, then opens the map screen
 * with that position or without one. On resume it starts the gauge, then either launches the map
 * directly or looks for a fix. It looks for a fix when location services are on and, on Android M
 * and later, permission is granted: it uses LocationHelper's cached fix if there is one, otherwise
 * it registers for updates with a 20-second timeout. Every path ends in launchMap, which keeps the
 * gauge up at least two seconds after resume, then realLaunchMap opens the map on the UI thread.
 * Pause stops location updates and cancels the timeout; stop cancels any delayed launch.
 */
package com.braroto.login.presentation.fragments

import android.Manifest
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.braroto.login.R
import com.pelsanix.navigation.MapActivityAction
import com.pelsanix.maps.helpers.LocationHelper
import com.pelsanix.maps.utils.MapsUtils
import com.pelsanix.maps.vo.ToxoLocationVO
import com.alnezo.PermissionManager
import com.alnezo.presentation.model.PermissionVO
import com.elroro.CoreUtils
import com.elroro.coreui.base.BaseFragment
import com.google.android.gms.location.LocationListener
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class OfficesMapFragment : BaseFragment(), LocationListener
{
    // Optional interface for the host activity; it receives setFromMaps(true) right after the map
    // screen is launched.
    interface MapCompat
    {
        fun setFromMaps(fromMaps: Boolean)
    }

    // Host activity contract: the map is launched only while isWaitingForMap is true, and
    // onMapOpen is called after launching it.
    interface OfficesFragmentListener
    {
        val isWaitingForMap: Boolean
        fun onMapOpen()
    }

    private var rotateComponent: ImageView? = null
    private var waitingLabel: TextView? = null
    private var waitingLabel2: TextView? = null
    private var waitingImage: ImageView? = null
    private var waitingDialog: View? = null
    private var listener: OfficesFragmentListener? = null
    private var mapCompat: MapCompat? = null
    // Time of the last resume; launchMap measures how long the gauge has been visible from this
    // value.
    private var lastInteraction: Long = 0
    // Non-null only while a location timeout is pending; launchMap nulls it, so a timeout task
    // that fires later sees null and does not launch a second time.
    private var timeoutLocation: ScheduledFuture<*>? = null
    // A realLaunchMap scheduled to run once the gauge has been up for MIN_TIME_ON_GAUGE.
    private var futureLaunch: ScheduledFuture<*>? = null

    /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // METHODS
    /////////////////////////////////////////////////////////////////////////////////////////////////////////
    private fun fragmentIsSelected()
    {
        lastInteraction = System.currentTimeMillis()
        val activity = activity

        if (activity == null || activity.isFinishing) {
            return
        }

        if (MapsUtils.locationEnabled(activity))
        {
            // Runtime permissions do not exist below M, so the fragment goes straight to
            // positioning.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M)
            {
                this.positionMyself()
            }
            else
            {
                val context = requireContext()
                // If permission is denied the map still opens, just without a location.
                PermissionManager.requestPermission(context, PermissionVO.LOCATION) { granted ->
                    CoreUtils.crashLyticsBool(Manifest.permission.ACCESS_FINE_LOCATION, granted)
                    if (granted) this@OfficesMapFragment.positionMyself()
                    else this@OfficesMapFragment.launchMap()
                }
            }
        }
        else
        {
            // Location services are off, so the map opens with no location once the minimum gauge
            // time has passed.
            launchMap()
        }
    }

    // cancel(false) does not interrupt a timeout task that is already running; nulling the field
    // makes a task that has not yet checked it skip its launch.
    private fun fragmentIsDeselected()
    {
        val helper = LocationHelper.getInstance()
        helper.unregisterListener(this)
        helper.stopLocation()
        timeoutLocation?.cancel(false)
        timeoutLocation = null
    }

    override fun onStart()
    {
        super.onStart()
        // Drops a launch left over from an earlier session before the gauge is shown again.
        cleanFutureLaunch()

        startWaiting()
    }

    override fun onStop()
    {
        super.onStop()
        // cancel(true) also interrupts a delayed launch that is already running.
        cleanFutureLaunch()
        val helper = LocationHelper.getInstance()
        helper.stopLocation()
    }

    override fun onLocationChanged(location: Location)
    {
        // Each fix delivered while registered leads to a launch, with the gauge minimum still
        // applied.
        this.launchMap(location)
    }

    override fun onAttach(context: Context)
    {
        super.onAttach(context)

        // The safe casts leave null when the host does not implement an interface; with a null
        // listener, realLaunchMap never opens the map.
        mapCompat = activity as? MapCompat
        listener = activity as? OfficesFragmentListener
    }

    override fun onDetach()
    {
        super.onDetach()
        listener = null
        mapCompat = null
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View?
    {
        val view = inflater.inflate(R.layout.toxo_appchoice_map_gauge, container, false)

        setupViews(view)

        return view
    }

    override fun onPause()
    {
        super.onPause()
        fragmentIsDeselected()
        stopWaiting()
    }

    override fun onResume()
    {
        super.onResume()
        startWaiting()
        fragmentIsSelected()
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // HELPER METHODS
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    private fun setupViews(view: View)
    {
        // These casts throw if the layout lacks any of these views or has a different type for
        // them.
        waitingLabel = view.findViewById<View>(R.id.waitingLabel) as TextView
        waitingLabel2 = view.findViewById<View>(R.id.waitingLabel2) as TextView
        waitingImage = view.findViewById<View>(R.id.waitingImage) as ImageView
        waitingDialog = view.findViewById(R.id.waiting_dialog)
        rotateComponent = view.findViewById<View>(R.id.rotatingImage) as ImageView
    }

    private fun startWaiting()
    {
        waitingLabel?.text = getString(R.string.maps_waiting_label1)
        waitingLabel2?.text = getString(R.string.maps_waiting_label2)

        waitingDialog?.setVisibility(View.VISIBLE)
        // The infinite rotation runs until stopWaiting clears the view's animation.
        rotateComponent?.startAnimation(android.view.animation.AnimationUtils.loadAnimation(activity, R.anim.infinite_rotate))
    }

    private fun stopWaiting()
    {
        waitingDialog?.setVisibility(View.GONE)
        rotateComponent?.animation = null
    }

    private fun launchLocationHelper()
    {
        val helper = LocationHelper.getInstance()
        helper.registerListener(this)
        // A single-thread scheduler per call; calling shutdown after scheduling still lets the
        // delayed task run, and then the thread ends.
        val executor = Executors.newScheduledThreadPool(1)

        // Runs on the executor thread after 20 s and opens the map without a location if no fix
        // has arrived by then.
        timeoutLocation = executor.schedule({
            if (timeoutLocation != null)
            {
                launchMap()
            }
        }, TIMEOUT_LOCATION_MILISECONDS, TimeUnit.MILLISECONDS)
        executor.shutdown()
        helper.startLocation(activity)
    }

    private fun launchMap(lastLocation: Location? = null)
    {
        timeoutLocation = null
        val timeDiff = System.currentTimeMillis() - lastInteraction

        // Example: resume at t=0 and a fix at 500 ms gives timeDiff 500, so the launch waits a
        // further 1500 ms; a fix at 3000 ms launches at once.
        if (timeDiff < MIN_TIME_ON_GAUGE)
        {
            val executor = Executors.newScheduledThreadPool(1)
            // Keeps at most one delayed launch pending.
            cleanFutureLaunch()
            futureLaunch = executor.schedule({
                realLaunchMap(lastLocation)
            }, MIN_TIME_ON_GAUGE - timeDiff, TimeUnit.MILLISECONDS)
            executor.shutdown()
        }
        else
        {
            realLaunchMap(lastLocation)
        }
    }

    private fun positionMyself()
    {
        val helper = LocationHelper.getInstance()
        val location = helper.currentLocation

        if (location != null)
        {
            launchMap(location)
        }
        else
        {
            launchLocationHelper()
        }
    }

    private fun cleanFutureLaunch()
    {
        if (futureLaunch != null)
        {
            futureLaunch?.cancel(true)
            futureLaunch = null
        }
    }

    private fun realLaunchMap(lastLocation: Location?)
    {
        // May run on an executor thread; does nothing if the fragment is detached or the activity
        // is finishing.
        val activity = activity ?: return

        if (activity.isFinishing) {
            return
        }

        val listener = listener
        if (listener != null && listener.isWaitingForMap)
        {
            // The delayed and timeout paths arrive on worker threads, so the UI work and the map
            // start are posted to the main thread.
            activity.runOnUiThread {
                if (lastLocation != null)
                {
                    val vo = ToxoLocationVO(lastLocation.latitude, lastLocation.longitude)
                    MapActivityAction(activity, vo).execute()
                }
                else
                {
                    realLaunchMapNoLocation()
                }

                // The field is read again because onDetach may have cleared it before this block
                // runs.
                this@OfficesMapFragment.listener?.onMapOpen()

                mapCompat?.setFromMaps(true)
            }
        }
    }

    // Public; shows a toast, then opens the map screen with a null location.
    fun realLaunchMapNoLocation()
    {
        Toast.makeText(activity, R.string.maps_location_not_possible, Toast.LENGTH_SHORT).show()

        // No location
        MapActivityAction(activity, null).execute()
    }

    companion object
    {
        const val LOG_TAG = "OfficesMapFragment"

        const val MIN_TIME_ON_GAUGE: Long = 2_000

        const val TIMEOUT_LOCATION_MILISECONDS: Long = 20_000

        const val KEY_LAUNCH_ON_START = "KEY_LAUNCH_ON_START"

        // Stores launchOnStart in the fragment arguments under KEY_LAUNCH_ON_START.
        fun newInstance(launchOnStart: Boolean = false): OfficesMapFragment
        {
            val args = Bundle()
            args.putBoolean(KEY_LAUNCH_ON_START, launchOnStart)

            val fragment = OfficesMapFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
