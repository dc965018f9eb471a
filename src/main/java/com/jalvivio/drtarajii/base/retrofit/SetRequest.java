/*
 * Wraps one Retrofit call and enqueues it, so each outcome reaches the given OnResponse once. A
 * 2xx answer with a body goes to OnSuccess, and anything else goes to OnError. Callbacks run on
 * the callback executor of the Retrofit that made the call.
 */
package com.jalvivio.drtarajii.base.retrofit;

import android.app.Activity;

import com.google.gson.JsonObject;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs one call asynchronously: new SetRequest().get(activity).set(call).start(onResponse).
 */
public class SetRequest {

    private Call<JsonObject> call;

    public SetRequest get(Activity activity) {
        return this;
    }

    public SetRequest set(Call<JsonObject> call) {
        this.call = call;
        return this;
    }

    /**
     * set() must come first, because start() enqueues the stored call and there is none before it.
     */
    public void start(final OnResponse onResponse) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A 2xx answer without a body, such as a 204, also falls through to OnError,
                // carrying the status and an empty error string.
                if (response.isSuccessful() && response.body() != null) {
                    onResponse.OnSuccess(response.body());
                    return;
                }
                // Starts empty so that a failed answer without an error body still passes a
                // non-null string.
                String error = "";
                try {
                    if (response.errorBody() != null)
                        error = response.errorBody().string();
                } catch (IOException e) {
                    // If reading the error body fails, the exception's message takes its place, so
                    // OnError is still called.
                    error = e.getMessage();
                }
                onResponse.OnError(response.message(), error, response.code());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                onResponse.OnError(t.getMessage(), t.toString(), 0);
            }
        });
    }
}
