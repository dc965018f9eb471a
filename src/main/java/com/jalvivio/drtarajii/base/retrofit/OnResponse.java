package com.jalvivio.drtarajii.base.retrofit;

import com.google.gson.JsonObject;

/**
 * The outcome of one request, delivered on the main thread.
 */
public interface OnResponse {

    void OnSuccess(JsonObject object);

    /**
     * message: the HTTP status message or the connection failure; error: the error body or the
     * failure's detail; code: the HTTP status, 0 when no answer came.
     */
    void OnError(String message, String error, int code);
}
