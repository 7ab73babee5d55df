/*
 * Builds Retrofit services that share one static Retrofit builder and one OkHttp client builder.
 */
package app.norrivo.teleshendet.service;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/*
 * Creates Retrofit service instances.
 */
public class ServiceGenerator {
    private static final String BASE_URL = "http://localhost/";

    private static final Retrofit.Builder builder = new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create());
    private static Retrofit retrofit = builder.build();
    private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS);
    private static final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    public static <S> S createService(Class<S> serviceClass) {
        List<Interceptor> interceptors = httpClient.interceptors();
        // The logging interceptor is added only on the first call, which also rebuilds the
        // Retrofit instance around the logging client; later calls reuse that instance. Logging
        // covers request and response headers only.
        if (!interceptors.contains(loggingInterceptor)) {
            httpClient.addInterceptor(loggingInterceptor);
            builder.client(httpClient.build());
            retrofit = builder.build();
        }
        return retrofit.create(serviceClass);
    }
}
