/*
 * Supplies a grid with one cell per entry of the names array, each cell showing that name and the
 * icon resource at the same index. The grid asks getCount for the size and getView for each
 * visible cell, passing back a recycled cell when it has one.
 */
package ng.com.obkm.bottomnavviewwithfragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One grid cell per name, showing the icon at the same index.
 */
public class GridAdapterMainList extends BaseAdapter {
    private final Context context;
    private final String[] names;
    /**
     * Indexed in step with names: getView reads icons[position] for every position below
     * names.length, so icons must be at least as long as names.
     */
    private final int[] icons;

    public GridAdapterMainList(Context context, String[] names, int[] icons) {
        this.context = context;
        this.names = names;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names the same cell only while the arrays stay
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new grid_item is inflated only when no recycled cell is offered; a reused cell keeps
        // its views and just gets new text and a new icon below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.grid_item_name)).setText(names[position]);
        ((ImageView) convertView.findViewById(R.id.grid_item_icon)).setImageResource(icons[position]);
        return convertView;
    }
}
