/*
 * Builds a summary of the entry it was started with from the intent extras reviewStatus,
 * EntryModel and continuousHour. It shows the summary under a toolbar whose title reflects review
 * mode and whose up arrow returns to the caller. The periods shown run from the model's period for
 * continuousHour periods.
 */
package attendance.aeldata.com.ametattendance.student;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import attendance.aeldata.com.ametattendance.R;
import attendance.aeldata.com.ametattendance.entry.EntryModel;

/**
 * Shows the entry it was opened for: the subject, the date, the periods, and whether attendance is
 * new or under review.
 */
public class AttendanceListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null once setSupportActionBar has been called with a toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        boolean reviewStatus = getIntent().getBooleanExtra("reviewStatus", false);
        getSupportActionBar().setTitle(reviewStatus ? "Review Attendance" : "New Attendance");
        EntryModel entryModel = (EntryModel) getIntent().getSerializableExtra("EntryModel");
        // period must be a whole-number string, or parseInt throws.
        int start = Integer.parseInt(entryModel.period);
        // Inclusive end: period 3 with 2 continuous periods gives 3 to 4; without the extra, the
        // range is the single period.
        int end = start + getIntent().getIntExtra("continuousHour", 1) - 1;
        TextView tvEntry = findViewById(R.id.tvEntry);
        // A single period reads "Period 3" and a range reads "Period 3 to 4".
        tvEntry.setText(entryModel.subject + "\n" + entryModel.course + "\n" + entryModel.date
                + "\nPeriod " + (start == end ? "" + start : start + " to " + end)
                + "\n" + (reviewStatus ? "Review of attendance already taken" : "New attendance entry"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only closes this screen, returning to the activity that opened it.
        if(item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
