/*
 * Builds a Retrofit client whose Gson converter maps JSON replies to the declared return types.
 */
package attendance.aeldata.com.ametattendance.utils;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The attendance API server. Its base URL is the setting "attendance.api.url" (a system property),
 * by default this machine.
 */
public class ApiClient {
    public static Retrofit getClient(){
        // Callbacks are delivered on the main thread, so they can touch views.
        Handler mainThread = new Handler(Looper.getMainLooper());
        // A new client on every call; nothing is cached.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("attendance.api.url", "http://localhost:8080/"))
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
