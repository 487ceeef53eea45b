package ng.com.obkm.bottomnavviewwithfragments;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Background service that the menu screen starts and stops. It stays started until stopped.
 */
public class SensorService extends Service {

    public SensorService() {
    }

    public SensorService(Context applicationContext) {
        super();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
