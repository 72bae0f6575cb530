package com.braravia.library.base.mvvm.layer2ViewModel.bus.rx;

import androidx.lifecycle.Observer;

/**
 * Process-wide singleton: all subscribers share one PublishBus and see only events posted after
 * they subscribe.
 */
public final class RxBus {
    public static final RxBus INSTANCE = new RxBus();
    private static final PublishBus publishBus = new PublishBus();

    private RxBus() {
    }

    public final void subscribe(Observer<Object> observer) {
        publishBus.getObservable()
                .subscribe(new ObserverAdapter(observer));
    }

    public final void post(Object event) {
        publishBus.post(event);
    }
}
