/*
 * Binds a list of DataModel rows to the home_item layout for a ListView and reacts to taps on
 * three views in each row. getView inflates a row only when no recycled view is passed in, caches
 * its child views in a ViewHolder kept as the row's tag, then fills them from the item at that
 * position. Each tappable child gets this adapter as its click listener and the row position as
 * its tag, and onClick reads that tag back to find the item.
 */
package ng.com.obkm.bottomnavviewwithfragments.home;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ng.com.obkm.bottomnavviewwithfragments.R;

public class CustomAdapter extends ArrayAdapter<DataModel> implements View.OnClickListener {

    /**
     * The same list handed to the superclass; getItemCount reads its size directly rather than
     * going through getCount.
     */
    private ArrayList<DataModel> dataSet;
    Context mContext;
    // View lookup cache
    private static class ViewHolder {
        TextView from;
        TextView txtType;
        TextView txtWeight;
        TextView to;
        TextView sender;
        TextView hidden_value;

        Button Request;
        ImageView info;
    }

    public int getItemCount() {
        return dataSet.size();
    }

    public CustomAdapter(ArrayList<DataModel> data, Context context) {
        super(context, R.layout.home_item, data);
        this.dataSet = data;
        this.mContext=context;

    }

    @Override
    public void onClick(View v) {

        // Only views whose tag getView set to an Integer position may use this listener, because
        // the cast and unboxing depend on that tag.
        int position=(Integer) v.getTag();
        DataModel dataModel=getItem(position);

        // The clicked view's id picks what the Snackbar shows: the item_info icon and the from
        // text show the feature text, and the Request button shows from followed by hidden_value,
        // so "JED" and "0" give "JED0".
        switch (v.getId())
        {
            case R.id.item_info:
                Snackbar.make(v, "Release date " +dataModel.getFeature(), Snackbar.LENGTH_LONG)
                        .setAction("No action", null).show();
                Bundle bundle = new Bundle();
                bundle.putInt("status", 1);

                break;
            case R.id.from:
                Snackbar.make(v, "Release dateeeee " +dataModel.getFeature(), Snackbar.LENGTH_LONG)
                        .setAction("No action", null).show();

                break;
            case R.id.Request:
                Snackbar.make(v, "Release date " +dataModel.getFrom()+dataModel.getHidden_value(), Snackbar.LENGTH_LONG)
                        .setAction("No action", null).show();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("status", 1);
                bundle1.putString("id",dataModel.getHidden_value());
                break;

        }
    }

    private int lastPosition = -1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        DataModel dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag
        // Inflate and look up children only for a fresh row; a recycled convertView already
        // carries its ViewHolder in its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.home_item, parent, false);
            viewHolder.from = (TextView) convertView.findViewById(R.id.from);
            viewHolder.txtType = (TextView) convertView.findViewById(R.id.type);
            viewHolder.txtWeight = (TextView) convertView.findViewById(R.id.weight);
            viewHolder.info = (ImageView) convertView.findViewById(R.id.item_info);
            viewHolder.to = (TextView) convertView.findViewById(R.id.to);
            viewHolder.sender = (TextView) convertView.findViewById(R.id.sender);
            viewHolder.Request = (Button) convertView.findViewById(R.id.Request);
            viewHolder.hidden_value = (TextView) convertView.findViewById(R.id.hidden_value);

            // Stores the holder on the row so the else branch below can fetch it when this view is
            // handed back for reuse.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        lastPosition = position;
        // Every field is set on each call, including for reused rows, so no text or image from the
        // row's previous item stays visible.
        viewHolder.from.setText(dataModel.getFrom());
        viewHolder.to.setText(dataModel.getTo());
        viewHolder.sender.setText(dataModel.getSender());
        viewHolder.txtType.setText(dataModel.getType());
        viewHolder.txtWeight.setText(dataModel.getWeight());
        viewHolder.hidden_value.setText(dataModel.getHidden_value());
        viewHolder.info.setImageResource(dataModel.getImageId());
        // The listener and position tag are set again on each bind, because a recycled row may
        // have shown a different position earlier; onClick reads this tag.
        viewHolder.info.setOnClickListener(this);
        viewHolder.info.setTag(position);
        viewHolder.from.setOnClickListener(this);
        viewHolder.from.setTag(position);
        viewHolder.Request.setOnClickListener(this);
        viewHolder.Request.setTag(position);
        // Return the completed view to render on screen
        return convertView;
    }
}
