/*
 * Shows the provider choices and keeps each MailProvider's selected flag in step with an
 * EmailSelectionListener. The flag lives on the model objects themselves, so a tap flips it in
 * place and notifyItemChanged rebinds just that cell to redraw its check. Binding also reports:
 * every bind of a selected provider calls onEmailSelected. The listener therefore hears about
 * initial selections without any tap, and may hear the same selection many times as cells are
 * rebound.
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

import listener.EmailSelectionListener;
import model.MailProvider;

/**
 * A cell per mail provider: its icon, its name and a check shown while it is selected. A tap
 * toggles the selection and reports it to the listener; a provider bound as selected is reported
 * as selected.
 */
public class MailAccountAdapter extends RecyclerView.Adapter<MailAccountAdapter.ViewHolder> {
    private ArrayList<MailProvider> items;
    private final Context context;
    private final EmailSelectionListener listener;

    public MailAccountAdapter(ArrayList<MailProvider> items, Context context, EmailSelectionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public void setItems(ArrayList<MailProvider> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mail_provider, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MailProvider provider = items.get(position);
        holder.icon.setImageResource(provider.getIcon());
        holder.name.setText(provider.getName());
        // GONE rather than INVISIBLE, so an unselected cell leaves no space for the check.
        holder.check.setVisibility(provider.isSelected() ? View.VISIBLE : View.GONE);
        if (provider.isSelected()) {
            listener.onEmailSelected(provider.getId(), provider.getUrl());
        }
        holder.itemView.setOnClickListener(v -> {
            // The flag is flipped before the report, so the branch below sends the new state; a
            // provider that was selected is reported through onEmailDeselected.
            provider.setSelected(!provider.isSelected());
            if (provider.isSelected()) {
                listener.onEmailSelected(provider.getId(), provider.getUrl());
            } else {
                listener.onEmailDeselected(provider.getId());
            }
            // Rebinding this cell runs the bind-time report again, so a newly selected provider
            // reaches onEmailSelected twice: once here and once from the bind.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final ImageView check;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.providerIcon);
            name = view.findViewById(R.id.providerName);
            check = view.findViewById(R.id.providerCheck);
        }
    }
}
