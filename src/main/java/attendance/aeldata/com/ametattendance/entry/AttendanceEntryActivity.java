/*
 * Screen where a faculty user sets up one attendance entry before opening the attendance list.
 * onCreate inflates the binding and the toolbar, then setData reads the EntryModel and UserId
 * extras, stamps today's date and wires an EntryViewModel as the layout's listener. submitClick
 * checks connectivity, copies the spinner choice and shows a loading dialog. The status result
 * arrives in onComplete or onError, both of which dismiss that dialog. onComplete either opens
 * AttendanceListActivity directly or asks for a review confirmation, which continues in
 * userAcceptConfirmation.
 */
package attendance.aeldata.com.ametattendance.entry;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import attendance.aeldata.com.ametattendance.R;
import attendance.aeldata.com.ametattendance.databinding.ActivityAttendanceEntryBinding;
import attendance.aeldata.com.ametattendance.dialog.LoadingDialog;
import attendance.aeldata.com.ametattendance.dialog.UserConfirmationDialogCallback;
import attendance.aeldata.com.ametattendance.dialog.UserConfirmationModel;
import attendance.aeldata.com.ametattendance.student.AttendanceListActivity;
import attendance.aeldata.com.ametattendance.utils.CheckInternetConnection;
import attendance.aeldata.com.ametattendance.utils.NetworkCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AttendanceEntryActivity extends AppCompatActivity implements NetworkCallback<EntryStatusModel>, UserConfirmationDialogCallback {
    private ActivityAttendanceEntryBinding binding;
    private EntryViewModel entryViewModel;
    private LoadingDialog loadingDialog;
    TextView textView17;
    TextView textView18;
    TextView textView21;
    TextView textView22;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAttendanceEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // These four views are kept in fields because setData hides them depending on the batch
        // and group values.
        textView17 = findViewById(R.id.textView17);
        textView18 = findViewById(R.id.textView18);
        textView21 = findViewById(R.id.textView21);
        textView22 = findViewById(R.id.textView22);
        setToolBar();
        // setData must run before any click or callback, because it creates the entryViewModel and
        // loadingDialog that those handlers use.
        setData();
    }

    public void submitClick(View view){
        if(CheckInternetConnection.isNetworkAvailable(this)) {
            // The spinner is read at submit time, so the request uses the choice showing when the
            // button is pressed.
            entryViewModel.setContinuousHour(binding.spinner.getSelectedItem());
            loadingDialog.show();
            entryViewModel.onSubmit();
        }else{
            // Without a network only this message appears; the loading dialog is not shown and
            // nothing is submitted.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.noInternetConnection)
                    .setPositiveButton("ok",null).show();
        }
    }

    public void cancelClick(View view){
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and the item still goes to super.
        if(item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    private void setToolBar(){
        Toolbar tb_act_attendance_entry = findViewById(R.id.tb_act_attendance_entry);
        setSupportActionBar(tb_act_attendance_entry);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Attendance Entry");
        }
    }

    private void setData(){
        // The date uses the yyyy-MM-dd pattern with an English locale, so the digits and
        // separators stay fixed whatever the device's language. It is the value sent as adate in
        // the status request.
        EntryModel entryModel = (EntryModel) getIntent().getSerializableExtra("EntryModel");
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        entryModel.date = fmt.format(new Date());
        binding.setModel(entryModel);
        entryViewModel = new EntryViewModel(entryModel,getIntent().getStringExtra("UserId"),this);
        binding.setListener(entryViewModel);

        // An empty batch hides its label and value pair; the group check below works the same way.
        if(entryModel.batch.isEmpty()) {
            textView17.setVisibility(View.GONE);
            textView18.setVisibility(View.GONE);
        }
        if(entryModel.group.isEmpty()) {
            textView21.setVisibility(View.GONE);
            textView22.setVisibility(View.GONE);
        }

        loadingDialog = new LoadingDialog(this);

    }

    @Override
    public void onComplete(EntryStatusModel data) {
        loadingDialog.dissmiss();
        // takenStatus stays false only when none of the checked periods is taken, so the list
        // opens straight away with reviewStatus false.
        if(!data.takenStatus){
            Intent intent = new Intent(this, AttendanceListActivity.class);
            EntryModel entryModel = entryViewModel.getEntryModel();
            intent.putExtra("EntryModel",entryModel);
            intent.putExtra("UserId",getIntent().getStringExtra("UserId"));
            intent.putExtra("facultyName",getIntent().getStringExtra("facultyName"));
            intent.putExtra("continuousHour",entryModel.continuousHour);
            intent.putExtra("reviewStatus",false);
            startActivity(intent);
        }else{
            // reviewStatus stays true only if every checked period is taken, and staffStatus only
            // if every period's staff_status is true. Example: periods 3 and 4, where only 3 is
            // taken, leaves reviewStatus false, so a toast shows "Attendance already taken for
            // Period 3".
            if(data.reviewStatus && data.staffStatus){
                // Both arguments are this activity, which implements the confirmation callback
                // handled below.
                entryViewModel.reviewConfirmation(this,this);
            }else{
                Toast.makeText(this,data.message,Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onError(Object apiError) {
        loadingDialog.dissmiss();
        // Every error, including an empty response body, shows the same connection message.
        Toast.makeText(this,getString(R.string.wifi_error),Toast.LENGTH_LONG).show();
    }

    @Override
    public void userAcceptConfirmation(UserConfirmationModel model) {
        // Builds the same extras as onComplete, except that reviewStatus is true and UserId comes
        // from the view model.
        Intent intent = new Intent(this, AttendanceListActivity.class);
        EntryModel entryModel = entryViewModel.getEntryModel();
        intent.putExtra("EntryModel",entryModel);
        intent.putExtra("UserId",entryViewModel.userId);
        intent.putExtra("continuousHour",entryModel.continuousHour);
        intent.putExtra("facultyName",getIntent().getStringExtra("facultyName"));
        intent.putExtra("reviewStatus",true);
        startActivity(intent);
    }

    /**
     * Cancelling does nothing more, so the entry screen stays open.
     */
    @Override
    public void userCancelConfirmation(UserConfirmationModel model) {
    }
}
