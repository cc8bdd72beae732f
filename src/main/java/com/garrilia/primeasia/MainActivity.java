/*
 * Shows the home layout and acts as the click listener for its four buttons, choosing a screen by
 * view id and starting it.
 */
package com.garrilia.primeasia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.live_btn).setOnClickListener(this);
        findViewById(R.id.radio_btn).setOnClickListener(this);
        findViewById(R.id.survey_btn).setOnClickListener(this);
        findViewById(R.id.contact_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (v.getId() == R.id.live_btn) {
            intent = new Intent(this, VideoPlayer.class);
            intent.putExtra("Streams", AppConfig.getBaseUrl() + "live.m3u8");
        } else if (v.getId() == R.id.radio_btn) {
            intent = new Intent(this, RadioListActivity.class);
        } else if (v.getId() == R.id.survey_btn) {
            intent = new Intent(this, ListOfQuestions.class);
        } else {
            // Of the registered buttons, only contact_btn reaches this branch.
            intent = new Intent(this, ContactActivity.class);
        }
        startActivity(intent);
    }
}
