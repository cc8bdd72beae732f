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

import b.a.b.m;

import e.l;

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
    String selectedAnswer;
    String questionId;
    String deviceId;
    Button submitButton;

    public void setSelectedAnswer(String selectedAnswer){
        this.selectedAnswer=selectedAnswer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listof_answers_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        if(t()!=null){
            t().s(true);
            t().t(true);
        }

        recycler = (RecyclerView) findViewById(R.id.answer_list);

        Bundle bundle = getIntent().getExtras();

        optionIds=bundle.getStringArrayList("OptionId");
        optionNames = bundle.getStringArrayList("Option");
        optionPunjabi=bundle.getStringArrayList("OptionPunjabi");
        optionPercentages =bundle.getStringArrayList("OptionPercentage");
        imagePaths =bundle.getStringArrayList("imgPath");
        answerIds =bundle.getStringArrayList("AnserId");
        allAnswerIds =bundle.getStringArrayList("AllanswerIds");
        String questionInit = bundle.getString("QuestionId");
        questionId=questionInit;
        deviceId = bundle.getString("deviceid");

        submitButton=(Button)findViewById(R.id.submitBtn);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(selectedAnswer==null)
                {
                    Toast.makeText(AnswerListing.this,"Select your answer first",Toast.LENGTH_SHORT).show();
                }
                else{

                    final ProgressDialog progressDialog = ProgressDialog.show(
                            AnswerListing.this,
                            "",
                            "Loading...");
                    progressDialog.setCancelable(false);

                    ApiService api = ApiClient.getClient().d(ApiService.class);

                    e.b_2<m> userRequestCall = api.submitAnswer(questionId, selectedAnswer, deviceId);
                    userRequestCall.y(new e.d_2<m>() {
                        @Override
                        public void a(e.b_2<m> call, Throwable t) {
                            Toast.makeText(AnswerListing.this, t.toString(), Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }

                        @Override
                        public void b(e.b_2<m> call, l<m> response) {
                            progressDialog.dismiss();
                            m objResponse = response.a();
                            System.out.println("response data >>" + objResponse);
                            int type = objResponse.l("type").e().equals("1") ? 1 : 0;
                            String message;
                            if (type == 1) {
                                message = objResponse.l("message").e();
                                AnswerListing.this.finish();
                            } else {
                                message = null;
                                Toast.makeText(AnswerListing.this, message, Toast.LENGTH_SHORT).show();
                            }

                        }
                    });

                }

            }
        });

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
