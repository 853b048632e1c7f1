/*
 * Serializable holder for one attendance entry that travels between activities as an intent extra.
 * The fields with a SerializedName take the server's course, subject, batch and group values
 * through Gson. period, date, continuousHour and the observable flags are set on the device.
 */
package attendance.aeldata.com.ametattendance.entry;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class EntryModel implements Serializable{
    @SerializedName(value = "subjectsno")
    @Nullable
    public String subjectNo;
    @SerializedName(value = "course")
    @Nullable
    public String course;
    @SerializedName(value = "method")
    @Nullable
    public String methodCheck;
    @SerializedName(value = "batchsno")
    @Nullable
    public String batchsno;
    @SerializedName(value = "coursesno")
    @Nullable
    public String coursesno;
    @SerializedName(value = "semestersno")
    @Nullable
    public String semester;
    @SerializedName(value = "subject")
    @Nullable
    public String subject;
    @SerializedName(value = "subjectcode")
    @Nullable
    public String subjectcode;
    /**
     * period has no SerializedName, so Gson matches it by its own name. The constructor's default
     * of "1" is parsed as an int in EntryRepository, so it must stay numeric text.
     */
    public String period;
    @SerializedName(value = "batch")
    @Nullable
    public String batch;
    @SerializedName(value = "groupno")
    @Nullable
    public String group;
    @SerializedName(value = "year")
    @Nullable
    public String year;
    @SerializedName(value = "subjecttype")
    @Nullable
    public String subjectType;
    /**
     * Being transient, date is skipped by both Java serialization and Gson.
     * AttendanceEntryActivity sets it to today each time the screen opens.
     */
    public transient String date;
    public ObservableBoolean checkContinuous;
    public ObservableBoolean visibleCheckContinuous;
    /**
     * The count of consecutive periods to check, starting at period. With the default of 0 the
     * repository's loop checks no periods.
     */
    public int continuousHour;
    public ObservableField<ArrayList<CharSequence>> noOfHours;

    /**
     * Gson uses this no-argument constructor when one exists, so these defaults apply before
     * parsed values overwrite the named fields.
     */
    public EntryModel(){
        this.period = "1";
        this.checkContinuous = new ObservableBoolean();
        this.visibleCheckContinuous = new ObservableBoolean(true);
        noOfHours = new ObservableField<>();


    }
}
