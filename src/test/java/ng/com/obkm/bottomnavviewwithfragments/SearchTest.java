/*
 * Robolectric tests of the Search tab that point ConnectionClass at an in-memory H2 database
 * through the db.url system property. Before each test the database is emptied and rebuilt from
 * schema.sql on the classpath, the shared table name is set back to Shipments, and the Search tab
 * is opened in a fresh MainActivity. Tests insert rows through their own connection, press Find
 * and read the list adapter it leaves, or check the table checkbox and the airport spinners.
 */
package ng.com.obkm.bottomnavviewwithfragments;

import static ng.com.obkm.bottomnavviewwithfragments.HomeTest.assertRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Search tab of the started MainActivity, with H2 in SQL Server mode standing in for the database. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * DB_CLOSE_DELAY=-1 keeps the named in-memory database alive with no connection open, so the
     * app's own connections see the rows this test's connection wrote.
     */
    static final String H2_URL = "jdbc:h2:mem:shipments;MODE=MSSQLServer;DB_CLOSE_DELAY=-1";

    Connection db;
    View tab;

    @Before
    public void openSearchTab() throws Exception {
        Class.forName("org.h2.Driver");
        db = DriverManager.getConnection(H2_URL);
        Statement st = db.createStatement();
        // All tests share one named in-memory database in the JVM, so it is wiped and recreated
        // before each test.
        st.execute("DROP ALL OBJECTS");
        st.execute("RUNSCRIPT FROM 'classpath:schema.sql'");
        // Set before Find is pressed, because ConnectionClass reads db.url on every CONN() call.
        System.setProperty("db.url", H2_URL);
        // Globals is one shared instance for the process, so without this a Trips choice left by
        // an earlier test would carry over.
        Globals.getInstance().setTablename("Shipments");

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_search);
        shadowOf(Looper.getMainLooper()).idle();
        tab = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    @After
    public void close() throws Exception {
        // Clearing the property sends later tests back to ConnectionClass's default URL.
        System.clearProperty("db.url");
        db.close();
    }

    ListAdapter find() {
        // No looper idling follows the click: the adapter is read straight after it.
        tab.findViewById(R.id.Find).performClick();
        return ((ListView) tab.findViewById(R.id.shipment_list_list)).getAdapter();
    }

    @Test
    public void findListsShipmentsOrTripsWithTheirCustomers() throws Exception {
        Statement st = db.createStatement();
        st.execute("INSERT INTO customers VALUES (1, 'Jordan Blake'), (2, 'Sara Ali')");
        st.execute("INSERT INTO shipments VALUES (7, 1, '2018-01-01 10:30:00', 20, 'JED', 'PAR'),"
                + " (8, 2, '2018-02-03 08:00:00', 5, 'BER', 'HME')");
        st.execute("INSERT INTO Trips VALUES (3, 2, '2018-03-04 09:00:00', 10, 'PAR', 'JED')");

        ListAdapter shipments = find();
        assertEquals(2, shipments.getCount());
        // Rows show only the date part of the stored timestamp, the weight with a ' KG' suffix and
        // the id with '_S'. The customer name is looked up through the shipment's second column:
        // row 7 holds 1, which is the first customer.
        assertRow(shipments.getView(0, null, null), "JED", "2018-01-01", "20 KG", "PAR", "Jordan Blake", "7_S");
        assertRow(shipments.getView(1, null, null), "BER", "2018-02-03", "5 KG", "HME", "Sara Ali", "8_S");

        ((CheckBox) tab.findViewById(R.id.checkbox2)).setChecked(true);
        ListAdapter trips = find();
        assertEquals(1, trips.getCount());
        // With the box checked the query reads Trips, and ids end in '_T'; trip 3 holds customer
        // 2.
        assertRow(trips.getView(0, null, null), "PAR", "2018-03-04", "10 KG", "JED", "Sara Ali", "3_T");
    }

    @Test
    public void findWithTheDatabaseUnreachableShowsAnEmptyList() {
        // Port 1 on localhost is used so the connection fails; Find must then leave an empty list
        // rather than fail the test with an exception.
        System.setProperty("db.url", "jdbc:jtds:sqlserver://localhost:1/shipments");
        assertEquals(0, find().getCount());
    }

    @Test
    public void checkboxChoosesTheTable() {
        CheckBox box = (CheckBox) tab.findViewById(R.id.checkbox2);
        // The checkbox label follows the chosen table, and each toggle below writes the same name
        // into Globals.
        assertEquals("Shipments", box.getText().toString());

        box.setChecked(true);
        assertEquals("Trips", box.getText().toString());
        assertEquals("Trips", Globals.getInstance().getTablename());

        box.setChecked(false);
        assertEquals("Shipments", box.getText().toString());
        assertEquals("Shipments", Globals.getInstance().getTablename());
    }

    @Test
    public void spinnersOfferAirportsBehindAHint() {
        for (int id : new int[] {R.id.spinner5, R.id.spinner6}) {
            Spinner spinner = (Spinner) tab.findViewById(id);
            SpinnerAdapter airports = spinner.getAdapter();
            // Five entries: a hint at index 0, then four airport codes.
            assertEquals(5, airports.getCount());
            assertEquals("From(City/Country)*", airports.getItem(0));
            assertEquals("JED PAR HME BER", airports.getItem(1) + " " + airports.getItem(2) + " "
                    + airports.getItem(3) + " " + airports.getItem(4));
            // The hint row is disabled, so it cannot be picked.
            assertFalse(((ListAdapter) airports).isEnabled(0));
            assertTrue(((ListAdapter) airports).isEnabled(1));

            // Clearing toasts stops the second spinner's assertion from passing on the first
            // spinner's toast.
            ShadowToast.reset();
            spinner.setSelection(2);
            // The looper is run so the selection's toast is shown before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Selected : PAR", ShadowToast.getTextOfLatestToast());
        }
    }
}
