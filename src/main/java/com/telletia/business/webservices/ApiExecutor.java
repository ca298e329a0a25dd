package com.telletia.business.webservices;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.telletia.business.utils.PrefManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit client for the app's API. The base URL is the system property "api.base.url"
 * when set (e.g. a local stand-in server), else {@link ApiRequestUrl#BASE_URL}. Every request
 * carries the signed-in user's AUTHTOKEN and Authorization headers from PrefManager, read when the
 * request is sent, so a log-in or log-out takes effect without a new client.
 */
public class ApiExecutor {

    private static ApiInterface apiInterface;
    // Base URL the shared client was built for; a changed setting builds a new client.
    private static String apiBaseUrl;

    /**
     * @param newClient true for a client of its own; false (what screens pass) for the shared one
     */
    public static synchronized ApiInterface getApiClient(Context context, boolean newClient) {
        String baseUrl = System.getProperty("api.base.url", ApiRequestUrl.BASE_URL);
        if (newClient) {
            return create(context, baseUrl);
        }
        if (apiInterface == null || !baseUrl.equals(apiBaseUrl)) {
            apiInterface = create(context, baseUrl);
            apiBaseUrl = baseUrl;
        }
        return apiInterface;
    }

    private static ApiInterface create(Context context, String baseUrl) {
        final PrefManager prefManager = PrefManager.getInstance(context.getApplicationContext());
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(
                debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // Empty before log-in; such a header is left out rather than sent blank.
                    String authToken = prefManager.getAuthToken();
                    if (!TextUtils.isEmpty(authToken)) {
                        request.header(ApiRequestUrl.HEADER_KEY_AUTH, authToken);
                    }
                    String authorization = prefManager.getKeyAuthorizationHeader();
                    if (!TextUtils.isEmpty(authorization)) {
                        request.header(ApiRequestUrl.AUTHORIZATION, authorization);
                    }
                    return chain.proceed(request.build());
                })
                .addInterceptor(logging)
                .connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(40, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .client(okHttpClient)
                .build();
        return retrofit.create(ApiInterface.class);
    }
}
