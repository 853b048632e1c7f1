/*
 * Retrofit endpoint that posts a request body to api and returns the raw JSON reply for the taken
 * check.
 */
package attendance.aeldata.com.ametattendance.entry;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EntryService {
    @POST("api")
    Call<JsonObject> getAttendanceTakenStatus(@Body RequestBody body);
}
