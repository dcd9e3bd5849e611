/*
 * Robolectric tests of FreeFallService. Each test starts the service with an action and, where
 * needed, first gives the device an accelerometer whose readings the test pushes in by hand. They
 * cover a device with no sensor, a fall opening MagicTrick once, onDestroy unregistering the
 * listener, the "stop" action and a restart with no intent. toastText is shared with
 * ChooseCardTest.
 */
package com.garvora.developer.magictricksmashit;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.garvora.developer.magictricksmashit.Activities.MagicTrick;
import com.garvora.developer.magictricksmashit.Services.FreeFallService;
import com.pelderix.toasts.lib.toast.ResIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FreeFallServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private FreeFallService start(String action) {
        // create, then onStartCommand with flags 0 and start id 1, with the intent that carries
        // the action.
        return Robolectric.buildService(FreeFallService.class, new Intent(action)).create().startCommand(0, 1).get();
    }

    /** The text of the latest styled toast. */
    static String toastText() {
        // The styled toast puts its text in its own view, so the text is read from that view by
        // its id.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ResIds.Id.adt_toast_text)).getText().toString();
    }

    @Test
    public void startWithoutAccelerometerShowsTheNoSensorToast() {
        // No sensor has been added, so the shadow sensor manager has no accelerometer to give.
        start("start");

        assertEquals("No sensor available", toastText());
    }

    @Test
    public void aFallOpensTheTrickOnceAndRestOpensNothing() {
        ShadowSensorManager sensors = withAccelerometer();
        start("start");

        for (int i = 0; i < 20; i++) {
            // Twenty readings of 9.8 along z, about gravity for a device at rest, must not open
            // the trick.
            sensors.sendSensorEventToListeners(reading(0f, 0f, 9.8f));
        }
        assertNull(shadowOf(app).getNextStartedActivity());

        for (int i = 0; i < 20; i++) {
            // Twenty readings of 0 on every axis, as in free fall, must open MagicTrick.
            sensors.sendSensorEventToListeners(reading(0f, 0f, 0f));
        }
        assertEquals(MagicTrick.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes what it returns, so null here means only one MagicTrick
        // start in all the zero readings.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void destroyBeforeAFallStopsListening() {
        ShadowSensorManager sensors = withAccelerometer();
        FreeFallService service = start("start");
        assertTrue(sensors.hasListener(service));

        // onDestroy is called directly, without a stop action, to check that it unregisters by
        // itself.
        service.onDestroy();
        assertFalse(sensors.hasListener(service));
    }

    /** Gives the device an accelerometer and returns the manager that delivers its readings. */
    private ShadowSensorManager withAccelerometer() {
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        // Adding the sensor before start is needed; the service looks for an accelerometer when it
        // starts.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        return sensors;
    }

    private static SensorEvent reading(float... values) {
        // Each reading is built on a new accelerometer object; the service under test is assumed
        // not to compare it with the registered one.
        return SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), values).build();
    }

    @Test
    public void stopEndsTheServiceAndARestartWithoutIntentIsNotSticky() {
        // The "stop" action makes the service stop itself.
        assertTrue(shadowOf(start("stop")).isStoppedBySelf());

        // A null intent, as Android delivers on a restart, gets START_NOT_STICKY and the error
        // toast.
        assertEquals(Service.START_NOT_STICKY, start("start").onStartCommand(null, 0, 2));
        assertEquals("There was a problem! Try to set up again the trick.", toastText());
    }
}
