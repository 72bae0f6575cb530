package app.data.realm;

import androidx.lifecycle.LiveData;

import io.realm.RealmChangeListener;
import io.realm.RealmObject;

public final class RealmLiveData extends LiveData {

    /**
     * One listener per instance, so onActive() and onInactive() add and remove the same object.
     */
    private final RealmChangeListener changeListener = new RealmChangeHandler(this);
    final RealmObject realmObject;

    RealmLiveData(RealmObject realmObject) {
        super();
        this.realmObject = realmObject;
    }

    /**
     * Static entry point the inner handler uses to push a changed object into this LiveData.
     */
    public static final void setValueFrom(RealmLiveData liveData, RealmObject object) {
        liveData.setValue(object);
    }

    // Listens to the object while the LiveData has active observers.
    @Override
    protected void onActive() {
        this.realmObject.addChangeListener(this.changeListener);
    }

    /**
     * Pairs with onActive(): drops the listener once no observer is active.
     */
    @Override
    protected void onInactive() {
        this.realmObject.removeChangeListener(this.changeListener);
    }

    final class RealmChangeHandler implements RealmChangeListener<RealmObject> {

        final RealmLiveData liveData;

        RealmChangeHandler(RealmLiveData liveData) {
            this.liveData = liveData;
        }

        @Override
        public final void onChange(RealmObject object) {
            RealmLiveData.setValueFrom(liveData, object);
        }
    }
}
