/*
 * Abstract binding for the attendance entry layout: it exposes the spinner view and holds the
 * listener and model variables. The Impl subclass supplies their setters and the work of putting
 * values into views. inflate builds the layout with no parent and wraps it in
 * ActivityAttendanceEntryBindingImpl, so callers get a concrete binding ready for setModel and
 * setListener.
 */
package attendance.aeldata.com.ametattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import attendance.aeldata.com.ametattendance.R;
import attendance.aeldata.com.ametattendance.entry.EntryModel;
import attendance.aeldata.com.ametattendance.entry.EntryViewModel;

/**
 * The views and variables of activity_attendance_entry; ActivityAttendanceEntryBindingImpl binds them.
 */
public abstract class ActivityAttendanceEntryBinding extends ViewDataBinding {
    @NonNull
    public final Spinner spinner;

    @Nullable
    protected EntryViewModel mListener;

    @Nullable
    protected EntryModel mModel;

    protected ActivityAttendanceEntryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Spinner spinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
    }

    public abstract void setListener(@Nullable EntryViewModel listener);

    public abstract void setModel(@Nullable EntryModel model);

    @NonNull
    public static ActivityAttendanceEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root is returned unattached,
        // and the caller must place it in a window.
        return new ActivityAttendanceEntryBindingImpl(null, inflater.inflate(R.layout.activity_attendance_entry, null, false));
    }
}
