/*
 * Binds stored items into a grid of cells. The owner supplies the list, an icon table and a
 * NavigationListener, and replaces the list through updateList. Each bind looks up the cell's icon
 * by the item's numeric id and wires a tap to the listener. Because the id is an index into the
 * icon table, the table must hold an entry for every id that can be stored.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmevan.login.emailapp.R;

import java.util.ArrayList;

import listener.NavigationListener;
import model.ItemModel;

/**
 * A cell per stored item: the icon at the item's id in iconIds and its name. A tap opens the
 * item's site through the listener.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    private final Context context;
    /**
     * This field is not final because updateList swaps in a whole new list and redraws every cell.
     * Edits made afterwards to the old list object are not seen here.
     */
    private ArrayList<ItemModel> items;
    private final ArrayList<Integer> iconIds;
    private final NavigationListener listener;

    public ItemAdapter(Context context, ArrayList<ItemModel> items, ArrayList<Integer> iconIds, NavigationListener listener) {
        this.context = context;
        this.items = items;
        this.iconIds = iconIds;
        this.listener = listener;
    }

    public void updateList(ArrayList<ItemModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_site, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemModel item = items.get(position);
        // The id string is parsed as an index, so id "3" shows iconIds.get(3). A non-numeric id
        // throws NumberFormatException, and an id past the table's end throws
        // IndexOutOfBoundsException.
        holder.icon.setImageResource(iconIds.get(Integer.parseInt(item.getId())));
        holder.name.setText(item.getName());
        // The position is read when the cell is tapped, not when it was bound, so it follows any
        // moves made since the bind.
        holder.itemView.setOnClickListener(v ->
                listener.openSite(item.getName(), item.getUrl(), holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.siteIcon);
            name = view.findViewById(R.id.siteName);
        }
    }
}
