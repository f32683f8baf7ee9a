package com.qualatro.moequest.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The signed-in user ("" for each field when logged out) and the server's API. ChouqianApplication
 * fills the user fields from the preferences and baseUrl from R.string.server_url when the app
 * starts.
 */
public class RetrofitHelper {

    public static String userid = "";

    public static String username = "";

    public static String headimage = "";

    public static String persionalSign = "";

    /** Address of the server, ending in "/". */
    public static String baseUrl = "http://127.0.0.1:8080/";

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private static EssayApi essayApi;

    private static String essayApiUrl;

    public static synchronized EssayApi getEssayApi() {
        if (essayApi == null || !baseUrl.equals(essayApiUrl)) {
            essayApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(EssayApi.class);
            essayApiUrl = baseUrl;
        }
        return essayApi;
    }
}
