package com.braravia.library.base.mvvm.layer2ViewModel.bus.rx;

import androidx.lifecycle.Observer;

import io.reactivex.disposables.Disposable;

/**
 * Forwards Rx events and errors to a LiveData observer.
 */
public final class ObserverAdapter implements io.reactivex.Observer<Object> {
    final Observer observer;
    Disposable disposable;

    // Constructor
    ObserverAdapter(Observer observer) {
        this.observer = observer;
    }

    @Override
    public void onNext(Object event) {
        this.observer.onChanged(event);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept so RxBus can hand the subscription to the caller.
        this.disposable = d;
    }

    @Override
    public void onComplete() {
        // Do nothing
    }

    @Override
    public void onError(Throwable ex) {
        // Errors reach the observer as ordinary values, so it must check for Throwable; after an
        // error the stream ends and no later events arrive.
        this.observer.onChanged(ex);
    }
}
