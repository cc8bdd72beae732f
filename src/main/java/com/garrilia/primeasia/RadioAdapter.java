/*
 * Shows the radio stations as rows with a name, a description and an icon. A tap on a row opens
 * RadioPlaying with that station's stream address. The four lists are parallel: index i of each
 * describes the station in row i.
 */
package com.garrilia.primeasia;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RadioAdapter extends RecyclerView.Adapter<RadioAdapter.StationViewHolder> {

    private ArrayList<String> streamUrls;
    private ArrayList<String> names;
    private ArrayList<String> descriptions;
    private ArrayList<String> icons;
    private Context context;

    public class StationViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView description;

        public StationViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.radio_icon);
            name = view.findViewById(R.id.radio_name);
            description = view.findViewById(R.id.radio_description);
        }
    }

    public RadioAdapter(ArrayList<String> streamUrls, ArrayList<String> names, ArrayList<String> descriptions,
                        ArrayList<String> icons, Context context) {
        this.streamUrls = streamUrls;
        this.names = names;
        this.descriptions = descriptions;
        this.icons = icons;
        this.context = context;
    }

    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_row, parent, false);
        return new StationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(StationViewHolder holder, final int position) {
        holder.name.setText(names.get(position));
        holder.description.setText(descriptions.get(position));
        // Picasso fetches the icon address in the background and sets the image when it arrives.
        Picasso.with(context).load(icons.get(position)).into(holder.icon);
        // The listener captures this row's position, so the stream sent is the one at the same
        // index as the name shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RadioPlaying.class);
                // The extra name "RadioStream" has to match what RadioPlaying reads; RadioTest
                // checks that the tapped row's address arrives there.
                intent.putExtra("RadioStream", streamUrls.get(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // names sets the row count, so streamUrls, descriptions and icons must be at least as
        // long.
        return names.size();
    }
}
