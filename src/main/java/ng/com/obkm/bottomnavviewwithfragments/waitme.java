/*
 * Activity that starts SensorService if it is not already running, shows a dialog with a short
 * vibration when ShakeListener reports a shake, offers a grid whose first four positions open
 * activities, and displays the battery level. onCreate sets all of this up. onResume and onPause
 * resume and pause the shake listener. onDestroy stops the service and unregisters the battery
 * receiver that onCreate registered. That receiver posts a notification whenever the reported
 * level is below 10.
 */
package ng.com.obkm.bottomnavviewwithfragments;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

public class waitme extends AppCompatActivity {
    Context ctx;

    /**
     * Created only so its class can be used for the service intent and for the running check.
     */
    private SensorService mSensorService;
    Intent mServiceIntent;
    public Context getCtx() {
        return ctx;
    }

    EditText edtuserid,edtpass;
    Button btnlogin;

    SharedPreferences sharedPreferences;

    ConnectionClass connectionClass;



    private String SessionUserCode = "0";


    private ShakeListener mShaker;
    private static  final  int NOTIFY_ME_ID=1337;
    Context context;

    private TextView batteryLevelText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waitme);
        // Start the background service unless it is already running
        ctx = this;
        // Android creates its own service instance when startService runs, so this object is used
        // only for getClass.
        mSensorService = new SensorService(getCtx());
        mServiceIntent = new Intent(getCtx(), mSensorService.getClass());
        if (!isMyServiceRunning(mSensorService.getClass())) {
            startService(mServiceIntent);
        }
        final Vibrator vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        context=this;
        mShaker = new ShakeListener(this);
        mShaker.setOnShakeListener(new ShakeListener.OnShakeListener () {
            public void onShake()
            {
                // The vibration lasts 100 milliseconds.
                vibe.vibrate(100);
                new AlertDialog.Builder(context)
                        .setPositiveButton(android.R.string.ok, null)
                        .setMessage("A Hug has been Sent!")
                        .show();
            }
        });


        GridView gridView = (GridView) findViewById(R.id.gridView_items);

        String[] items =  getResources().getStringArray(R.array.items_name);

        // Icons are matched to item names by position; the adapter is given four icons.
        gridView.setAdapter(new GridAdapterMainList(context,items,  new int[]{R.drawable.ic_books, R.drawable.photos, R.drawable.ic_calender, R.drawable.location}));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try {

                    // Positions 0, 1 and 3 start waitme again, position 2 opens TimelineTest, and
                    // any other position does nothing.
                    switch (i) {
                        case 0:
                            startActivity(new Intent(context, waitme.class));
                            break;
                        case 1:
                            startActivity(new Intent(context, waitme.class));
                            break;
                        case 2:
                            startActivity(new Intent(context, TimelineTest.class));
                            break;
                        case 3:
                            startActivity(new Intent(context, waitme.class));
                            break;
                    }

                } catch (Exception ex) {
                    System.err.println("Got an exception! ");
                }
            }
        });
        batteryLevelText=(TextView) findViewById(R.id.editText);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state right away, and the text is filled without waiting for a change.
        this.registerReceiver(this.mBatInfoReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context arg0, Intent intent) {
            // level defaults to 0 when the extra is missing, and a 0 would count as low below.
            int level = intent.getIntExtra("level", 0);
            if(level<10)
            {
                NotificationCompat.Builder builder =
                        new NotificationCompat.Builder(waitme.this)
                                .setSmallIcon(R.drawable.boooooo)
                                .setContentTitle("BOO!")
                                .setContentText("Please Recharge Me, Jordan will Worry about you!");

                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                // Using the fixed id 2 means repeated low readings update a single notification
                // instead of stacking new ones.
                notificationManager.notify( 2, builder.build());
            }
    // The text is updated on every broadcast, not only on low readings; a level of 57 shows as
    // "57%".
    batteryLevelText.setText(level+"%");
        }


    };

    @Override
    public void onResume() {
        // Shake detection runs only while the activity is in the foreground, between onResume and
        // onPause.
        mShaker.resume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mShaker.pause();
        super.onPause();
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service, and the match compares fully qualified
        // class names.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.i ("isMyServiceRunning?", true+"");
                return true;
            }
        }
        Log.i ("isMyServiceRunning?", false+"");
        return false;
    }

    @Override
    protected void onDestroy() {
        // The service started and the receiver registered in onCreate end with this activity.
        stopService(mServiceIntent);
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this depends on onCreate having reached registerReceiver.
        unregisterReceiver(mBatInfoReceiver);
        Log.i("MAINACT", "onDestroy!");
        super.onDestroy();

    }
}
