/*
 * Fetches the survey for this device and lists its questions. onCreate reads the device's
 * ANDROID_ID and starts an asynchronous request whose URL carries it. The response is parsed into
 * parallel per-question lists (id, English and Punjabi text, answered flag, answer) and into maps
 * from question id to that question's option lists, and all of these go to QuestionListAdapter.
 * onResume restarts the activity on every return after the first, so the list is rebuilt from a
 * fresh request.
 */
package com.garrilia.primeasia;

import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListOfQuestions extends AppCompatActivity {

    RecyclerView recycler;
    String deviceId;

    private QuestionListAdapter adapter;

    /**
     * These five lists are parallel: index i in each one describes the same question, in response
     * order.
     */
    ArrayList<String> questionIds = new ArrayList<>();
    ArrayList<String> questionEnglish = new ArrayList<>();
    ArrayList<String> optionNames;
    ArrayList<String> questionPunjabi = new ArrayList<>();
    ArrayList<Boolean> answeredFlags = new ArrayList<>();
    ArrayList<String> answers = new ArrayList<>();
    /**
     * Reassigned to new lists for each parsed question. After parsing, the single option fields
     * point at the last question's lists.
     */
    ArrayList<String> optionIds = new ArrayList<>();
    ArrayList<String> optionPunjabi = new ArrayList<>();
    ArrayList<String> imagePaths = new ArrayList<>();
    ArrayList<String> optionPercentages = new ArrayList<>();
    ArrayList<String> optionPositions = new ArrayList<>();

    /**
     * Each map takes a question id to that question's option lists. A repeated question id
     * overwrites the earlier options, while the parallel lists gain a second entry.
     */
    Map<String, ArrayList<String>> optionNamesByQuestion=new HashMap<>();
    Map<String, ArrayList<String>> optionIdsByQuestion=new HashMap<>();
    Map<String, ArrayList<String>> optionPunjabiByQuestion=new HashMap<>();
    Map<String, ArrayList<String>> imagePathsByQuestion=new HashMap<>();
    Map<String, ArrayList<String>> percentagesByQuestion=new HashMap<>();
    Map<String, ArrayList<String>> positionsByQuestion=new HashMap<>();

    /**
     * True only until the first onResume runs, which tells the first display apart from a return
     * to this screen.
     */
    Boolean reloadFlag=true;

    private void loadSurvey() {
        // The device id is passed as a query parameter on the configured base URL, so loadDeviceId
        // must run first.
        String url = AppConfig.getBaseUrl()+"servey.php?imei="+deviceId;
        Call<JsonObject> userRequestCall = ApiClient.getClient().create(ApiService.class).getQuestions(url);
        userRequestCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(ListOfQuestions.this,t.toString(),Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject objResponse = response.body();
                // A null body, from a non-2xx status or an empty reply, goes to onFailure as an
                // HttpException and is shown as a toast.
                if (objResponse == null) { onFailure(call, new HttpException(response)); return; }
                boolean type = objResponse.get("type").getAsInt() == 1;
                if (type) {
                    JsonArray jsonArray = objResponse.get("data").getAsJsonArray();

                    // An empty data array shows a toast and leaves the list without an adapter.
                    if (jsonArray.size() == 0) {
                        Toast.makeText(ListOfQuestions.this,"No record found", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                // Each Gson element is turned back into text and reparsed with
                                // org.json, whose getString, getBoolean and getJSONArray throw
                                // when a key is missing or has the wrong type.
                                JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());
                                String questionId = jsonObject.getString("QUESTION_ID");
                                String question = jsonObject.getString("QUESTION");
                                String questionPunjabiText = jsonObject.getString("QUESTION_PUNJABI");
                                Boolean isAnswered = jsonObject.getBoolean("IS_ANSWERED");
                                String answer = jsonObject.getString("ANSWERED");
                                JSONArray optionArray = jsonObject.getJSONArray("OPTIONS");
                                // Fresh lists for each question, so the map entries stored below
                                // never share one list between questions.
                                optionNames=new ArrayList<>();
                                optionIds=new ArrayList<>();
                                optionPunjabi=new ArrayList<>();
                                imagePaths=new ArrayList<>();
                                optionPercentages=new ArrayList<>();
                                optionPositions=new ArrayList<>();
                                for (int j = 0; j < optionArray.length(); j++) {
                                    JSONObject optionObject = new JSONObject(optionArray.get(j).toString());
                                    String optionId = optionObject.getString("OPTION_ID");
                                    String optionName = optionObject.getString("OPTION");
                                    String optionPunjabiText = optionObject.getString("OPTION_PUNJABI");
                                    String path = optionObject.getString("PATH");
                                    String optionPercentage = optionObject.getString("OPTION_PERCENTAGE");
                                    String position = optionObject.getString("POSITION");
                                    optionIds.add(optionId);
                                    optionNames.add(optionName);
                                    optionPunjabi.add(optionPunjabiText);
                                    imagePaths.add(path);
                                    optionPercentages.add(optionPercentage);
                                    optionPositions.add(position);
                                }
                                questionIds.add(questionId);
                                questionEnglish.add(question);
                                questionPunjabi.add(questionPunjabiText);
                                answeredFlags.add(isAnswered);
                                answers.add(answer);
                                // Example: Q1 with three options and Q2 with two gives questionIds
                                // [Q1, Q2] and optionIdsByQuestion {Q1 → three ids, Q2 → two ids}.
                                // The optionIds field is left holding Q2's two ids.
                                optionNamesByQuestion.put(questionId,optionNames);
                                optionIdsByQuestion.put(questionId,optionIds);
                                optionPunjabiByQuestion.put(questionId,optionPunjabi);
                                imagePathsByQuestion.put(questionId,imagePaths);
                                percentagesByQuestion.put(questionId,optionPercentages);
                                positionsByQuestion.put(questionId,optionPositions);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Built inside the callback, after the recycler has been assigned in
                        // onCreate, because the callback runs later on the main thread.
                        adapter = new QuestionListAdapter(questionIds, questionEnglish, questionPunjabi,answeredFlags,answers,optionIds,optionNames,optionPunjabi
                                ,optionPercentages,optionPositions,optionNamesByQuestion,optionIdsByQuestion,optionPunjabiByQuestion,imagePathsByQuestion,
                                percentagesByQuestion,positionsByQuestion,deviceId,ListOfQuestions.this);
                        RecyclerView.LayoutManager recyclerlayoutManager = new LinearLayoutManager(ListOfQuestions.this);
                        recycler.setLayoutManager(recyclerlayoutManager);
                        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
                        recycler.setItemAnimator(itemAnimator);
                        recycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * ANDROID_ID identifies this device to the survey server, and the same value is used in the
     * request URL.
     */
    private void loadDeviceId() {
        deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listof_questions_activity);

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        loadDeviceId();
        loadSurvey();

        // Assigned after loadSurvey has been started. This is safe only because the response
        // arrives asynchronously after onCreate returns.
        recycler = findViewById(R.id.question_list);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to preview activity (if there is any)
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Example: the first onResume after onCreate only clears the flag. Coming back from an
        // answer screen finds it false, so the activity finishes and restarts with the same intent
        // and fetches again.
        if(reloadFlag==false){
            finish();
            startActivity(getIntent());
        }
        reloadFlag=false;
    }
}
