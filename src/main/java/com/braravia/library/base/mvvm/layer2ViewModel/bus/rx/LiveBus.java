/*
 * An event bus backed by one MutableLiveData. post sets the value, observers hear it while their
 * owner is active, and a new observer first receives the last posted event. setValue must be
 * called on the main thread.
 */
package com.braravia.library.base.mvvm.layer2ViewModel.bus.rx;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

public final class LiveBus {
    private MutableLiveData<Object> liveData= new MutableLiveData<Object>();

    public final void observe(LifecycleOwner lifecycleOwner, Observer<Object> observer) {
        this.liveData.observe(lifecycleOwner, observer);
    }

    public final void post(Object event) {
        this.liveData.setValue(event);
    }
}
