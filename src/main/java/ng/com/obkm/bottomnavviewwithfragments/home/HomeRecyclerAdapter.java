/*
 * Adapter that shows HomeItem rows in a RecyclerView using the same home_item layout as
 * CustomAdapter. onCreateViewHolder inflates a row and wraps it in a ViewHolder that keeps only
 * the root view. onBindViewHolder then looks up each child by id and fills it from the item at
 * that position. No click listeners are attached here, unlike in CustomAdapter.
 */
package ng.com.obkm.bottomnavviewwithfragments.home;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ng.com.obkm.bottomnavviewwithfragments.R;

public class HomeRecyclerAdapter extends RecyclerView.Adapter<HomeRecyclerAdapter.ViewHolder>{

    /**
     * Only the reference is stored, and getItemCount and onBindViewHolder read this list on every
     * call.
     */
    public List<HomeItem> home_list;

    public HomeRecyclerAdapter(List<HomeItem> home_list){

        this.home_list = home_list;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public int getItemCount() {
        return home_list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The holder caches only the root view, so every child is found again with findViewById on
        // each bind.
        HomeItem item = home_list.get(position);
        ((TextView) holder.mView.findViewById(R.id.from)).setText(item.getFrom());
        ((TextView) holder.mView.findViewById(R.id.to)).setText(item.getTo());
        ((TextView) holder.mView.findViewById(R.id.sender)).setText(item.getSender());
        ((TextView) holder.mView.findViewById(R.id.type)).setText(item.getType());
        ((TextView) holder.mView.findViewById(R.id.weight)).setText(item.getWeight());
        ((TextView) holder.mView.findViewById(R.id.hidden_value)).setText(item.getHidden_value());
        ((ImageView) holder.mView.findViewById(R.id.item_info)).setImageResource(item.getImageId());
    }


    /**
     * Keeps the row's root view so that onBindViewHolder can search it for the child views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private View mView;
        private TextView desc;
        private ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
        }

    }

}
