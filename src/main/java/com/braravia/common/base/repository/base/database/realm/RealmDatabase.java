package com.braravia.common.base.repository.base.database.realm;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.data.realm.RealmRepository;

import io.realm.Realm;
import io.realm.RealmObject;

/**
 * The app's database: models are saved under their id and read back by it.
 */
public final class RealmDatabase extends RealmRepository {
    public static final Companion Companion = new Companion();
    private static final RealmDatabase instance = new RealmDatabase();

    private RealmDatabase() {
    }

    @Override
    public Realm getRealm() {
        return RealmManager.INSTANCE.getRealm();
    }

    /**
     * The stored model with this id, or null while none is stored.
     */
    public final <T extends RealmObject> LiveData<T> getLiveData(String id, Class<T> cls) {
        return Transformations.map(findFirstLiveData("id", id, cls), new Function<T, T>() {
            @Override
            public T apply(T item) {
                return item != null && item.isValid() ? item : null;
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public final RealmDatabase getInstance() {
            return instance;
        }
    }
}
