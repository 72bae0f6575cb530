package app.bus.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.c;
import androidx.lifecycle.r_2;

import com.braravia.library.base.mvvm.layer2ViewModel.bus.rx.LiveBus;

public abstract class BusViewModelHost extends BaseBusViewModel {

    public static final Companion Companion = new Companion();
    /**
     * Static, so every host shares one bus. Each constructor call replaces it, so subscribers of
     * an earlier bus miss events posted after a new host is made.
     */
    private static LiveBus busViewModel;

    public final void subscribe(Fragment fragment, r_2<Object> observer) {
        busViewModel.observe(fragment, observer);
    }

    public final void subscribe(c activity, r_2<Object> observer) {
        busViewModel.observe(activity, observer);
    }

    public final void post(Object event) {
        busViewModel.post(event);
    }

    public BusViewModelHost() {
        busViewModel = new LiveBus();
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
