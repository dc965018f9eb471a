package com.jalvivio.drtarajii.base.retrofit;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The YouTube Data API: every request is a GET of a whole URL built from URLs.
 */
public interface ApiService {

    @GET
    Call<JsonObject> requestUploadedVideos(@Url String url);
}
