/*
 * Receives the user's answer to a confirmation dialog, together with a UserConfirmationModel.
 */
package attendance.aeldata.com.ametattendance.dialog;

public interface UserConfirmationDialogCallback {
    void userAcceptConfirmation(UserConfirmationModel model);

    void userCancelConfirmation(UserConfirmationModel model);
}
