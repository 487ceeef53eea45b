/*
 * Robolectric tests of the waitme menu screen. They cover its four-cell shortcut grid and the
 * activities two cells start, and the battery readout and low-battery notification driven by
 * ACTION_BATTERY_CHANGED broadcasts. They also cover the shake-to-hug dialog fed by simulated
 * accelerometer events, and the SensorService that the menu starts once set up and stops when
 * destroyed.
 */
package ng.com.obkm.bottomnavviewwithfragments;

import static ng.com.obkm.bottomnavviewwithfragments.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.GridView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class WaitmeTest {

    @Test
    public void gridShortcutsOpenTheirScreens() {
        waitme menu = Robolectric.setupActivity(waitme.class);
        GridView grid = (GridView) menu.findViewById(R.id.gridView_items);
        ListAdapter cells = grid.getAdapter();
        assertEquals(4, cells.getCount());
        // getView is called with no recycled cell, so each call inflates a fresh one.
        assertEquals("Books", text(cells.getView(0, null, grid), R.id.grid_item_name));
        assertEquals("Photos", text(cells.getView(1, null, grid), R.id.grid_item_name));
        assertEquals("Calendar", text(cells.getView(2, null, grid), R.id.grid_item_name));
        assertEquals("Location", text(cells.getView(3, null, grid), R.id.grid_item_name));

        // Position 2 is the Calendar cell, which must open TimelineTest; position 3, Location,
        // must start waitme itself again.
        grid.performItemClick(null, 2, 2);
        // getNextStartedActivity removes the oldest recorded start, so each assertion sees the
        // start from the click just before it.
        assertEquals(TimelineTest.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        grid.performItemClick(null, 3, 3);
        assertEquals(waitme.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void batteryLevelIsShownAndLowBatteryNotifies() {
        waitme menu = Robolectric.setupActivity(waitme.class);
        NotificationManager notifications = (NotificationManager) menu.getSystemService(Context.NOTIFICATION_SERVICE);

        // The broadcast reaches the menu's receiver once the looper idles; at 55 the text updates
        // and no notification may be posted.
        menu.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 55));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("55%", text(menu.getWindow().getDecorView(), R.id.editText));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // At level 5 the text updates again, and the first posted notification must be the
        // low-battery warning.
        menu.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 5));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5%", text(menu.getWindow().getDecorView(), R.id.editText));
        Notification low = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("BOO!", low.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Please Recharge Me, Jordan will Worry about you!", low.extras.getString(Notification.EXTRA_TEXT));
    }

    /** Sends three readings 100 ms apart, each with the given sideways acceleration. */
    static void move(ShadowSensorManager sensors, Sensor accelerometer, float sideways) {
        // The sideways value alternates sign from reading to reading and z equals gravity. With 0
        // the magnitude is exactly gravity and no movement counts. With 25 each reading is about
        // 17 m/s² off gravity, over ShakeListener's threshold.
        for (int i = 0; i < 3; i++) {
            // Timestamps are in nanoseconds: 0, 100 and 200 ms, all inside one one-second shake
            // window.
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[] {i % 2 == 0 ? sideways : -sideways, 0f, SensorManager.GRAVITY_EARTH})
                    .setTimestamp(i * 100_000_000L).build());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shakeSendsAHugOnlyWhileInFront() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is added before the activity is set up, so that a lookup of the
        // default accelerometer on resume finds it.
        sensors.addSensor(accelerometer);
        ActivityController<waitme> controller = Robolectric.buildActivity(waitme.class).setup();

        // Still readings must bring up no dialog.
        move(sensors, accelerometer, 0f);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // While paused the menu must not react: the same strong readings that bring up the dialog
        // after resume show none here.
        controller.pause();
        move(sensors, accelerometer, 25f);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        controller.resume();
        move(sensors, accelerometer, 25f);
        AlertDialog hug = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("A Hug has been Sent!", shadowOf(hug).getMessage().toString());
        // The hug must also vibrate for 100 ms.
        assertEquals(100, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void sensorServiceRunsWithTheMenu() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<waitme> controller = Robolectric.buildActivity(waitme.class).setup();
        // setup() takes the activity through create, start and resume, after which SensorService
        // must have been started.
        assertEquals(SensorService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        controller.destroy();
        // Destroying the menu must stop the same service.
        assertEquals(SensorService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
