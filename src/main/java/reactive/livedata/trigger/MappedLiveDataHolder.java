package reactive.livedata.trigger;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MediatorLiveData;

/**
 * A LiveData whose incoming values pass through a mapper (none at first) before they are set.
 */
public class MappedLiveDataHolder<X, Y> extends MediatorLiveData<Y> {
    private Function<X, Y> mapper;

    public void setMapper(Function<X, Y> mapper) {
        this.mapper = mapper;
    }

    @SuppressWarnings("unchecked")
    protected void deliver(X value) {
        setValue(mapper != null ? mapper.apply(value) : (Y) value);
    }
}
