/*
 * Gives each view model its own LiveBus. Fragments or activities subscribe observers to it and any
 * caller posts events into it, and every method forwards straight to that bus.
 */
package app.bus.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.braravia.library.base.mvvm.layer2ViewModel.bus.rx.LiveBus;

public abstract class BusViewModelHost extends BaseBusViewModel {

    public static final Companion Companion = new Companion();
    /**
     * One bus per host, so creating another host leaves this host's subscribers in place.
     */
    private final LiveBus bus = new LiveBus();

    public final void subscribe(Fragment fragment, Observer<Object> observer) {
        bus.observe(fragment, observer);
    }

    public final void subscribe(FragmentActivity activity, Observer<Object> observer) {
        bus.observe(activity, observer);
    }

    public final void post(Object event) {
        bus.post(event);
    }

    /**
     * Has no members and a private constructor, so the static Companion field holds the only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }

}
