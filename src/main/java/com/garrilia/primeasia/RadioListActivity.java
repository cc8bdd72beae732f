package com.garrilia.primeasia;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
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

import org.json.JSONObject;

/**
 * Fetches the radio stream list once on creation and lists it.
 */
public class RadioListActivity extends AppCompatActivity {

    /**
     * The four lists are parallel: index i in each describes the same station.
     */
    ArrayList<String> streamUrls = new ArrayList<>();

    ArrayList<String> names = new ArrayList<>();

    ArrayList<String> descriptions = new ArrayList<>();

    ArrayList<String> icons = new ArrayList<>();

    private RadioAdapter adapter;

    RecyclerView recycler;

    private void loadRadios() {
        // The dialog is not cancelable. Both callbacks dismiss it, including the missing-body path
        // through onFailure.
        final ProgressDialog progressDialog = ProgressDialog.show(RadioListActivity.this, "", "Loading...");
        progressDialog.setCancelable(false);
        String url = AppConfig.getBaseUrl()+"radiostreams.php";
        Call<JsonObject> userRequestCall = ApiClient.getClient().create(ApiService.class).getRadioStreams(url);
        userRequestCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(RadioListActivity.this,t.toString(),Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                JsonObject objResponse = response.body();
                if (objResponse == null) { onFailure(call, new HttpException(response)); return; }
                boolean type = objResponse.get("type").getAsInt() == 1;
                if (type) {
                    JsonArray jsonArray = objResponse.get("data").getAsJsonArray();
                    // An empty list and a type other than 1 both show the same message.
                    if (jsonArray.size() == 0) {
                        Toast.makeText(RadioListActivity.this, "No radio station found", Toast.LENGTH_LONG).show();
                    } else {
                        // A malformed entry stops parsing at that point. Stations read before it
                        // are still shown.
                        try {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());
                                String streamUrl = jsonObject.getString("stream");
                                String name = jsonObject.getString("name");
                                String icon = jsonObject.getString("icon");
                                String description = jsonObject.getString("description");

                                // Entries are appended only after all four fields are read, so a
                                // missing field never leaves the lists with different lengths.
                                names.add(name);
                                streamUrls.add(streamUrl);
                                icons.add(icon);
                                descriptions.add(description);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapter = new RadioAdapter(streamUrls, names, descriptions, icons, RadioListActivity.this);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(RadioListActivity.this);
                        recycler.setLayoutManager(layoutManager);
                        // Runs only on success, and loadRadios runs once per creation, so the
                        // divider is added once.
                        recycler.addItemDecoration(new DividerItemDecoration(recycler.getContext(), LinearLayoutManager.VERTICAL));
                        recycler.setAdapter(adapter);
                    }
                } else {
                    Toast.makeText(RadioListActivity.this, "No radio station found", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_of_radios);

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        // Looked up before loadRadios so it is set by the time the callback arrives.
        recycler=findViewById(R.id.radios_list);

        loadRadios();

        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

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
