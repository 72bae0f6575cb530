package reactive.livedata.transformations;

import androidx.arch.core.util.Function;

import reactive.livedata.trigger.MappedLiveDataHolder;

/**
 * Sets the mapper every value of the holder passes through.
 */
public final class TriggerTransformations {
    private TriggerTransformations() {
    }

    public static <X> MappedLiveDataHolder<X, X> map(MappedLiveDataHolder<X, X> holder, Function<X, X> mapper) {
        holder.setMapper(mapper);
        return holder;
    }
}
