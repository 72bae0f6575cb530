/*
 * Wraps a Realm object in a RealmLiveData and hands it back typed as LiveData of the caller's
 * type.
 */
package app.data.realm;

import androidx.lifecycle.LiveData;

import io.realm.RealmObject;

public final class RealmLiveDataKt {
    public static final <T extends RealmObject>
    LiveData<T> asLiveData(RealmObject realmObject) {
        return new RealmLiveData(realmObject);
    }
}
