package network.client;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Builds one OkHttpClient with the subclass's timeouts and settings.
 */
public abstract class ClientConfig {
    public static final String BACKEND_URL_PROPERTY = "numobile.backend.url";

    private OkHttpClient okHttpClient;

    public long getDefaultTimeoutMillis() {
        return TimeUnit.SECONDS.toMillis(30);
    }

    public void onConfigBuilder(OkHttpClient.Builder builder) {
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            long timeout = getDefaultTimeoutMillis();
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeout, TimeUnit.MILLISECONDS);
            onConfigBuilder(builder);
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    /**
     * When the system property numobile.backend.url is set (for example http://127.0.0.1:8080),
     * a request keeps its path and query but goes to that scheme, host and port instead of the
     * host the code names. Read on every request, so the setting may change while the client lives.
     */
    static final class BackendInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String backend = System.getProperty(BACKEND_URL_PROPERTY);
            HttpUrl target = backend == null || backend.isEmpty() ? null : HttpUrl.parse(backend);
            if (target != null) {
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme())
                        .host(target.host())
                        .port(target.port())
                        .build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }
}
