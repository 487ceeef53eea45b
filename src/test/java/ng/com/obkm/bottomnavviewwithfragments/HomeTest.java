/*
 * Robolectric tests of the Home tab: the shipment list in a started MainActivity, the snackbars
 * its row views show when tapped, and a RecyclerView fed by HomeRecyclerAdapter. The static
 * helpers text and assertRow are also imported by the other test classes to read row fields.
 */
package ng.com.obkm.bottomnavviewwithfragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import ng.com.obkm.bottomnavviewwithfragments.home.HomeItem;
import ng.com.obkm.bottomnavviewwithfragments.home.HomeRecyclerAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Throws a NullPointerException if the id is missing from the row, and a ClassCastException if
     * the view is not a TextView.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Checks a home_item row's origin, date, weight, destination, sender and hidden id, in that order. */
    static void assertRow(View row, String... fields) {
        // Only the first fields.length ids are checked, so a caller may pass fewer than six values
        // but no more than six.
        int[] ids = {R.id.from, R.id.type, R.id.weight, R.id.to, R.id.sender, R.id.hidden_value};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(fields[i], text(row, ids[i]));
        }
    }

    @Test
    public void startShowsSampleShipmentsAndSearchTabSwitches() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The list belongs to the Home fragment, which is already in place because MainActivity
        // selects Home on a first start.
        ListView list = (ListView) activity.findViewById(R.id.shipment_list_list);

        assertEquals("Shipments", activity.getTitle().toString());
        assertEquals(16, list.getAdapter().getCount());
        // getChildAt indexes laid-out rows, so this relies on setupActivity having laid out the
        // list.
        assertRow(list.getChildAt(0), "JED", "01/01/2018", "1 KG", "M", "Jordan Blake", "0");

        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_search);
        // The fragment replace is committed asynchronously, so the main looper must run before the
        // container holds the new fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof searchFragment);
    }

    @Test
    public void rowTapsShowSnackbars() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Index 1 picks the second laid-out row; the three taps below hit its info view, its
        // origin field and its Request view.
        View row = ((ListView) activity.findViewById(R.id.shipment_list_list)).getChildAt(1);

        assertEquals("Release date September 23, 2008", tap(activity, row.findViewById(R.id.item_info)));
        assertEquals("Release dateeeee September 23, 2008", tap(activity, row.findViewById(R.id.from)));
        assertEquals("Release date JED0", tap(activity, row.findViewById(R.id.Request)));
    }

    /** Taps the view and returns the text of the Snackbar it shows, letting the Snackbar go after. */
    static String tap(MainActivity activity, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = text(activity.getWindow().getDecorView(), android.support.design.R.id.snackbar_text);
        // Moving the clock ten seconds lets this Snackbar time out, so the next lookup of
        // snackbar_text does not find it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return shown;
    }

    @Test
    public void recyclerShowsOneRowPerHomeItem() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // A RecyclerView built directly in the test exercises HomeRecyclerAdapter on its own,
        // apart from the Home tab's ListView.
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new HomeRecyclerAdapter(Arrays.asList(
                new HomeItem("JED", "01/01/2018", "1 KG", "soon", "M", "Jordan Blake", R.drawable.ic_open_box, "0"),
                new HomeItem("PAR", "02/02/2018", "3 KG", "soon", "BER", "Sara Ali", R.drawable.ic_open_box, "1"))));
        activity.setContentView(recycler);
        // An explicit measure and layout at 480 by 800 px makes the RecyclerView create its rows
        // now; without them getChildCount would still be 0.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);

        assertEquals(2, recycler.getChildCount());
        // The 'soon' value and the drawable have no slot among assertRow's six ids, so they reach
        // the adapter but are not checked.
        assertRow(recycler.getChildAt(1), "PAR", "02/02/2018", "3 KG", "BER", "Sara Ali", "1");
    }
}
