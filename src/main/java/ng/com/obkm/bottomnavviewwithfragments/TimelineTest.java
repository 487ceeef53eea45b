package ng.com.obkm.bottomnavviewwithfragments;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The screen that the menu's Calendar shortcut opens.
 */
public class TimelineTest extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeline_test);
    }
}
