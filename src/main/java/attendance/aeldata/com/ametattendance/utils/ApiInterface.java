/*
 * Retrofit endpoints on the same api path: getLogin returns raw JSON, and getSubjects returns a
 * list of EntryModel parsed by Gson.
 */
package attendance.aeldata.com.ametattendance.utils;

import attendance.aeldata.com.ametattendance.entry.EntryModel;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every call posts a JSON body whose "functionName" says what is asked.
 */
public interface ApiInterface {
    @POST("api")
    Call<JsonObject> getLogin(@Body RequestBody body);

    @POST("api")
    Call<ArrayList<EntryModel>> getSubjects(@Body RequestBody body);
}
