/*
 * Lists the survey questions in English and Punjabi and turns a tap into the next screen. The
 * constructor files each per-question option map under the intent extra name it is sent as. On a
 * tap, the row's answered flag chooses the results screen (AnswerListStatus) or the vote screen
 * (AnswerListing). That question's list from every map then goes along with the question's texts,
 * its answer and the device id.
 */
package com.garrilia.primeasia;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class QuestionListAdapter extends RecyclerView.Adapter<QuestionListAdapter.QuestionViewHolder> {

    private ArrayList<String> questionIds;
    private ArrayList<String> questionEnglish;
    private ArrayList<String> questionPunjabi;
    /**
     * answeredFlags and answers run parallel to questionIds: index i of each belongs to the
     * question in row i.
     */
    private ArrayList<Boolean> answeredFlags;
    private ArrayList<String> answers;
    // extra name -> each question's list for it
    private Map<String, Map<String, ArrayList<String>>> listsByExtra = new HashMap<>();
    private String deviceId;
    private Context context;

    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        TextView english;
        TextView punjabi;

        public QuestionViewHolder(View view) {
            super(view);
            english = view.findViewById(R.id.questions_english);
            punjabi = view.findViewById(R.id.questions_punjabi);
        }
    }

    // the option lists of the last question are not shown here: each row takes its own from the maps
    public QuestionListAdapter(ArrayList<String> questionIds, ArrayList<String> questionEnglish, ArrayList<String> questionPunjabi,
                               ArrayList<Boolean> answeredFlags, ArrayList<String> answers, ArrayList<String> optionIds,
                               ArrayList<String> optionNames, ArrayList<String> optionPunjabi, ArrayList<String> optionPercentages,
                               ArrayList<String> optionPositions, Map<String, ArrayList<String>> optionNamesByQuestion,
                               Map<String, ArrayList<String>> optionIdsByQuestion, Map<String, ArrayList<String>> optionPunjabiByQuestion,
                               Map<String, ArrayList<String>> imagePathsByQuestion, Map<String, ArrayList<String>> percentagesByQuestion,
                               Map<String, ArrayList<String>> positionsByQuestion, String deviceId, Context context) {
        this.questionIds = questionIds;
        this.questionEnglish = questionEnglish;
        this.questionPunjabi = questionPunjabi;
        this.answeredFlags = answeredFlags;
        this.answers = answers;
        listsByExtra.put("OptionId", optionIdsByQuestion);
        listsByExtra.put("Option", optionNamesByQuestion);
        listsByExtra.put("OptionPunjabi", optionPunjabiByQuestion);
        listsByExtra.put("OptionPercentage", percentagesByQuestion);
        // The same percentage map is sent under two names, "OptionPercentage" and
        // "PercentageAnswer", so either name gives the opened screen the same list.
        listsByExtra.put("PercentageAnswer", percentagesByQuestion);
        listsByExtra.put("imgPath", imagePathsByQuestion);
        listsByExtra.put("GetPositions", positionsByQuestion);
        this.deviceId = deviceId;
        this.context = context;
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_row, parent, false);
        return new QuestionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, final int position) {
        holder.english.setText(questionEnglish.get(position));
        holder.punjabi.setText(questionPunjabi.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String questionId = questionIds.get(position);
                // The screen is chosen at tap time from the flag at this position: a true flag
                // opens AnswerListStatus, a false one AnswerListing.
                Intent intent = new Intent(context, answeredFlags.get(position) ? AnswerListStatus.class : AnswerListing.class);
                // Each entry puts one extra, named by its key, that holds the list this map keeps
                // for the question id. HashMap order does not matter, because the keys differ.
                for (Map.Entry<String, Map<String, ArrayList<String>>> lists : listsByExtra.entrySet()) {
                    intent.putStringArrayListExtra(lists.getKey(), lists.getValue().get(questionId));
                }
                // "AnserId" holds a one-element list with just this question's answer, while
                // "AllanswerIds" carries the whole answers list. The receiving screens must read
                // these exact key spellings.
                intent.putStringArrayListExtra("AnserId", new ArrayList<>(Collections.singletonList(answers.get(position))));
                intent.putStringArrayListExtra("AllanswerIds", answers);
                intent.putExtra("QuestionId", questionId);
                intent.putExtra("QuestionEnglish", questionEnglish.get(position));
                intent.putExtra("QuestionPunjabi", questionPunjabi.get(position));
                intent.putExtra("deviceid", deviceId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // questionIds sets the row count, so the texts, flags and answers lists must be at least
        // as long, or get fails on bind or tap.
        return questionIds.size();
    }
}
