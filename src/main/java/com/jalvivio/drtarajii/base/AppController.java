package com.jalvivio.drtarajii.base;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.jalvivio.drtarajii.base.retrofit.ApiService;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Application: holds its Gson and the Retrofit service, built on first use.
 */
public class AppController extends Application {

    /**
     * When this system property holds a base URL (such as http://127.0.0.1:8080, the API
     * stand-in in stubs/), every request goes to it instead, with its path and query kept.
     */
    public static final String API_URL_PROPERTY = "youtube.api.url";

    private final Gson gson = new Gson();
    private ApiService service;

    public static AppController get(Activity activity) {
        return (AppController) activity.getApplication();
    }

    public Gson getGson() {
        return gson;
    }

    public ApiService getService() {
        if (service == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            String apiUrl = System.getProperty(API_URL_PROPERTY);
            if (apiUrl != null) {
                final HttpUrl api = HttpUrl.get(apiUrl);
                client.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        HttpUrl url = request.url().newBuilder().scheme(api.scheme()).host(api.host()).port(api.port()).build();
                        return chain.proceed(request.newBuilder().url(url).build());
                    }
                });
            }
            // Callbacks run on the main thread, where the views are.
            final Handler mainThread = new Handler(Looper.getMainLooper());
            service = new Retrofit.Builder()
                    .baseUrl("https://www.googleapis.com/youtube/v3/")
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            mainThread.post(command);
                        }
                    })
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
