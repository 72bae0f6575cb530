/*
 * A lifecycle observer whose constructor builds a PublishBus and keeps no reference to it.
 */
package com.braravia.library.base.mvvm.layer2ViewModel.bus.rx;

import androidx.lifecycle.LifecycleObserver;

public final class EventBusViewModel implements LifecycleObserver {
    public EventBusViewModel() {
        new PublishBus();
    }
}
