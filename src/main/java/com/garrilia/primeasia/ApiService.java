/*
 * Retrofit calls to the web service, each answered as a Gson JsonObject. The two GETs take their
 * whole address from the caller through @Url. submitAnswer posts question_id, option_id and imei
 * as a form to submitanswer.php under the client's base URL.
 */
package com.garrilia.primeasia;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    Call<JsonObject> getQuestions(@Url String url);

    @GET
    Call<JsonObject> getRadioStreams(@Url String url);

    @FormUrlEncoded
    @POST("submitanswer.php")
    Call<JsonObject> submitAnswer(@Field("question_id") String questionId, @Field("option_id") String optionId,
                                  @Field("imei") String deviceId);
}
