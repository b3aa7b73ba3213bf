/*
 * Binds a list of CatalogItem providers to card views, each with a name, a description, a tappable
 * link and a select button. Click listeners are attached once, when a holder is created, and read
 * the holder's current providerId and link text at click time. A recycled card therefore needs no
 * new listeners. setItems replaces the list and redraws every card; the select button hands the id
 * to the owning ProviderListFragment.
 */
package com.qualevel.stbemu.gui.masters;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualevel.stbemu.catalog.model.CatalogItem;
import com.tvge.iptvstore.com.R;

import java.util.ArrayList;
import java.util.List;

class ProvidersAdapter extends RecyclerView.Adapter {

    static class ProviderViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name;
        TextView description;
        ImageButton selectButton;
        TextView link;
        /**
         * Set on each bind so the shared select listener sends the id of the item currently shown.
         */
        Long providerId;
        ProviderViewHolder(View itemView) { super(itemView); }
    }

    /**
     * Starts empty, so getItemCount is 0 until the fetch finishes.
     */
    private List<CatalogItem> items = new ArrayList<>();

    /** Gets the provider chosen with a card's select button. */
    ProviderListFragment owner;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns a ProviderViewHolder.
        bindViewHolder((ProvidersAdapter.ProviderViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
       return createProviderViewHolder(viewGroup, i);
    }

    public ProviderViewHolder createProviderViewHolder(ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.iptv_provider_card, viewGroup, false);
        final ProviderViewHolder viewHolder = new ProviderViewHolder(view);
        viewHolder.logo = (ImageView) view.findViewById(R.id.providers_logo);
        viewHolder.name = (TextView) view.findViewById(R.id.providers_name);
        viewHolder.description = (TextView) view.findViewById(R.id.providers_description);
        viewHolder.selectButton = (ImageButton) view.findViewById(R.id.select_profile_btn);
        viewHolder.link = (TextView) view.findViewById(R.id.providers_link);
        viewHolder.link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the URL from the link's current text, which is the itemUrl of the item
                // last bound to this holder.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewHolder.link.getText().toString()));
                v.getContext().startActivity(intent);
            }
        });
        // owner is read at click time; ProviderListFragment sets it right after constructing the
        // adapter.
        viewHolder.selectButton.setOnClickListener(v -> owner.selectProvider(viewHolder.providerId));
        return viewHolder;
    }

    public void bindViewHolder(ProviderViewHolder viewHolder, int i) {
        CatalogItem catalogItem = items.get(i);
        viewHolder.providerId = catalogItem.itemId;
        viewHolder.name.setText(catalogItem.itemName);
        viewHolder.description.setText(catalogItem.itemDescription);
        viewHolder.link.setText(catalogItem.itemUrl);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    void setItems(List<CatalogItem> items) {
        // Keeps the caller's list itself, not a copy, and redraws every card.
        this.items = items;
        notifyDataSetChanged();
    }

}
