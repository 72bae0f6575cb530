/*
 * Turns an RxJava Single of AppResponse into a LiveData that subscribes lazily. The call runs only
 * when an observer first becomes active, on the io scheduler, and its outcome is set on the main
 * thread. Both a value and an error reach observers as an AppResponse.
 */
package core.livedata;

import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResponse;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a call's Single once, when its LiveData first gets an observer: off the main thread, with
 * the result delivered on it.
 */
public final class LiveDataAdapter {
    public static final LiveDataAdapter INSTANCE = new LiveDataAdapter();

    private LiveDataAdapter() {
    }

    public static <T> LiveData<AppResponse<T>> adapt(final Single<AppResponse<T>> single) {
        return new LiveData<AppResponse<T>>() {
            private final AtomicBoolean started = new AtomicBoolean(false);

            @Override
            protected void onActive() {
                // compareAndSet lets only the first activation subscribe. When observers leave and
                // come back, onActive runs again, but they get the last value without the call
                // running a second time.
                if (started.compareAndSet(false, true)) {
                    single.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<AppResponse<T>>() {
                                @Override
                                public void accept(AppResponse<T> response) {
                                    setValue(response);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    // A failure is wrapped in an AppResponse rather than thrown,
                                    // so observers handle one type for both outcomes.
                                    setValue(new AppResponse<T>(throwable));
                                }
                            });
                }
            }
        };
    }
}
