/*
 * Shows the launcher layout and swaps fragments into its container as bottom-navigation items are
 * picked: Home puts in a new HomeFragment, Search a new searchFragment. Each pick builds a fresh
 * fragment and replaces whatever the container held. On a first start the code selects Home
 * itself, which goes through the same listener, so the listener has to be set before that call.
 */
package ng.com.obkm.bottomnavviewwithfragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import ng.com.obkm.bottomnavviewwithfragments.home.HomeFragment;

/**
 * Launcher screen. The bottom navigation swaps the Home list and the Search tab in the container.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Any other menu id returns false, so the navigation bar does not mark that item
                // as selected.
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        show(new HomeFragment());
                        return true;
                    case R.id.navigation_search:
                        show(new searchFragment());
                        return true;
                }
                return false;
            }
        });
        // The fragment manager restores the shown tab after a configuration change.
        if (savedInstanceState == null) {
            navigation.setSelectedItemId(R.id.navigation_home);
        }
    }

    private void show(Fragment fragment) {
        // commit() schedules the swap on the main thread rather than running it at once, which is
        // why the tests idle the main looper before looking at the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
