/*
 * Fetches the fee list with a blocking OkHttp GET and returns the reply body as text.
 */
package com.valvora.NRU.net;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The fee service. Its URL is the setting "fee.service.url" (a system property), by default this
 * machine.
 */
public class LektzService {
    private final Context context;

    public LektzService(Context context) {
        this.context = context;
    }

    /**
     * The server's reply as it came, or "" when the call fails.
     */
    public String feeList() {
        Request request = new Request.Builder()
                .url(System.getProperty("fee.service.url", "http://localhost:8080/feeList"))
                .build();
        // execute blocks, so this must run off the main thread; try-with-resources closes the
        // response.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A non-2xx reply is not an IOException, so its body is returned as well.
            return response.body().string();
        } catch (IOException e) {
            Log.e(context.getPackageName(), "feeList failed", e);
            // An empty string marks a failed call, so callers must check for it before parsing.
            return "";
        }
    }
}
