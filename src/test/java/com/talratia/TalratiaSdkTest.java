/*
 * Checks the SDK's call guards when the native engine is absent, and the device and package probes
 * it reads. Static entry points called before a successful initialisation return
 * TAS_RESULT_NOT_INITIALIZED. Initialising without the engine fails and leaves that state
 * unchanged. The probes are called directly against the Robolectric application, and tearDown
 * stops the global Koin context after each test.
 */
package com.talratia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;

import com.talratia.otrf.device.DeviceInfo2;
import com.talratia.otrf.provider.BuildInfoProvider;
import com.talratia.otrf.provider.PackageInfoProvider;
import com.talratia.otrf.provider.ReflectFieldResolver;
import com.talratia.tas.TAS_CLIENT_INFO;
import com.talratia.tas.TAS_LONG_REF;
import com.talratia.tas.TAS_OBJECT_REF;
import com.talratia.tas.TasDefs;
import com.talratia.tas.atas;
import com.talratia.tas.tas;
import com.talratia.tas.tasWired;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TalratiaSdkTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Koin allows one global context at a time; stopping it here lets the next test start its
        // own.
        org.koin.core.context.GlobalContextKt.stopKoin();
    }

    @Test
    public void callsBeforeInitialisationReturnNotInitialized() {
        assertEquals(TasDefs.TAS_RESULT_NOT_INITIALIZED, tas.TasGetDeviceKey(null, new TAS_LONG_REF()));
        assertEquals(TasDefs.TAS_RESULT_NOT_INITIALIZED, tas.TasRaCreateSession(new TAS_OBJECT_REF(), "cookie"));
        assertEquals(TasDefs.TAS_RESULT_NOT_INITIALIZED, tas.TasFinalize());
        assertEquals(TasDefs.TAS_RESULT_NOT_INITIALIZED, tasWired.TasStop());
    }

    @Test
    public void initialiseWithoutTheNativeEngineFailsAndStaysUninitialised() {
        // With client info the call fails as an internal error, and with null client info it is
        // refused as wrong arguments; in both cases later calls still report that the SDK is not
        // initialised.
        assertEquals(TasDefs.TAS_RESULT_INTERNAL_ERROR, atas.TasInitialize(app, new TAS_CLIENT_INFO(), 96));
        assertEquals(TasDefs.TAS_RESULT_WRONG_ARGUMENTS, atas.TasInitialize(app, null, 96));
        assertEquals(TasDefs.TAS_RESULT_NOT_INITIALIZED, tas.TasSetPUID("puid"));
    }

    @Test
    public void deviceProbesReadTheDevice() {
        assertTrue(DeviceInfo2.getDeviceModel().endsWith(Build.MODEL));
        assertTrue(DeviceInfo2.getScreenDiagonalInches(app) > 0);
        // A sticky battery broadcast with level 1 of scale 3, which getBatteryLevel reports as 33
        // percent.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 1).putExtra("scale", 3));
        assertEquals(33, DeviceInfo2.getBatteryLevel(app));

        ReflectFieldResolver resolver = new ReflectFieldResolver();
        // The provider resolves a field path on Build, so VERSION.SDK_INT comes back as the
        // running SDK level in text.
        assertEquals(String.valueOf(Build.VERSION.SDK_INT),
                new BuildInfoProvider(app).resolve(resolver, "VERSION.SDK_INT", null));
        PackageInfoProvider packages = new PackageInfoProvider(app);
        assertEquals("12.2.1", packages.resolve(resolver, "versionName", app.getPackageName()));
        // A path ending in [].length gives the size of the array as text, here more than zero
        // requested permissions.
        assertTrue(Integer.parseInt(packages.resolve(resolver, "requestedPermissions[].length", app.getPackageName())) > 0);
    }
}
