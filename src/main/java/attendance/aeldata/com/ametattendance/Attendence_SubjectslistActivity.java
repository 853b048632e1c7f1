/*
 * Shows the subjects of the faculty whose userId and facultyName arrive as intent extras, fetched
 * by posting a facultySubjects request through the Retrofit client and drawn by SubjectsAdapter.
 * onCreate sets up the list and its touch listener before starting the request, and row taps index
 * into the entryModels field, which the response callback replaces with the server's list. A
 * tapped row's EntryModel, with the user id and name, is forwarded to AttendanceEntryActivity. The
 * logout menu item resets the Attendance preference keys that login writes and closes the screen.
 */
package attendance.aeldata.com.ametattendance;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import attendance.aeldata.com.ametattendance.entry.AttendanceEntryActivity;
import attendance.aeldata.com.ametattendance.entry.EntryModel;
import attendance.aeldata.com.ametattendance.utils.ApiClient;
import attendance.aeldata.com.ametattendance.utils.ApiInterface;
import attendance.aeldata.com.ametattendance.utils.CheckInternetConnection;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Attendence_SubjectslistActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private SubjectsAdapter subjectsAdapter;
    /**
     * Starts empty and is replaced by the response list in onResponse; row taps use it as the
     * source of the chosen EntryModel.
     */
    private ArrayList<EntryModel> entryModels = new ArrayList<>();
    TextView tvName;
    String userId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendence_subjectslist);
        tvName = findViewById(R.id.tvName);
        if(getIntent() != null){
            // If the extra is missing, userId stays null and is later written into the request
            // text as the word null.
            userId = getIntent().getStringExtra("userId");
            tvName.setText(" Welcome "+getIntent().getStringExtra("facultyName"));
        }else {
            tvName.setVisibility(View.GONE);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Up is shown here, unlike on the login screen, and the home branch of
        // onOptionsItemSelected finishes this activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Subjects List");
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(Attendence_SubjectslistActivity.this,AttendanceEntryActivity.class);
                // The position is an index into entryModels, which holds the same list instance
                // the adapter draws, so row n opens the nth subject. The key is UserId here, while
                // the login screen used userId.
                intent.putExtra("EntryModel",entryModels.get(position));
                intent.putExtra("UserId",userId);
                // The name is read again from this activity's own intent instead of being kept in
                // a field.
                intent.putExtra("facultyName",getIntent().getStringExtra("facultyName"));
                startActivity(intent);
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        // The network is checked only once, at creation; without a connection a dialog shows and
        // the list stays empty.
        if(CheckInternetConnection.isNetworkAvailable(this)){
            getSubjectsData();
        }else{
            new AlertDialog.Builder(this)
                    .setMessage(R.string.noInternetConnection)
                    .setPositiveButton("ok", null).show();
        }
    }


    private void getSubjectsData() {
        try{
            ApiInterface client = ApiClient.getClient().create(ApiInterface.class);
            // The body is built by string joining, with userId inserted without quotes: a userId
            // of 42 gives "userid":42, a JSON number.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),"{\"functionName\":\"facultySubjects\",\"token\":\"YOUR_API_TOKEN\",\"userid\":"+userId+"}");
            Call<ArrayList<EntryModel>> subjectsCall = client.getSubjects(body);
            subjectsCall.enqueue(new Callback<ArrayList<EntryModel>>() {
                @Override
                public void onResponse(Call<ArrayList<EntryModel>> call, Response<ArrayList<EntryModel>> response) {

                    try{
                        Log.d(""," ASLA 109 "+response.body());
                        // The field and the adapter receive the same list instance, which keeps
                        // tap positions aligned with the rows. A null body gives an adapter that
                        // reports zero rows.
                        entryModels = response.body();
                        subjectsAdapter = new SubjectsAdapter(response.body());
                        recyclerView.setAdapter(subjectsAdapter);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<ArrayList<EntryModel>> call, Throwable t) {
                    // On failure the adapter is never set, so the list stays blank; only a log
                    // line and a toast report it.
                    Log.d("","error "+t.getMessage());
                    Toast.makeText(Attendence_SubjectslistActivity.this,getString(R.string.wifi_error),Toast.LENGTH_LONG).show();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_logout, menu);
        // Returning true makes the inflated logout menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }else if(item.getItemId() == R.id.mi_attendance_logout){
            // Logout writes false and empty strings to the keys login set, then finishes; since
            // login already finished itself, the attendance screens are closed.
            SharedPreferences.Editor editor = getSharedPreferences("Attendance", Context.MODE_PRIVATE).edit();
            editor.putBoolean("attendanceLoginStatus", false);
            editor.putString("attendanceFacultyName", "");
            editor.putString("attendanceUserId", "");
            editor.apply();
            finish();
        }
        // super is called after either branch, and its result is returned.
        return super.onOptionsItemSelected(item);
    }
}
