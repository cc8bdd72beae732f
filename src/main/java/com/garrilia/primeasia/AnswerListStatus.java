/*
 * Shows the result screen for one survey question: the question in English and Punjabi above a
 * list of options with their percentages, built from string lists passed in the launching intent's
 * extras. A share button checks storage permission, renders the on-screen content layout into a
 * bitmap, saves it to the device's image store, and offers it with promotional text through the
 * system share chooser. The public static permission helper and its denial dialog share one flag,
 * storageRequested. That flag is common to every instance in the process and decides whether a
 * missing grant is requested again or the user is sent to the app settings screen.
 */
package com.garrilia.primeasia;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class AnswerListStatus extends AppCompatActivity {

    RelativeLayout contentLayout;

    RecyclerView answerRecycler;

    private AnswerListAdapter adapter;

    /**
     * The empty list is only a default, because onCreate replaces it with the intent's list.
     * Bundle.getStringArrayList gives null when the extra is absent.
     */
    ArrayList<String> optionIds = new ArrayList<>();
    ArrayList<String> optionNames;
    String questionEnglish;
    String questionPunjabi;
    TextView englishQuestionView;
    TextView punjabiQuestionView;
    ArrayList<String> optionPunjabi;
    ArrayList<String> percentages;
    ArrayList<String> imagePaths;
    ArrayList<String> answerIds;
    ArrayList<String> allAnswerIds;
    ArrayList<String> percentageAnswers;
    ArrayList<String> positions;
    String deviceId;
    /**
     * Static, so it survives across instances for the life of the process. Once any request has
     * been made, a later missing grant with no rationale to show leads to the settings dialog
     * instead of another request.
     */
    static boolean storageRequested;

    // Returns true only when every requested permission is already granted
    public static boolean checkStoragePermissions(final Activity context, String[] permissions) {

        // The dialog branch needs all three conditions. Example: on the first tap, nothing is
        // granted, no rationale applies and storageRequested is false, so the code falls through
        // and requests the permission. If the user then denies with "don't ask again", the next
        // tap finds no rationale and storageRequested true, so the dialog shows. After a plain
        // denial, shouldShowRequestPermissionRationale is true, so the permission is requested
        // again.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) && storageRequested) {
            showPermissionDeniedDialog(context, "Storage");
            return false; // permission is denied

        } else {

            // Only the permissions not yet granted are collected, so an already granted permission
            // is never asked for again.
            ArrayList<String> permissionsWeNeedToGet = new ArrayList<>();

            boolean allSet = true;

            for (String permission : permissions) {
                int res = ContextCompat.checkSelfPermission(context, permission);
                if (res != PackageManager.PERMISSION_GRANTED) {
                    allSet = false;
                    permissionsWeNeedToGet.add(permission);
                }
            }

            if (allSet) {
                return true;
            } else {
                // request permissions
                String[] permNeeded = new String[permissionsWeNeedToGet.size()];

                for (int i = 0; i < permissionsWeNeedToGet.size(); i++)
                    permNeeded[i] = permissionsWeNeedToGet.get(i);

                // The request runs asynchronously with request code 99. This call still returns
                // false, so the caller's share path does not run on this tap and the user has to
                // tap again after granting.
                ActivityCompat.requestPermissions(context, permNeeded, 99);
                storageRequested = true;

            }
        }

        // Reached only after a request has been started.
        return false;
    }


    /**
     * Builds a non-cancelable dialog, so the user has to choose Yes or No. Yes opens this
     * package's system app details screen, where the permission can be switched on by hand.
     */
    public static void showPermissionDeniedDialog(final Activity context, String permission_name) {

        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(permission_name + " Permission declined in the app settings.");
        alert.setMessage("You must approve this permission in \"Permissions\" in the app settings on your device.").setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.garrilia.primeasia"));
                        context.startActivity(intent);
                    }
                });
        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alert.create();
        alertDialog.show();

    }

    /**
     * The view must already be laid out. A width or height of zero makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    public Bitmap captureViewBitmap(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Drawing into a Canvas backed by the new bitmap copies the view's current look, including
        // its children, into the bitmap.
        view.draw(c);
        return b;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.answer_list_status_activity);
        Toolbar toolbar = findViewById(R.id.my_toolbar);

        final Button shareBtn=findViewById(R.id.btn_share);

        englishQuestionView=findViewById(R.id.questions_english);
        punjabiQuestionView=findViewById(R.id.questions_punjabi);
        contentLayout=findViewById(R.id.relativeLayout1);

        // getExtras returns null when the intent has no extras, so this screen has to be started
        // with them.
        Bundle bundle = getIntent().getExtras();

        optionIds=bundle.getStringArrayList("OptionId");
        optionNames = bundle.getStringArrayList("Option");
        optionPunjabi=bundle.getStringArrayList("OptionPunjabi");
        percentages =bundle.getStringArrayList("PercentageAnswer");
        imagePaths =bundle.getStringArrayList("imgPath");
        answerIds =bundle.getStringArrayList("AnserId");
        allAnswerIds =bundle.getStringArrayList("AllanswerIds");
        // Reads the same key as percentages, so both adapter arguments come from one extra.
        percentageAnswers=bundle.getStringArrayList("PercentageAnswer");
        positions=bundle.getStringArrayList("GetPositions");
        deviceId = bundle.getString("deviceid");
        questionEnglish=bundle.getString("QuestionEnglish");
        questionPunjabi=bundle.getString("QuestionPunjabi");
        englishQuestionView.setText(questionEnglish);
        // Removes carriage returns and line feeds so the Punjabi question shows as one run of
        // text. QuestionPunjabi must be present, or replace throws on null.
        questionPunjabi=questionPunjabi.replace("\r","").replace("\n","");
        punjabiQuestionView.setText(questionPunjabi);

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sharing goes ahead only when the helper returns true, that is, when every listed
                // permission is already granted at the time of the tap.
                if(checkStoragePermissions(AnswerListStatus.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    Bitmap bitmap = captureViewBitmap(contentLayout);
                    ContentResolver contentResolver = getContentResolver();
                    String shareBody = "I voted, if you want to vote then i recommend you this application. \n Download from this link:-\n\n" +
                            "https://play.google.com/store/apps/details?id=com.garrilia.primeasia"+
                            "   \n\n\n "+
                            "LumenMedia TV ਦੀ APP ਤੇ ਜਾ ਕੇ ਆਪਣੀ Opinion ਦਿਓ ";

                    String imageTitle = "Lumen Media Voting";

                    // insertImage writes the bitmap into the shared image store and returns the
                    // new entry's content URI as a string. That URI is attached to the share
                    // intent as the stream.
                    String path = MediaStore.Images.Media.insertImage(contentResolver, bitmap, imageTitle, null);
                    Uri imageUri = Uri.parse(path);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/*");
                    String shareSubject = "Lumen Media";
                    share.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    share.putExtra(Intent.EXTRA_TEXT, shareBody);
                    // createChooser makes the system show an app picker every time, rather than
                    // reusing a default share target.
                    startActivity(Intent.createChooser(share, "Share."));
                }
            }
        });

        setSupportActionBar(toolbar);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        answerRecycler = findViewById(R.id.answer_list_percentage);

        // The adapter receives every list from the extras, plus the device id and this activity,
        // in this exact argument order.
        adapter = new AnswerListAdapter(optionIds,optionNames,optionPunjabi,percentages, imagePaths, answerIds, allAnswerIds
        ,percentageAnswers, positions, deviceId,this);
        RecyclerView.LayoutManager recyclerlayoutManager = new LinearLayoutManager(this);
        answerRecycler.setLayoutManager(recyclerlayoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        answerRecycler.setItemAnimator(itemAnimator);
        answerRecycler.setAdapter(adapter);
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
