/*
 * Robolectric tests of the attendance entry flow against a local test server whose records are
 * edited per test. open serves the records, empties the attendance list and starts
 * AttendanceEntryActivity for the first subject as user 7. taken adds records for chosen periods,
 * submit sets the continuous box and spinner and clicks submit, and listOpened waits for and
 * checks the next started activity. The tests cover no period taken, all periods taken by this
 * user, periods partly taken, and the list screen's summary.
 */
package attendance.aeldata.com.ametattendance;

import static attendance.aeldata.com.ametattendance.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import attendance.aeldata.com.ametattendance.entry.AttendanceEntryActivity;
import attendance.aeldata.com.ametattendance.entry.EntryModel;
import attendance.aeldata.com.ametattendance.student.AttendanceListActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Subject "Data Structures" of faculty 7 starts at period 3. */
@RunWith(RobolectricTestRunner.class)
public class EntryTest {
    /**
     * Formatted yyyy-MM-dd, for the adate of stored records and for the expected summary text.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    private AttendanceEntryActivity activity;

    @Before
    public void open() throws Exception {
        TestSupport.serve();
        // Adding under an existing name replaces it, so each test starts with an empty attendance
        // array.
        StandInServer.records.add("attendance", new JsonArray());
        // The first subject record, whose period is 3, becomes the entry being made.
        EntryModel model = new Gson().fromJson(StandInServer.records.getAsJsonArray("subjects").get(0), EntryModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendanceEntryActivity.class)
                .putExtra("EntryModel", model).putExtra("UserId", "7").putExtra("facultyName", "Asha Rao");
        // setup drives the activity through create, start and resume, so its views are ready to
        // click.
        activity = Robolectric.buildActivity(AttendanceEntryActivity.class, intent).setup().get();
    }

    /** Stores attendance taken today for these periods of the subject by userId. */
    private void taken(String userId, int... periods) {
        // One record per period; for example, taken("7", 3, 4) stores periods 3 and 4.
        for (int period : periods) {
            JsonObject record = new JsonObject();
            record.addProperty("userid", userId);
            record.addProperty("adate", today);
            record.addProperty("coursesno", "2");
            record.addProperty("batchsno", "5");
            record.addProperty("groupno", "");
            record.addProperty("periodsno", "" + period);
            StandInServer.records.getAsJsonArray("attendance").add(record);
        }
    }

    /** Checks the continuous box with that many periods, or leaves it unchecked for 0, then submits. */
    private void submit(int continuous) {
        Spinner spinner = activity.findViewById(R.id.spinner);
        if (continuous > 0) {
            activity.findViewById(R.id.cb_continuous).performClick();
            // Checking the box shows the spinner through the binding; the assertion proves it
            // before a count is selected.
            assertTrue(spinner.isShown());
            // The spinner's items are 2, 3 and 4, so index continuous - 2 selects the count: 3
            // gives index 1.
            spinner.setSelection(continuous - 2);
        }
        activity.findViewById(R.id.submit).performClick();
    }

    private Intent listOpened() throws Exception {
        // The check runs asynchronously, so the test waits until an activity start has been
        // recorded.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AttendanceListActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void noPeriodTakenOpensANewEntry() throws Exception {
        // Another user's record on period 4 does not touch this user's single period 3, so a new
        // entry opens.
        taken("8", 4);
        submit(0);
        Intent next = listOpened();
        assertFalse(next.getBooleanExtra("reviewStatus", true));
        // An unchecked box means one period.
        assertEquals(1, next.getIntExtra("continuousHour", 0));
        // The user id given to the entry screen is carried on to the list screen.
        assertEquals("7", next.getStringExtra("UserId"));
    }

    @Test
    public void allTakenByThisStaffAsksAndYesOpensTheReview() throws Exception {
        // Periods 3 and 4 by user 7 cover exactly the two continuous periods that start at 3.
        taken("7", 3, 4);
        submit(2);
        // The dialog appears only after the reply arrives, so the test waits for its button.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button) != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Yes", ((TextView) dialog.findViewById(R.id.button)).getText().toString());
        dialog.findViewById(R.id.button).performClick();
        Intent next = listOpened();
        // Yes opens the list in review mode with both periods.
        assertTrue(next.getBooleanExtra("reviewStatus", false));
        assertEquals(2, next.getIntExtra("continuousHour", 0));
    }

    @Test
    public void partlyTakenNamesTheTakenPeriods() throws Exception {
        taken("7", 3, 4);
        // Three periods from 3 cover 3, 4 and 5, but only 3 and 4 are taken, so the toast names
        // those and no screen opens.
        submit(3);
        idleUntil(() -> "Attendance already taken for Period 3,4".equals(ShadowToast.getTextOfLatestToast()));
        // null means no activity was started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theStudentListShowsTheEntryItWasGiven() {
        EntryModel model = new Gson().fromJson(StandInServer.records.getAsJsonArray("subjects").get(0), EntryModel.class);
        // Setting the date lets the expected text include today.
        model.date = today;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendanceListActivity.class)
                .putExtra("EntryModel", model).putExtra("continuousHour", 2).putExtra("reviewStatus", true);
        AttendanceListActivity list = Robolectric.buildActivity(AttendanceListActivity.class, intent).setup().get();
        String shown = ((TextView) list.findViewById(R.id.tvEntry)).getText().toString();
        // Period 3 with continuousHour 2 reads as 3 to 4, and reviewStatus true picks the review
        // line.
        assertEquals("Data Structures\nB.Tech\n" + today + "\nPeriod 3 to 4\nReview of attendance already taken", shown);
    }
}
