/*
 * Owns the EntryModel the entry screen edits and starts the network work on submit. The
 * constructor fills the model's noOfHours with 2, 3 and 4, which the binding shows in the spinner.
 * setContinuousHour stores the chosen count in the model. onSubmit then hands a status holder
 * carrying userId, the model and the callback to EntryRepository. reviewConfirmation shows a
 * yes/no dialog whose answer goes to the callback it is given.
 */
package attendance.aeldata.com.ametattendance.entry;

import android.content.Context;

import attendance.aeldata.com.ametattendance.dialog.UserConfirmationDialog;
import attendance.aeldata.com.ametattendance.dialog.UserConfirmationDialogCallback;
import attendance.aeldata.com.ametattendance.dialog.UserConfirmationModel;
import attendance.aeldata.com.ametattendance.utils.NetworkCallback;

import java.util.ArrayList;

/**
 * Holds the entry being made and sends its taken check.
 */
public class EntryViewModel {
    private EntryModel entryModel;
    public String userId;
    private NetworkCallback<EntryStatusModel> callback;

    public EntryViewModel(EntryModel entryModel, String userId, NetworkCallback<EntryStatusModel> callback){
        this.entryModel = entryModel;
        this.userId = userId;
        this.callback = callback;
        // The counts of continuous periods offered in the spinner.
        ArrayList<CharSequence> hours = new ArrayList<>();
        hours.add("2");
        hours.add("3");
        hours.add("4");
        // Setting the observable list makes the binding rebuild the spinner's adapter.
        entryModel.noOfHours.set(hours);
    }

    public EntryModel getEntryModel(){
        return entryModel;
    }

    /**
     * The chosen count while the checkbox is checked, else a single period.
     */
    public void setContinuousHour(Object selectedItem){
        // With the box checked and "3" selected this stores 3; unchecked, it stores 1 whatever is
        // selected, and selectedItem is not read.
        entryModel.continuousHour = entryModel.checkContinuous.get() ? Integer.parseInt(selectedItem.toString()) : 1;
    }

    public void onSubmit(){
        EntryStatusModel statusModel = new EntryStatusModel();
        statusModel.userId = userId;
        // A new repository on each submit; the result arrives through callback.
        new EntryRepository().getAttendanceTakenStatus(statusModel, entryModel, callback);
    }

    public void reviewConfirmation(Context context, UserConfirmationDialogCallback callback){
        new UserConfirmationDialog(context, callback,
                new UserConfirmationModel("Attendance is already taken for these periods. Do you want to review it?", "Yes", "No")).show();
    }
}
