/*
 * Lets the user pick one option for a survey question and submit it. The option lists, question id
 * and device id come from the launching intent and go to AnswerOptionAdapter along with this
 * activity. The chosen option is stored only through setSelectedAnswer. The submit button sends
 * the question id, the chosen answer and the device id to the server through Retrofit while a
 * blocking progress dialog shows. A reply whose type is "1" closes the screen; any other reply
 * shows the server's message and keeps the screen open for another try.
 */
package com.garrilia.primeasia;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import java.util.ArrayList;

public class AnswerListing extends AppCompatActivity {

    RecyclerView recycler;

    AnswerOptionAdapter adapter;

    ArrayList<String> optionIds = new ArrayList<>();
    ArrayList<String> optionNames;
    ArrayList<String> optionPunjabi;
    ArrayList<String> optionPercentages;
    ArrayList<String> imagePaths;
    ArrayList<String> answerIds;
    ArrayList<String> allAnswerIds;
    /**
     * Null until setSelectedAnswer is called, and the submit handler refuses to send while it is
     * still null.
     */
    String selectedAnswer;
    String questionId;
    String deviceId;
    Button submitButton;

    /**
     * The only way selectedAnswer gets a value. A later call replaces the earlier choice, so only
     * the last pick is submitted.
     */
    public void setSelectedAnswer(String selectedAnswer){
        this.selectedAnswer=selectedAnswer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listof_answers_activity);

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        recycler = findViewById(R.id.answer_list);

        Bundle bundle = getIntent().getExtras();

        optionIds=bundle.getStringArrayList("OptionId");
        optionNames = bundle.getStringArrayList("Option");
        optionPunjabi=bundle.getStringArrayList("OptionPunjabi");
        optionPercentages =bundle.getStringArrayList("OptionPercentage");
        imagePaths =bundle.getStringArrayList("imgPath");
        answerIds =bundle.getStringArrayList("AnserId");
        allAnswerIds =bundle.getStringArrayList("AllanswerIds");
        questionId=bundle.getString("QuestionId");
        deviceId = bundle.getString("deviceid");

        submitButton=findViewById(R.id.submitBtn);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(selectedAnswer==null)
                {
                    Toast.makeText(AnswerListing.this,"Select your answer first",Toast.LENGTH_SHORT).show();
                }
                else{

                    // The dialog is made non-cancelable so the user cannot leave it while the
                    // request is running. Both callbacks dismiss it.
                    final ProgressDialog progressDialog = ProgressDialog.show(
                            AnswerListing.this,
                            "",
                            "Loading...");
                    progressDialog.setCancelable(false);

                    ApiService api = ApiClient.getClient().create(ApiService.class);

                    // enqueue runs the call in the background. On Android, Retrofit delivers
                    // onResponse or onFailure on the main thread, which is why the callbacks can
                    // touch the dialog and show toasts directly.
                    Call<JsonObject> userRequestCall = api.submitAnswer(questionId, selectedAnswer, deviceId);
                    userRequestCall.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            Toast.makeText(AnswerListing.this, t.toString(), Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            progressDialog.dismiss();
                            JsonObject objResponse = response.body();
                            // A missing body, from a non-2xx status or an empty reply, is sent to
                            // onFailure wrapped in an HttpException. That way one path shows the
                            // error toast.
                            if (objResponse == null) { onFailure(call, new HttpException(response)); return; }
                            System.out.println("response data >>" + objResponse);
                            // The reply's type is compared as a string. "1" gives 1 and closes the
                            // screen, while "0", "2" or any other text gives 0 and shows the
                            // message.
                            int type = objResponse.get("type").getAsString().equals("1") ? 1 : 0;
                            String message;
                            if (type == 1) {
                                // The message is read on success too, but the activity finishes
                                // without displaying it.
                                message = objResponse.get("message").getAsString();
                                AnswerListing.this.finish();
                            } else {
                                message = objResponse.get("message").getAsString();
                                Toast.makeText(AnswerListing.this, message, Toast.LENGTH_SHORT).show();
                            }

                        }
                    });

                }

            }
        });

        // This activity is passed twice, once as the context and once as a second reference the
        // adapter can use.
        adapter = new AnswerOptionAdapter(optionIds,optionNames,optionPunjabi,optionPercentages,imagePaths,answerIds,allAnswerIds,deviceId,this,this);
        RecyclerView.LayoutManager recyclerlayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(recyclerlayoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        recycler.setItemAnimator(itemAnimator);
        recycler.setAdapter(adapter);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to preview activity (if there is any)
        }

        return super.onOptionsItemSelected(item);
    }
}
