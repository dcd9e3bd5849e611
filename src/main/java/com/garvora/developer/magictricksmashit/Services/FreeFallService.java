package com.garvora.developer.magictricksmashit.Services;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.widget.Toast;

import com.pelderix.toasts.lib.toast.ToastFactory;
import com.garvora.developer.magictricksmashit.Activities.MagicTrick;
import com.garvora.developer.magictricksmashit.Application.MyApplication;

/**
 * Started service. The "start" action listens to the accelerometer on a background thread. The
 * first free-fall reading stops listening and opens MagicTrick.
 */
public class FreeFallService extends Service implements SensorEventListener{

    private SensorManager mSensorManager;
    /**
     * Latest smoothed gravity vector (x, y, z). It is null until the first reading, and
     * isFreeFalling treats null as not falling.
     */
    private float gravity[];
    /** Delivers the sensor events. Started by the first start action, quit when the service is destroyed. */
    private HandlerThread handlerThread;

    /*
    =================================================
                    LOCAL METHODS
    =================================================
     */
    private void startSensorListening() {

        // Initialization of the member's variables
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        // Create handlerthread & start it up once; later start actions reuse it
        if (handlerThread == null) {
            handlerThread =
                    new HandlerThread("sensor_thread");
            // The thread must be started before getLooper, so that sensor events are delivered on it
            // instead of the main thread.
            handlerThread.start();
        }

        //Check if type of sensor is supported
        Sensor sensor =
                mSensorManager.getDefaultSensor(
                        Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            ToastFactory.makeErrorToast(this, "No sensor available"
                    , Toast.LENGTH_SHORT).show();
            // Track event
            MyApplication.getInstance().trackEvent("Sensor", "Checking sensor", "Track event sensor not available");
        } else {

            /*
                Register listener to handle system sensor events
                When the calling thread has no Looper (like in the
                main thread) a RuntimeException will be thrown when
                creating a Handler.
             */
            mSensorManager.registerListener(
                    this,
                    sensor,
                    SensorManager.SENSOR_DELAY_FASTEST,
                    new Handler(handlerThread.getLooper()));
        }

    }

    /**
     * Exponential smoothing: new = 0.1·input + 0.9·previous. From 9.8 with all-zero input, one
     * step gives 8.82, and the magnitude drops below 2.8 after 12 readings (9.8·0.9^12 ≈ 2.77).
     */
    private float[] applyLowPassFilter(float[] input) {

        // Low pass filter weights for the new value and the previous one
        float ALPHA_1 = 0.1f;
        float ALPHA_2 = 0.9f;

        // Initialize output array & calculation object
        float output[] = new float[3];

        if (gravity == null) {
            // The first reading seeds the filter unsmoothed. It is cloned because the framework
            // may reuse the event's values array.
            return input.clone();
        }

        // Apply low pass filter to remove high frequencies
        for (int i = 0; i < 3; i++) {
            output[i] = ALPHA_1 * input[i] + ALPHA_2 * gravity[i];
        }

        return output;
    }

    /**
     * Compares the magnitude of the smoothed vector with 2.8. At rest it reads about 9.8; in free
     * fall it approaches 0.
     */
    private boolean isFreeFalling() {

        // Sum = x^2 + y^2 + z^2
        if (gravity == null) {
            return false;
        }

        double sumOfSquares =
                gravity[0] * gravity[0] +
                        gravity[1] * gravity[1] +
                        gravity[2] * gravity[2];

        double squareRoot = Math.sqrt(sumOfSquares);

        // Free fall when the magnitude of the acceleration drops below the threshold
        return squareRoot < 2.8;
    }



                        /* **************************************************
                         *                                                 *
                         *                  OVERRIDE METHODS               *
                         *  **********************************************/
    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Stop listening and end the sensor thread, whether or not a fall was detected
        if (handlerThread != null) {
            mSensorManager.unregisterListener(this);
            handlerThread.quit();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        /*
            START_STICKY is used for services that are explicitly started
            and stopped as needed, while START_NOT_STICKY or START_REDELIVER_INTENT
            are used for services that should only remain running while
            processing any commands sent to them.
         */

        if (intent == null) {
            // Service was restarted without an intent
            ToastFactory.makeErrorToast(this,
                    "There was a problem! Try to set up again the trick.", Toast.LENGTH_SHORT)
                    .show();

            // A null intent means the system restarted the service after killing it. NOT_STICKY
            // stops any further automatic restarts.
            return START_NOT_STICKY;
        }

        if (intent.getAction() != null) {

            // The two actions are checked independently. Any other action leaves the service
            // running and sticky.
            if (intent.getAction().equals("start")) {
                startSensorListening();
            }

            if (intent.getAction().equals("stop")) {

                stopForeground(true);
                stopSelf();
            }
        }
        // If the process is killed, the system restarts the service with a null intent, which the
        // branch above handles.
        return START_STICKY;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // Filter raw sensor's data to get the gravity per axis
        if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Runs on the sensor handler thread, once per accelerometer event.
            gravity = applyLowPassFilter(event.values);
        }

        // Check if device is free falling
        if (isFreeFalling()) {
            // Unregister sensor listener & create new intent which will launch the trick screen
            mSensorManager.unregisterListener(this);

            // Intent to MagicTrick activity
            Intent alertIntent = new Intent(this, MagicTrick.class);

            // Start in a new task
            alertIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Pending intent to start the trick screen intent
            final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, alertIntent, 0);

            // Start trick screen activity with PendingIntent
            try {
                // Listening was unregistered just above, so the trick screen opens once per start
                // action. A canceled PendingIntent is only logged.
                pendingIntent.send();

            } catch (PendingIntent.CanceledException cie) {
                cie.printStackTrace();
            }
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Do something here if sensor accuracy changes.
    }

}
