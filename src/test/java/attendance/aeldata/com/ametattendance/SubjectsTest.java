package attendance.aeldata.com.ametattendance;

import static attendance.aeldata.com.ametattendance.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import attendance.aeldata.com.ametattendance.entry.AttendanceEntryActivity;
import attendance.aeldata.com.ametattendance.entry.EntryModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubjectsTest {
    private Attendence_SubjectslistActivity activity;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        TestSupport.serve();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Attendence_SubjectslistActivity.class)
                .putExtra("userId", "7").putExtra("facultyName", "Asha Rao");
        activity = Robolectric.buildActivity(Attendence_SubjectslistActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getChildCount() == 2);
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsTheFacultysSubjectsHidingEmptyAndGeneralPairs() {
        assertEquals(" Welcome Asha Rao", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        View general = list.getChildAt(0);
        assertEquals("Data Structures", ((TextView) general.findViewById(R.id.tv_subject_subjectname)).getText().toString());
        assertTrue(shown(general, R.id.tv_subject_batch));
        assertFalse(shown(general, R.id.tv_subject_group) || shown(general, R.id.textView14));
        assertFalse(shown(general, R.id.tv_electiveType) || shown(general, R.id.textView17));
        View elective = list.getChildAt(1);
        assertFalse(shown(elective, R.id.tv_subject_batch) || shown(elective, R.id.textView9));
        assertEquals("G1", ((TextView) elective.findViewById(R.id.tv_subject_group)).getText().toString());
        assertEquals("Elective", ((TextView) elective.findViewById(R.id.tv_electiveType)).getText().toString());
    }

    @Test
    public void aReusedRowShowsWhatItsNewEntryHas() {
        SubjectsAdapter adapter = (SubjectsAdapter) list.getAdapter();
        SubjectsAdapter.MyViewHolder general = (SubjectsAdapter.MyViewHolder) list.getChildViewHolder(list.getChildAt(0));
        SubjectsAdapter.MyViewHolder elective = (SubjectsAdapter.MyViewHolder) list.getChildViewHolder(list.getChildAt(1));
        adapter.onBindViewHolder(general, 1);
        adapter.onBindViewHolder(elective, 0);
        assertTrue(shown(general.itemView, R.id.tv_subject_group) && shown(general.itemView, R.id.textView14));
        assertTrue(shown(general.itemView, R.id.tv_electiveType) && shown(general.itemView, R.id.textView17));
        assertTrue(shown(elective.itemView, R.id.tv_subject_batch) && shown(elective.itemView, R.id.textView9));
    }

    @Test
    public void tappingARowOpensItsEntry() {
        View row = list.getChildAt(1);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AttendanceEntryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Machine Learning", ((EntryModel) next.getSerializableExtra("EntryModel")).subject);
        assertEquals("7", next.getStringExtra("UserId"));
        assertEquals("Asha Rao", next.getStringExtra("facultyName"));
    }

    @Test
    public void logoutResetsThePreferencesAndCloses() {
        SharedPreferences prefs = activity.getSharedPreferences("Attendance", Context.MODE_PRIVATE);
        prefs.edit().putString("attendanceUserId", "7").putBoolean("attendanceLoginStatus", true).apply();
        shadowOf(activity).clickMenuItem(R.id.mi_attendance_logout);
        assertEquals("", prefs.getString("attendanceUserId", null));
        assertEquals("", prefs.getString("attendanceFacultyName", null));
        assertFalse(prefs.getBoolean("attendanceLoginStatus", true));
        assertTrue(activity.isFinishing());
    }
}
