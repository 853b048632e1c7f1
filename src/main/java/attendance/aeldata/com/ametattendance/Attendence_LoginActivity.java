/*
 * Collects a faculty username and password, checks that neither is empty, and posts them as a JSON
 * body with the function name loginFaculty through the Retrofit client from ApiClient. The sign-in
 * button first checks network availability, then calls attemptLogin, which shows the LoadingDialog
 * and enqueues the call; Retrofit runs the callbacks on the main thread, and both dismiss the
 * dialog. When the reply's msg field equals 1, ignoring case, the sno and name fields are saved in
 * the private Attendance preferences with a login flag and passed as extras to
 * Attendence_SubjectslistActivity, and this screen finishes.
 */
package attendance.aeldata.com.ametattendance;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import attendance.aeldata.com.ametattendance.dialog.LoadingDialog;
import attendance.aeldata.com.ametattendance.utils.ApiClient;
import attendance.aeldata.com.ametattendance.utils.ApiInterface;
import attendance.aeldata.com.ametattendance.utils.CheckInternetConnection;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Attendence_LoginActivity extends AppCompatActivity {

    // UI references.
    private EditText mEmailView;
    private EditText mPasswordView;
    private TextInputLayout tilEmail, tilPassword;
    /**
     * Created once in onCreate and reused for every attempt: shown before the request is built and
     * dismissed in onResponse and onFailure.
     */
    private LoadingDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendence_login);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setTitle("Attendance Login");
        // Set up the login form.
        mEmailView = findViewById(R.id.email);
        mPasswordView = findViewById(R.id.password);
        tilEmail = findViewById(R.id.til_email);
        tilPassword = findViewById(R.id.til_password);
        loadingDialog = new LoadingDialog(this);
        Button mEmailSignInButton =  findViewById(R.id.email_sign_in_button);
        // The network check runs on every tap; with no connection only a dialog appears, and the
        // fields are neither validated nor their errors reset.
        mEmailSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(CheckInternetConnection.isNetworkAvailable(Attendence_LoginActivity.this)){
                    attemptLogin();
                }else {
                    new AlertDialog.Builder(Attendence_LoginActivity.this)
                            .setMessage(R.string.noInternetConnection)
                            .setPositiveButton("ok", null).show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both fields are emptied on every resume, so typed credentials do not survive the screen
        // going to the background and returning.
        mEmailView.getText().clear();
        mPasswordView.getText().clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home finishes the activity, but super is still called and its result returned.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Attempts to sign in the account specified by the login form.
     * If a field is empty, the error is shown and no actual login attempt is made.
     */
    private void attemptLogin() {
        // Reset errors.
        tilPassword.setError(null);
        // Errors are cleared and disabled before validation so a message from an earlier attempt
        // does not linger; a later setError with text turns the error display back on for that one
        // field.
        tilEmail.setError(null);
        tilEmail.setErrorEnabled(false);
        tilPassword.setErrorEnabled(false);
        // Store values at the time of the login attempt.
        String email = mEmailView.getText().toString();
        String password = mPasswordView.getText().toString();
        // Check if the user entered one.
        if (TextUtils.isEmpty(email)) {
            tilEmail.setError(getString(R.string.error_field_required));
        }

        else if (TextUtils.isEmpty(password) ) {
            tilPassword.setError(getString(R.string.error_invalid_password));
        }
        else{
            try{
                loadingDialog.show();
                ApiInterface client = ApiClient.getClient().create(ApiInterface.class);
                // Request keys are functionName, token, uname (the email field's text) and upass.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("functionName", "loginFaculty");
                jsonObject.put("token", "YOUR_API_TOKEN");
                jsonObject.put("uname", email);
                jsonObject.put("upass", password);

                // The JSON text is sent as the request body, encoded as UTF-8 with a JSON content
                // type.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                Call<JsonObject> loginCall = client.getLogin(body);
                loginCall.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        loadingDialog.dissmiss();
                        Log.d("",""+" "+response.body());
                        try{
                            // For a reply without a body, response.body() is null and toString
                            // throws; that lands in the catch below, which shows the networkError
                            // toast.
                            String jsondata = response.body().toString();
                            JSONObject rootobject = new JSONObject(jsondata);
                            // A missing msg, sno or name makes getString throw JSONException, also
                            // handled by the catch. Example: {"msg":"1","sno":"42","name":"Asha"}
                            // stores 42 and Asha and opens the list; {"msg":"0"} leaves the user
                            // here with error_incorrect_password under the password field.
                            if(rootobject.getString("msg").equalsIgnoreCase("1")){
                                String userId = rootobject.getString("sno");
                                String facultyName = rootobject.getString("name");
                                // These are the same three keys that logout on the subjects list
                                // overwrites. apply saves in the background, so the next screen is
                                // started without waiting for the write.
                                SharedPreferences.Editor editor = getSharedPreferences("Attendance", Context.MODE_PRIVATE).edit();
                                editor.putString("attendanceUserId", userId);
                                editor.putString("attendanceFacultyName", facultyName);
                                editor.putBoolean("attendanceLoginStatus", true);
                                editor.apply();
                                // The list screen reads userId and facultyName from these extras,
                                // not from the preferences saved just above.
                                Intent intent = new Intent(Attendence_LoginActivity.this,Attendence_SubjectslistActivity.class);
                                intent.putExtra("facultyName", facultyName);
                                intent.putExtra("userId", userId);
                                startActivity(intent);

                                // Finishing removes the login screen from the back stack, so
                                // leaving the subjects list exits this flow rather than returning
                                // here.
                                finish();

                            }else{
                                tilPassword.setError(getString(R.string.error_incorrect_password));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            Toast.makeText(Attendence_LoginActivity.this,getString(R.string.networkError),Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Reached for transport errors such as no connection or a timeout, and
                        // when the reply cannot be converted to a JsonObject.
                        loadingDialog.dissmiss();
                        Toast.makeText(Attendence_LoginActivity.this,getString(R.string.wifi_error),Toast.LENGTH_LONG).show();
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * True only for three or more characters: "abc" passes, "ab" fails.
     */
    private boolean isPasswordValid(String password) {
        return password.length() > 2;
    }

}
