/*
 * Result of an asynchronous call: onComplete with the data, or onError with the failure.
 */
package attendance.aeldata.com.ametattendance.utils;

public interface NetworkCallback<T> {
    void onComplete(T data);

    void onError(Object apiError);
}
