/*
 * Wraps a ProgressDialog with a fixed wait message; show and dissmiss bracket a background call.
 */
package attendance.aeldata.com.ametattendance.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A modal progress dialog shown while a call is running.
 */
public class LoadingDialog {
    private ProgressDialog progressDialog;

    public LoadingDialog(Context context){
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so back presses and outside taps cannot close it; only dissmiss can.
        progressDialog.setCancelable(false);
    }

    public void show(){
        progressDialog.show();
    }

    public void dissmiss(){
        // The isShowing check turns a call made while the dialog is not shown into a no-op.
        if(progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
