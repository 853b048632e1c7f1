/*
 * Plain holder passed to the confirmation dialog and back to its callback; EntryViewModel builds
 * one for the review question.
 */
package attendance.aeldata.com.ametattendance.dialog;

/**
 * The texts of the confirmation dialog: its message and the labels of its two buttons.
 */
public class UserConfirmationModel {
    public String message;
    public String okBtnText;
    public String cancelBtnText;

    public UserConfirmationModel(String message, String okBtnText, String cancelBtnText){
        this.message = message;
        this.okBtnText = okBtnText;
        this.cancelBtnText = cancelBtnText;
    }
}
