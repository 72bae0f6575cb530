/*
 * A singleton that routes every post through one static PublishBus. subscribe wraps a LiveData
 * Observer in an ObserverAdapter, so events and errors both reach onChanged.
 */
package com.braravia.library.base.mvvm.layer2ViewModel.bus.rx;

import androidx.lifecycle.Observer;

import io.reactivex.disposables.Disposable;

public final class RxBus {
    public static final RxBus INSTANCE = new RxBus();
    private static final PublishBus publishBus = new PublishBus();

    private RxBus() {
    }

    /**
     * The caller disposes the returned subscription once its observer should hear no more.
     */
    public final Disposable subscribe(Observer<Object> observer) {
        ObserverAdapter adapter = new ObserverAdapter(observer);
        publishBus.getObservable()
                .subscribe(adapter);
        // PublishSubject calls onSubscribe during subscribe, so the adapter's disposable is
        // already set when it is returned.
        return adapter.disposable;
    }

    public final void post(Object event) {
        publishBus.post(event);
    }
}
