/*
 * Configures the shared API creator for one service interface type: it keeps the parent's Gson
 * setup, adds a Stetho interceptor to the network interceptors and returns a fixed base URL.
 */
package app.data.repository.base;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.GsonBuilder;
import com.braravia.common.base.repository.base.network.BaseApiCreator;

import java.util.List;

import okhttp3.Interceptor;

abstract public class AppApiCreator<T> extends BaseApiCreator<T> {
    public AppApiCreator(Class<T> cls) {
        super(cls);
    }

    @Override
    protected GsonBuilder addGsonConverter() {
        return super.addGsonConverter();
    }

    @Override
    protected List<Interceptor> getAnotherNetworkInterceptor(List<Interceptor> networkInterceptor) {
        // The list passed in is changed in place and the same list is returned, so the Stetho
        // interceptor lands after any entries already present.
        networkInterceptor.add(new StethoInterceptor());
        return networkInterceptor;
    }

    @Override
    public String getBaseUrl() {
        return "https://api.example";
    }
}
