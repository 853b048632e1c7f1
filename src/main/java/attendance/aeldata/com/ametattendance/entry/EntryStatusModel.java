/*
 * Mutable holder: EntryViewModel.onSubmit sets userId before the check, and the other fields start
 * false or null until filled.
 */
package attendance.aeldata.com.ametattendance.entry;

/**
 * The result of the taken check for the chosen periods, filled by EntryRepository.
 */
public class EntryStatusModel {
    public String message;
    public boolean takenStatus;
    public boolean reviewStatus;
    public boolean staffStatus;
    public String userId;
}
