/*
 * Builds one shared Retrofit client for the API and hands out service proxies from it. The client
 * is built lazily on the first create, so a base URL must be set through setBaseUrl before that
 * call. The interceptor reads the cookie field each time a request is sent, so setCookie applies
 * to an already built client without rebuilding it.
 */
package api;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the API. Every request carries the saved session cookie.
 */
public class ApiConfig {

    private static ApiConfig instance;
    private static String baseUrl;

    private Retrofit retrofit;
    private String cookie;

    public static ApiConfig getInstance() {
        if (instance == null) {
            instance = new ApiConfig();
        }
        return instance;
    }

    /**
     * Takes effect on the next create; the URL must end with a slash.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
        // Dropping the cached client makes the next create rebuild it with the new URL; services
        // created earlier stay bound to the old client.
        getInstance().retrofit = null;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public <T> T create(Class<T> service) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        if (cookie != null) {
                            // header replaces any Cookie header already on the request; with no
                            // cookie set, the request goes out unchanged.
                            request.header("Cookie", cookie);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
