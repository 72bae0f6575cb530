/*
 * Rate-limits actions by string key through a shared map of last call times, and separately runs
 * an action on the main thread after a delay.
 */
package com.braravia.library.extension;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThrottleKt {
    private static final Map<String, Long> timestamps = new LinkedHashMap();

    // Runs the action only when the previous call with the same key is older than the interval.
    public static final void throttle(String key, long interval, Function0<Unit> action) {
        Long last = (Long) timestamps.get(key);
        long uptimeMillis = SystemClock.uptimeMillis();
        // The stamp is stored on every call, run or not, so steady calls keep blocking. With
        // interval 200, calls at 0, 150 and 300 ms run only the first, because 300 - 150 is 150.
        // The test is strict, so calls exactly 200 apart are dropped too.
        timestamps.put(key, Long.valueOf(uptimeMillis));
        if (last == null || uptimeMillis - last.longValue() > interval) {
            action.invoke();
        }
    }

    /**
     * Bit 2 of mask means no interval was given and sets it to 200 ms.
     */
    public static void throttle$default(String key, long interval, Function0 action, int mask, Object unused) {
        if ((mask & 2) != 0) {
            interval = 200;
        }
        throttle(key, interval, action);
    }

    public static final void runDelayed(final Function0<Unit> action, long delay) {
        // The empty Observable completes once the delay has passed, and observeOn moves that
        // completion to the main thread, where the action runs. The subscription is not kept, so a
        // scheduled action cannot be cancelled.
        Observable.empty().delay(delay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
            @Override
            public final void run() {
                action.invoke();
            }
        }).subscribe();
    }

}
