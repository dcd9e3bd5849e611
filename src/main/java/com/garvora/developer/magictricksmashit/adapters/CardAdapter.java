/*
 * Binds Card objects to list rows and turns a tap on a row into an armed trick. onBindViewHolder
 * looks up the row's mipmap from the card's image name. The tap listener it installs looks up the
 * "_trick" mipmap the same way, stores that id in TrickState and sends FreeFallService the "start"
 * action. Both lookups go through mipmapId, so a name with no matching mipmap gives 0 and not an
 * exception.
 */
package com.garvora.developer.magictricksmashit.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvora.developer.magictricksmashit.R;
import com.garvora.developer.magictricksmashit.Services.FreeFallService;
import com.garvora.developer.magictricksmashit.models.Card;
import com.garvora.developer.magictricksmashit.utils.TrickState;

import java.util.ArrayList;

/**
 * Shows each card back with its name. Picking one arms the trick: its "_trick" image goes to
 * TrickState and FreeFallService starts waiting for the fall.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    /**
     * The caller's list itself, not a copy; getItemCount and onBindViewHolder read it on every
     * call.
     */
    private final ArrayList<Card> cards;

    public CardAdapter(ArrayList<Card> cards) {
        this.cards = cards;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Card card = cards.get(position);
        final Context context = holder.itemView.getContext();
        // For image "aviator_red" the row shows R.mipmap.aviator_red, and a tap arms
        // R.mipmap.aviator_red_trick.
        holder.image.setImageResource(mipmapId(context, card.getImage()));
        holder.name.setText(card.getName());
        // The card is taken here, not from the holder's position, which may be a wrapping
        // adapter's.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwrites any card armed earlier, so only the last tap counts.
                TrickState.imageResId = mipmapId(context, card.getImage() + "_trick");
                // The intent carries no card; the service learns nothing but the action, and the
                // image travels through TrickState.
                context.startService(new Intent(context, FreeFallService.class).setAction("start"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Resources.getIdentifier searches the app's own package and returns 0 when no mipmap has that
     * name.
     */
    private static int mipmapId(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_card);
            name = (TextView) itemView.findViewById(R.id.tv_card_name);
        }
    }
}
