/*
 * Builds and caches one Retrofit client for the Api interface. Every request passes first through
 * an interceptor that adds auth-token and language headers, may start a background connectivity
 * check, and times the call. It then passes through a BASIC-level logging interceptor. Responses
 * are converted by the scalars converter or by the app's shared Gson, and calls are adapted by the
 * project's own call adapter factory.
 */
package pl.belsazo.popcomics.fresco;

import android.os.AsyncTask;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.network.api.service.Api;
import pl.belsazo.popcomics.rx.RetrofitCallAdapterFactory;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsConnection;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiBuilder {

    /**
     * Null until the first getApi call; after that, later calls return this same instance.
     */
    private static Api apiService;

    public static Api getApi() {

        if (apiService == null) {

            apiService = buildRestAdapter(App.gson).create(Api.class);
        }
        return apiService;
    }

    private static Retrofit buildRestAdapter(Gson gson) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        httpClient.addInterceptor(
            chain -> {

                // Header values are read from app state on each request, not once at build time,
                // so a changed token or language applies to the next call without rebuilding the
                // client.
                String authToken = App.get().getUserTokenNonNull();

                String language = App.context.getLanguageCode();
                // With no app language set, the device locale's language code is used instead.
                if (language == null) {
                    language = Locale.getDefault().getLanguage();
                }

                Request request = chain.request()
                    .newBuilder()
                    .header("auth-token", authToken)
                    .header("language", language)
                    .build();

                // The connectivity check starts only when more than ten seconds (10 * 1000 ms)
                // have passed since UtilsConnection.mLastChecked. It runs on AsyncTask's executor,
                // and the request goes ahead without waiting for it.
                if (System.currentTimeMillis() - UtilsConnection.mLastChecked > 10 * 1000) {
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            UtilsConnection.isOnlineReally();
                        }
                    });
                }

                // The finally block makes the benchmark stop whether proceed returns or throws;
                // the IOException is rethrown unchanged to OkHttp.
                final long startTime = App.get().startHttpRequestBenchmark();
                try {
                    return chain.proceed(request);
                } catch (IOException e) {
                    throw e;
                } finally {
                    App.get().stopHttpRequestBenchmark(startTime);
                    // The URL logged is the one from chain.request(), the request before the
                    // headers were added.
                    Utils.log(String.format("APIWAIT - %d, calling %s", App.mHttpCalls, chain.request().url()));
                }
            });

        // Application interceptors run in the order they were added, so this logger sees the
        // request after the header interceptor has rebuilt it.
        OkHttpClient client = httpClient.addInterceptor(getHttpLoggingInterceptor())
                .build();

        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RetrofitCallAdapterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Called when the adapter is built, so the cached client keeps the api_url value from that
     * first build.
     */
    public static String getBaseUrl() {
        return App.context.getString(R.string.api_url);
    }

    private static Interceptor getHttpLoggingInterceptor(){
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(getLevel());
        return httpLoggingInterceptor;
    }

    private static HttpLoggingInterceptor.Level getLevel(){
        // BASIC logs the request line and the response status, size and duration, but no headers
        // or bodies.
        return HttpLoggingInterceptor.Level.BASIC;
    }
}
