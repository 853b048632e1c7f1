package attendance.aeldata.com.ametattendance;

import static attendance.aeldata.com.ametattendance.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Attendence_LoginActivity activity;

    @Before
    public void open() throws Exception {
        TestSupport.serve();
        activity = Robolectric.setupActivity(Attendence_LoginActivity.class);
    }

    private void signIn(String email, String password) {
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.email_sign_in_button).performClick();
    }

    private CharSequence error(int id) {
        return ((TextInputLayout) activity.findViewById(id)).getError();
    }

    @Test
    public void loginSavesTheFacultyAndOpensTheSubjectsList() throws Exception {
        signIn("asha@college.edu", "asha123");
        idleUntil(activity::isFinishing);
        SharedPreferences prefs = activity.getSharedPreferences("Attendance", Context.MODE_PRIVATE);
        assertEquals("7", prefs.getString("attendanceUserId", null));
        assertEquals("Asha Rao", prefs.getString("attendanceFacultyName", null));
        assertTrue(prefs.getBoolean("attendanceLoginStatus", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Attendence_SubjectslistActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("userId"));
        assertEquals("Asha Rao", next.getStringExtra("facultyName"));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordShowTheirErrors() throws Exception {
        signIn("", "asha123");
        assertEquals(activity.getString(R.string.error_field_required), error(R.id.til_email));
        signIn("asha@college.edu", "");
        assertNull(error(R.id.til_email));
        assertEquals(activity.getString(R.string.error_invalid_password), error(R.id.til_password));
        signIn("asha@college.edu", "wrong");
        String incorrect = activity.getString(R.string.error_incorrect_password);
        idleUntil(() -> incorrect.equals(String.valueOf(error(R.id.til_password))));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFailedCallAndNoNetworkShowTheirMessages() throws Exception {
        String url = System.getProperty("attendance.api.url");
        System.setProperty("attendance.api.url", "http://localhost:1/");
        try {
            signIn("asha@college.edu", "asha123");
            String wifiError = activity.getString(R.string.wifi_error);
            idleUntil(() -> wifiError.equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("attendance.api.url", url);
        }

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        signIn("asha@college.edu", "asha123");
        assertEquals(activity.getString(R.string.noInternetConnection),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(!activity.isFinishing());
    }
}
