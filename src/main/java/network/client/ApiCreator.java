package network.client;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit service of the given type: Gson converter, RxJava 2 call adapter, the headers
 * of getHeader on every request and the extra network interceptors of the subclass.
 */
public abstract class ApiCreator<T> {
    private final Class<T> type;

    public ApiCreator(Class<T> type) {
        this.type = type;
    }

    public OkHttpClient getClient() {
        return new OkHttpClient();
    }

    protected GsonBuilder addGsonConverter() {
        return new GsonBuilder();
    }

    protected List<Interceptor> getAnotherNetworkInterceptor(List<Interceptor> networkInterceptor) {
        return networkInterceptor;
    }

    public String getBaseUrl() {
        return "";
    }

    protected Map<String, String> getHeader(Map<String, String> header) {
        return header;
    }

    public T createApi(String baseUrl) {
        OkHttpClient.Builder builder = getClient().newBuilder()
                .addInterceptor(new ClientConfig.BackendInterceptor());
        // The headers are read per request, so a token stored after login is sent from then on.
        builder.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
                Request.Builder request = chain.request().newBuilder();
                for (Map.Entry<String, String> entry : getHeader(new HashMap<String, String>()).entrySet()) {
                    if (entry.getValue() != null) {
                        request.header(entry.getKey(), entry.getValue());
                    }
                }
                return chain.proceed(request.build());
            }
        });
        for (Interceptor interceptor : getAnotherNetworkInterceptor(new ArrayList<Interceptor>())) {
            builder.addNetworkInterceptor(interceptor);
        }
        // Retrofit needs the base URL to end with "/"; the services' paths start with "/".
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(addGsonConverter().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(type);
    }
}
