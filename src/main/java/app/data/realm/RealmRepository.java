/*
 * Adds to RealmViewModel a LiveData lookup of the first object whose string field equals value.
 */
package app.data.realm;

import androidx.lifecycle.LiveData;

import io.realm.RealmObject;

public abstract class RealmRepository extends RealmViewModel {
    public final <T extends RealmObject> LiveData<T> findFirstLiveData(String field, String value,
                                                                       Class<T> realm) {
        // findFirstAsync returns before the object has loaded; the change listener delivers it
        // once it loads.
        return RealmLiveDataKt.asLiveData(getRealm().where(realm).equalTo(field, value)
                .<T>findFirstAsync());
    }
}
