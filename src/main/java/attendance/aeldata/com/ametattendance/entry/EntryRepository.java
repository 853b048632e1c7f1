/*
 * Asks the server whether attendance was already taken for a run of consecutive periods and
 * condenses the reply into the given EntryStatusModel. The request is sent asynchronously. The
 * JSON response, keyed by period number, is scanned from period up to period plus continuousHour
 * minus one. The result goes to the callback's onComplete, or to onError when the call fails or
 * the body is empty.
 */
package attendance.aeldata.com.ametattendance.entry;

import androidx.annotation.NonNull;

import attendance.aeldata.com.ametattendance.utils.ApiClient;
import attendance.aeldata.com.ametattendance.utils.NetworkCallback;

import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EntryRepository {

    public void getAttendanceTakenStatus(EntryStatusModel model, EntryModel entryModel, NetworkCallback<EntryStatusModel> callback){
        try{
            // The status starts out reviewable, staff-matching and not taken; the loop below only
            // clears the first two and only sets the third.
            model.message = "Attendance already taken for Period ";
            model.reviewStatus = true;
            model.staffStatus = true;
            model.takenStatus = false;
            // period must be numeric text, because it is both the first key read from the response
            // and the start of the loop.
            int start = Integer.parseInt(entryModel.period);
            int continuousHours = entryModel.continuousHour;


            EntryService entryService = ApiClient.getClient().create(EntryService.class);

            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

            JSONObject requestBody = new JSONObject();
            requestBody.put("functionName", "checkAttendanceTaken");
            requestBody.put("token", "YOUR_API_TOKEN");
            // The user id comes from the status model, not the entry model, so the caller must set
            // model.userId before calling.
            requestBody.put("userid", model.userId);
            requestBody.put("coursesno", entryModel.coursesno);
            requestBody.put("batchsno", entryModel.batchsno);
            requestBody.put("periodsno", entryModel.period);
            requestBody.put("subjectsno", entryModel.subjectNo);
            requestBody.put("adate", entryModel.date);
            requestBody.put("groupno", entryModel.group);
            requestBody.put("no_of_continuous_period", entryModel.continuousHour);

            entryService.getAttendanceTakenStatus(
                    RequestBody.create(mediaType, requestBody.toString())
            ).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    JsonObject jsonObject = response.body();
                    if(jsonObject != null) {
                        // Example: period "3" and continuousHour 2 read keys "3" and "4". If both
                        // are taken, the message becomes "Attendance already taken for Period
                        // 3,4," before trimming, and reviewStatus stays true.
                        for (int i = start; i < start + continuousHours; i++) {
                            JsonObject obj = jsonObject.get(""+i).getAsJsonObject();
                            // A single period with a false staff_status clears staffStatus for the
                            // whole run.
                            if (!obj.get("staff_status").getAsBoolean())
                                model.staffStatus = false;
                            // A taken period appends its number to the message, and an untaken one
                            // clears reviewStatus.
                            if (obj.get("taken_status").getAsBoolean()) {
                                model.takenStatus = true;
                                model.message += i + ",";
                            }else
                                model.reviewStatus = false;
                        }
                        // This drops the trailing comma. With no taken period the message has no
                        // comma and keeps only its prefix.
                        if(model.message.contains(","))
                            model.message = model.message.substring(0,model.message.length()-1);
                        callback.onComplete(model);
                    }else
                        callback.onError(null);
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    callback.onError(null);
                }
            });
        }catch (Exception e){
        }
    }
}
