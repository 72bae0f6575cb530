package reactive.livedata.trigger;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

/**
 * A stream started by triggers: each trigger value is turned into a LiveData by the switchMap
 * function, and that LiveData's values become this holder's values.
 */
public class LiveDataHolder<T, R> extends MappedLiveDataHolder<R, R> {
    private final MutableLiveData<T> trigger = new MutableLiveData<>();

    public LiveDataHolder<T, R> switchMap(Function<T, LiveData<R>> function) {
        addSource(Transformations.switchMap(trigger, function), new Observer<R>() {
            @Override
            public void onChanged(R value) {
                deliver(value);
            }
        });
        return this;
    }

    public void trigger(T value) {
        trigger.setValue(value);
    }
}
