/*
 * Search screen that reads rows from a SQL database over JDBC and lists them with CustomAdapter.
 * onCreateView connects the Find button to find. It also sets up a checkbox that writes "Trips" or
 * "Shipments" into the shared Globals table name, and two airport spinners that share one adapter
 * whose first entry is a disabled hint. find reads the table name back from Globals, runs a join
 * query with customers, turns each result row into a DataModel, and puts a new adapter on the
 * list. Choosing a spinner entry only raises a toast.
 */
package ng.com.obkm.bottomnavviewwithfragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;

import ng.com.obkm.bottomnavviewwithfragments.home.CustomAdapter;
import ng.com.obkm.bottomnavviewwithfragments.home.DataModel;

public class searchFragment extends Fragment  {
    private Context globalContext = null;
    Toolbar appbar;
    ListView listView;
    String tablename="";
    int imageIndex=0;
    /**
     * Shared singleton: the checkbox listener writes the table name here and find reads it back,
     * so the checkbox choice reaches find only through Globals.
     */
    Globals g= Globals.getInstance();
    String id="";
    /**
     * Each search replaces it.
     */
    private CustomAdapter adapter;
    public   searchFragment (){
}
    /**
     * Working fields that are overwritten for each result row in find; after a search they hold
     * the values of the last row read.
     */
    String fromdate;
    String todate;
    String cancarry;
    String fromt;
    String tot;
    String flightno;
    String customername;
    String customerid;
    ArrayList<DataModel> dataModels;
    CheckBox C;
    EditText mEditText;
    Button find;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        listView = (ListView) view.findViewById(R.id.shipment_list_list);
        globalContext=getActivity();
        ((Button) view.findViewById(R.id.Find)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                find(v);
            }
        });


        // spinner
        final Spinner spinner = (Spinner) view.findViewById(R.id.spinner5);
        final Spinner spinner2 = (Spinner) view.findViewById(R.id.spinner6);


        ((CheckBox) view.findViewById(R.id.checkbox2)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(buttonView.isChecked())
                {
                    g.setTablename("Trips");
                    buttonView.setText("Trips");
                }
                else {
                    buttonView.setText("Shipments");
                    g.setTablename("Shipments");
                }

            }
        });

        ArrayList<String> airportlist;
        // Index 0 is a hint label; isEnabled below blocks it, and the spinner listeners show a
        // toast only for i greater than 0.
        String[] Airports = { "From(City/Country)*","JED", "PAR", "HME", "BER" };

        airportlist = new ArrayList<>(Arrays.asList(Airports));
        // Each entry is drawn with the spinner_item layout, using its TextView R.id.marwan for the
        // text, and this single adapter instance serves both spinners.
        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item,R.id.marwan, airportlist) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) v.findViewById(R.id.marwan);
                if (position == 0) {
                    tv.setTextColor(Color.BLACK);
                }
                else {
                    tv.setTextColor(Color.BLACK);
                }
                return v;
            }

            // The first entry is only a hint and cannot be picked
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                }
                else {
                    return true;
                }
            }
        };
        // Drop-down rows use the same layout as the closed spinner, so getDropDownView finds the
        // same TextView id.
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinner.setAdapter(spinnerArrayAdapter);
        spinner2.setAdapter(spinnerArrayAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                String selectedItemText = (String) parent.getItemAtPosition(i);
                // If user change the default selection, a toast is shown
                if (i > 0) {
                    Toast.makeText(getContext(), "Selected : " + selectedItemText, Toast.LENGTH_SHORT).show();
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                String selectedItemText = (String) parent.getItemAtPosition(i);
                // If user change the default selection, a toast is shown
                if (i > 0) {
                    Toast.makeText(getContext(), "Selected : " + selectedItemText, Toast.LENGTH_SHORT).show();
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        return view;
    }
    /**
     * Rebuilds the whole result list on every press. If any step throws, the error is printed and
     * shown in a toast, and the list shows only the rows read before the failure, or none.
     */
    public void find(View view) {
        // Both entries are the same drawable, and imageIndex is 0 here, so each row gets the first
        // one.
        Integer[] imageId = {R.drawable.ic_open_box, R.drawable.ic_open_box};
        // A new list is made on each press, so rows from earlier searches never build up.
        dataModels = new ArrayList<>();
        ConnectionClass c=new ConnectionClass();
        Connection con = null;
        try {

            // If CONN throws, con stays null, and the null check in finally relies on that.
            con = c.CONN();
            Statement stmt = con.createStatement();

            ResultSet rst;
            tablename=g.getTablename();

            // Only a value equal to "Shipments" under this == test runs the shipments query, and
            // any other value, including Trips, runs the Trips query. The same test is repeated
            // for each row to choose column names, so the two checks always agree.
            if(tablename=="Shipments")
            {

                // The converted date is aliased fromdate and placed ahead of *, which also returns
                // a fromdate column. JDBC's lookup by name returns the first matching column, so
                // the getString("fromdate") below reads the date-only value.
                rst = stmt.executeQuery("select Convert(date, fromdate)fromdate, * from shipments inner join customers on Customers.id=shipments.customerid");
            }
            else
            {
                rst = stmt.executeQuery("select Convert(date, fromdate)fromdate,* from Trips inner join customers on Customers.id=Trips.customerid");
            }
            // Each row becomes one DataModel, and next returns false after the last row, or at
            // once when the query returns no rows.
            while (rst.next()) {
                fromdate=rst.getString("fromdate");
                if(tablename=="Shipments")
                {
                    // The suffix marks the source table, so row id 7 becomes "7_S" here or "7_T"
                    // in the Trips branch. The result is stored as hidden_value, which the
                    // adapter's Request button shows.
                    id=rst.getString("id")+"_S";
                    // The two tables name these columns differently: weights, froms and tos here,
                    // and cancarry, fromt and tot for Trips.
                    cancarry=rst.getString("weights");
                    fromt=rst.getString("froms");
                    tot=rst.getString("tos");
                }
                else
                {
                    id=rst.getString("id")+"_T";
                    cancarry=rst.getString("cancarry");
                    fromt=rst.getString("fromt");
                    tot=rst.getString("tot");
                }
                customerid=rst.getString("customerid");
                customername=rst.getString("name");

                // " KG" is appended to the weight text, so "20" becomes "20 KG", and a null column
                // gives "null KG". The fetched date goes into the type slot, and the id goes into
                // hidden_value.
                dataModels.add(new DataModel(fromt, fromdate, cancarry+" KG", "September 23, 2008", tot, customername, imageId[imageIndex], id));
            }
        } catch (Exception e) {
            System.err.println("Got an exception! ");
            System.err.println(e.getMessage());
            // The error text is also shown on screen, so a failed search is visible to the user
            // and not only in the log.
            Toast.makeText(globalContext, "Search failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
        } finally {
            // Closing the connection also closes its statement and result set.
            try { if (con != null) con.close(); } catch (Exception e) { }
        }
        // This runs after a failure as well, so every press replaces the list's adapter, and the
        // old adapter is dropped.
        adapter= new CustomAdapter(dataModels,globalContext);

        listView.setAdapter(adapter);

        // Tapping a whole row does nothing; only the child views that CustomAdapter wires respond
        // to taps.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }

}
