/*
 * Keeps the entry screen's views in step with an EntryModel. Setters and observable changes only
 * OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the view groups whose bits are set. It also re-registers the
 * three observable fields, so later changes reach onFieldChange. The checkbox listener carries
 * user changes back into the model, and they return through onFieldChange as a refresh of the
 * checkbox and spinner.
 */
package attendance.aeldata.com.ametattendance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import attendance.aeldata.com.ametattendance.BR;

/**
 * Binds the entry model's texts, the continuous-periods checkbox (both ways) and the spinner of
 * period counts. Flag bits: 0x1 model.checkContinuous, 0x2 model.visibleCheckContinuous,
 * 0x4 model.noOfHours, 0x8 the model, 0x10 the listener, 0x20 a full rebind.
 */
public class ActivityAttendanceEntryBindingImpl extends ActivityAttendanceEntryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.CheckBox mboundView8;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAttendanceEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array: the root at 0, the text views at 1 to 7, the checkbox
        // at 8 and the spinner at 9, as the casts below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityAttendanceEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, ids 0 to 2, which onFieldChange and
        // updateRegistration use.
        super(bindingComponent, root, 3
                , (android.widget.Spinner) bindings[9]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags only served to find the views, so each one is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);
        // listeners: the checkbox writes its state back to model.checkContinuous
        this.mboundView8.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Reads mModel at event time, so a model swapped in later receives the writes; with no
            // model or no checkContinuous field, a click changes only the checkbox.
            attendance.aeldata.com.ametattendance.entry.EntryModel model = mModel;
            if (model != null && model.checkContinuous != null) {
                // Setting the observable calls onFieldChange with local field 0, which marks bit
                // 0x1; the next rebind re-sets the checkbox and shows or hides the spinner.
                model.checkContinuous.set(isChecked);
            }
        });
        // Starts every binding dirty, so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask executeBindings tests (0x29, 0x2a, 0x2c, 0x28), so every view
            // group refreshes; assigning instead of OR-ing drops earlier bits, which 0x20 already
            // covers.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((attendance.aeldata.com.ametattendance.entry.EntryViewModel) variable);
        } else if (BR.model == variableId) {
            setModel((attendance.aeldata.com.ametattendance.entry.EntryModel) variable);
        } else {
            // An id other than listener or model leaves every variable untouched and reports
            // false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable attendance.aeldata.com.ametattendance.entry.EntryViewModel Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setModel(@Nullable attendance.aeldata.com.ametattendance.entry.EntryModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x8 is in every mask executeBindings tests, so a new model, including a change
            // to or from null, refreshes all views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is model.checkContinuous, 1 model.visibleCheckContinuous, 2 model.noOfHours.
        if (localFieldId < 0 || localFieldId > 2) {
            // Returning false for an unknown id means no rebind is requested for it.
            return false;
        }
        synchronized (this) {
            // Shifting by the id maps fields 0, 1 and 2 to bits 0x1, 0x2 and 0x4; for example, a
            // change to visibleCheckContinuous (id 1) sets 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        // True tells the base class to request a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under one lock means a change that arrives while views
            // update sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        attendance.aeldata.com.ametattendance.entry.EntryModel model = mModel;
        androidx.databinding.ObservableBoolean modelCheckContinuous = null;
        androidx.databinding.ObservableBoolean modelVisibleCheckContinuous = null;
        androidx.databinding.ObservableField<java.util.ArrayList<java.lang.CharSequence>> modelNoOfHours = null;
        // Defaults used when the model or a field is null: unchecked, hidden, and no adapter.
        boolean modelCheckContinuousGet = false;
        boolean modelVisibleCheckContinuousGet = false;
        java.util.ArrayList<java.lang.CharSequence> modelNoOfHoursGet = null;

        if (model != null) {
            modelCheckContinuous = model.checkContinuous;
            modelVisibleCheckContinuous = model.visibleCheckContinuous;
            modelNoOfHours = model.noOfHours;
        }
        // 0x29 is 0x1 | 0x8 | 0x20: checkContinuous changed, a new model, or a full rebind.
        if ((dirtyFlags & 0x29L) != 0) {
            // Registering the new field, or null, drops the listener on the previous model's
            // field, so an old model stops triggering rebinds.
            updateRegistration(0, modelCheckContinuous);
            if (modelCheckContinuous != null) {
                modelCheckContinuousGet = modelCheckContinuous.get();
            }
            // setChecked fires the checkbox listener, which writes the same value back;
            // ObservableBoolean.set ignores an unchanged value, so this does not loop.
            this.mboundView8.setChecked(modelCheckContinuousGet);
            // The spinner is shown only while the checkbox is checked.
            this.spinner.setVisibility(modelCheckContinuousGet ? View.VISIBLE : View.GONE);
        }
        // 0x2a is 0x2 | 0x8 | 0x20.
        if ((dirtyFlags & 0x2aL) != 0) {
            updateRegistration(1, modelVisibleCheckContinuous);
            if (modelVisibleCheckContinuous != null) {
                modelVisibleCheckContinuousGet = modelVisibleCheckContinuous.get();
            }
            this.mboundView8.setVisibility(modelVisibleCheckContinuousGet ? View.VISIBLE : View.GONE);
        }
        // 0x2c is 0x4 | 0x8 | 0x20; a new adapter is built on each such pass, which resets the
        // spinner to its first item.
        if ((dirtyFlags & 0x2cL) != 0) {
            updateRegistration(2, modelNoOfHours);
            if (modelNoOfHours != null) {
                modelNoOfHoursGet = modelNoOfHours.get();
            }
            // ArrayAdapter wraps the model's list itself, so its items are the offered counts; a
            // null list leaves the spinner with no adapter.
            this.spinner.setAdapter(modelNoOfHoursGet == null ? null : new android.widget.ArrayAdapter<>(this.spinner.getContext(), android.R.layout.simple_spinner_dropdown_item, modelNoOfHoursGet));
        }
        // 0x28 is 0x8 | 0x20: the texts are plain fields, not observables, so they refresh only on
        // a new model or a full rebind; with a null model the old texts stay.
        if ((dirtyFlags & 0x28L) != 0 && model != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, model.course);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, model.year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, model.semester);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, model.subject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, model.batch);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, model.group);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, model.date);
        }
    }
}
