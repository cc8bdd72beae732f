/*
 * Shows the results of one survey question: each row gives an option's English and Punjabi names,
 * its image and its percentage, and the device's own option is shaded. Rows use
 * AnswerOptionAdapter.OptionViewHolder, so both adapters share one row layout and bind step; this
 * adapter only adds the percentage text.
 */
package com.garrilia.primeasia;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;

public class AnswerListAdapter extends RecyclerView.Adapter<AnswerOptionAdapter.OptionViewHolder> {

    private ArrayList<String> optionIds;
    private ArrayList<String> optionNames;
    private ArrayList<String> optionPunjabi;
    private ArrayList<String> percentages;
    private ArrayList<String> imagePaths;
    private ArrayList<String> answerIds;
    private Context context;

    public AnswerListAdapter(ArrayList<String> optionIds, ArrayList<String> optionNames, ArrayList<String> optionPunjabi,
                             ArrayList<String> percentages, ArrayList<String> imagePaths, ArrayList<String> answerIds,
                             ArrayList<String> allAnswerIds, ArrayList<String> percentageAnswers, ArrayList<String> positions,
                             String deviceId, Context context) {
        this.optionIds = optionIds;
        this.optionNames = optionNames;
        this.optionPunjabi = optionPunjabi;
        this.percentages = percentages;
        this.imagePaths = imagePaths;
        this.answerIds = answerIds;
        this.context = context;
    }

    @Override
    public AnswerOptionAdapter.OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnswerOptionAdapter.OptionViewHolder(parent);
    }

    /**
     * answerIds must hold at least one entry, because only answerIds.get(0) is compared with each
     * row's option id. Every list must be at least as long as optionIds, since its size gives the
     * row count.
     */
    @Override
    public void onBindViewHolder(AnswerOptionAdapter.OptionViewHolder holder, int position) {
        // the option that this device chose is marked
        holder.bind(context, optionNames.get(position), optionPunjabi.get(position), imagePaths.get(position),
                answerIds.get(0).equals(optionIds.get(position)));
        // Percentages arrive as strings and get a sign appended, so "100" shows as "100%".
        holder.percentage.setText(percentages.get(position) + "%");
    }

    @Override
    public int getItemCount() {
        return optionIds.size();
    }
}
