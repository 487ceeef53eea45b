/*
 * Shows the Shipments screen. onCreateView inflates the layout, sets the activity title, builds a
 * fixed list of sixteen identical sample DataModel rows and gives that list to a new CustomAdapter
 * on the ListView. The list and the adapter are rebuilt on every onCreateView, so each time the
 * view is recreated it starts again from the same sample data.
 */
package ng.com.obkm.bottomnavviewwithfragments.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import ng.com.obkm.bottomnavviewwithfragments.R;

public class HomeFragment extends Fragment {
    ListView listView;
    private Context globalContext = null;
    /**
     * Each onCreateView replaces it.
     */
    private CustomAdapter adapter;
    /**
     * Both entries are the same drawable, and only index 0 is used below.
     */
    Integer[] imageId = {R.drawable.ic_open_box,R.drawable.ic_open_box};
    ArrayList<DataModel> dataModels;
    public HomeFragment() {
// Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        getActivity().setTitle("Shipments");
        // The activity is kept as the context that CustomAdapter uses to inflate its rows.
        this.globalContext = getActivity();
        listView=(ListView)view.findViewById(R.id.shipment_list_list);
        // A new list is created on each call, so recreating the view never adds a second set of
        // rows to the old ones.
        dataModels= new ArrayList<>();
        // Arguments follow the DataModel constructor order: from, type, weight, feature, to,
        // sender, image id, hidden_value. The date-like text therefore goes into type, and "0"
        // goes into hidden_value.
        dataModels.add(new DataModel("JED", "01/01/2018", "1 KG" ,"September 23, 2008", "M", "Jordan Blake", imageId[0] ,"0"));
        dataModels.add(new DataModel("JED", "01/01/2018", "1 KG", "September 23, 2008", "M", "Jordan Blake", imageId[0] ,"0"));

        dataModels.add(new DataModel("JED", "01/01/2018", "1 KG","September 23, 2008", "M", "Jordan Blake", imageId[0] ,"0"));
        dataModels.add(new DataModel("JED", "01/01/2018", "1 KG","September 23, 2008", "M", "Jordan Blake", imageId[0] ,"0"));
        dataModels.add(new DataModel("JED", "01/01/2018", "1 KG","September 23, 2008", "M", "Jordan Blake", imageId[0] ,"0"));
        dataModels.add(new DataModel("JED", "01/01/2018", "1 KG","September 23, 2008", "M", "Jordan Blake", imageId[0] ,"0"));


         dataModels.add(new DataModel("JED", "01/01/2018", "1 KG", "September 23, 2008", "M", "Jordan Blake", imageId[0] ,"0"));

          dataModels.add(new DataModel("JED", "01/01/2018", "1 KG", "September 23, 2008", "M", "Jordan Blake", imageId[0] ,"0"));
          dataModels.add(new DataModel("JED", "01/01/2018", "1 KG", "September 23, 2008", "M", "Jordan Blake", imageId[0] ,"0"));
          dataModels.add(new DataModel("JED", "01/01/2018", "1 KG",  "September 23, 2008", "M", "Jordan Blake", imageId[0] ,"0"));

          dataModels.add(new DataModel("JED", "01/01/2018", "1 KG",  "September 23, 2008", "M", "Jordan Blake", imageId[0] ,"0"));
          dataModels.add(new DataModel("JED", "01/01/2018", "1 KG",  "September 23, 2008", "M", "Jordan Blake", imageId[0] ,"0"));
          dataModels.add(new DataModel("JED", "01/01/2018", "1 KG",  "September 23, 2008", "M", "Jordan Blake", imageId[0] ,"0"));
          dataModels.add(new DataModel("JED", "01/01/2018", "1 KG",  "September 23, 2008", "M", "Jordan Blake", imageId[0] ,"0"));

           dataModels.add(new DataModel("JED", "01/01/2018", "1 KG",  "September 23, 2008", "M", "Jordan Blake", imageId[0] ,"0"));
           dataModels.add(new DataModel("JED", "01/01/2018", "1 KG", "September 23, 2008", "M", "Jordan Blake", imageId[0] ,"0"));



// Setting the adapter makes the ListView ask CustomAdapter.getView for each visible row.
adapter= new CustomAdapter(dataModels,globalContext);
listView.setAdapter(adapter);
        // Prints 16, the number of rows added above, to standard output.
        System.out.println(adapter.getItemCount());
        return view;
    }

}
