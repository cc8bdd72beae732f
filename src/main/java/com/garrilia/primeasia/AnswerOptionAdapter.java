/*
 * Lets the user pick one option of a question. Each row is bound through OptionViewHolder and
 * shaded when its position equals selectedPosition. A tap stores that position, hands the option's
 * id to the AnswerListing screen and rebinds every row, so only the tapped row stays shaded.
 * OptionViewHolder is public and static so that AnswerListAdapter can reuse it for the results
 * screen.
 */
package com.garrilia.primeasia;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AnswerOptionAdapter extends RecyclerView.Adapter<AnswerOptionAdapter.OptionViewHolder> {

    private ArrayList<String> optionIds;
    private ArrayList<String> optionNames;
    private ArrayList<String> optionPunjabi;
    private ArrayList<String> imagePaths;
    private Context context;
    private AnswerListing answerListing;
    /**
     * -1 means nothing is picked yet: positions start at 0, so no row matches and none is shaded.
     */
    private int selectedPosition = -1;

    // an option row; only AnswerListAdapter fills its percentage
    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView english;
        TextView punjabi;
        TextView percentage;

        public OptionViewHolder(ViewGroup parent) {
            // The row is inflated with the parent for its layout params but not attached (false),
            // because the RecyclerView adds the holder's view itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_option_row, parent, false));
            image = itemView.findViewById(R.id.option_image);
            english = itemView.findViewById(R.id.option_english);
            punjabi = itemView.findViewById(R.id.option_punjabi);
            percentage = itemView.findViewById(R.id.option_percentage);
        }

        void bind(Context context, String name, String punjabiName, String imagePath, boolean marked) {
            english.setText(name);
            punjabi.setText(punjabiName);
            Picasso.with(context).load(imagePath).into(image);
            // The background is set in both cases, so a view bound earlier as marked is cleared
            // when it is bound again unmarked.
            itemView.setBackgroundColor(marked ? Color.LTGRAY : Color.TRANSPARENT);
        }
    }

    public AnswerOptionAdapter(ArrayList<String> optionIds, ArrayList<String> optionNames, ArrayList<String> optionPunjabi,
                               ArrayList<String> optionPercentages, ArrayList<String> imagePaths, ArrayList<String> answerIds,
                               ArrayList<String> allAnswerIds, String deviceId, Context context, AnswerListing answerListing) {
        this.optionIds = optionIds;
        this.optionNames = optionNames;
        this.optionPunjabi = optionPunjabi;
        this.imagePaths = imagePaths;
        this.context = context;
        this.answerListing = answerListing;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(parent);
    }

    /**
     * Each bind sets a new click listener that captures this row's position.
     */
    @Override
    public void onBindViewHolder(OptionViewHolder holder, final int position) {
        holder.bind(context, optionNames.get(position), optionPunjabi.get(position), imagePaths.get(position),
                position == selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedPosition must change before notifyDataSetChanged, because the rebind
                // reads it. For example, tapping position 1 of ids 11, 12, 13 sends "12" to
                // setSelectedAnswer and shades row 1 only.
                selectedPosition = position;
                answerListing.setSelectedAnswer(optionIds.get(position));
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from optionIds, so names, Punjabi names and image paths must be at
        // least as long.
        return optionIds.size();
    }
}
