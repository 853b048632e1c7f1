/*
 * Shows a confirmation dialog built from the binding layout and relays the user's choice. The
 * dialog registers itself as the binding's listener, so a button click first dismisses the dialog
 * and then forwards the same model to the caller's callback. show() must run before either
 * callback method, because alertDialog is assigned only there.
 */
package attendance.aeldata.com.ametattendance.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import attendance.aeldata.com.ametattendance.databinding.DialogUserConfirmationBinding;

public class UserConfirmationDialog implements UserConfirmationDialogCallback{
    private Context context;
    private UserConfirmationDialogCallback callback;
    private UserConfirmationModel model;

    private AlertDialog alertDialog;

    public UserConfirmationDialog(Context context, UserConfirmationDialogCallback callback, UserConfirmationModel model){
        this.context = context;
        this.callback = callback;
        this.model = model;
    }

    public void show(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        DialogUserConfirmationBinding bind = DialogUserConfirmationBinding.inflate(LayoutInflater.from(context),null,false);
        builder.setView(bind.getRoot());
        // The binding's listener is this object rather than the caller's callback, so dismissal
        // always happens before the result is forwarded.
        bind.setListener(this);
        bind.setModel(model);

        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void userAcceptConfirmation(UserConfirmationModel model) {
        alertDialog.dismiss();
        callback.userAcceptConfirmation(model);
    }

    @Override
    public void userCancelConfirmation(UserConfirmationModel model) {
        alertDialog.dismiss();
        callback.userCancelConfirmation(model);
    }
}
