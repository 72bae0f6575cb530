/*
 * Gives each repository the local Realm database, the hashed settings store and the rate limiter.
 * Each is taken from its shared instance when the repository is built, and clearAll wipes the
 * stored data.
 */
package app.data.repository.base;

import com.braravia.common.base.repository.base.database.realm.RealmDatabase;

import app.data.repository.base.preference.RedirectSettings;
import app.mapper.AppRateLimiter;

abstract public class RepositoryBase {
    private final RealmDatabase realmDatabase = RealmDatabase.Companion.getInstance();
    private final RedirectSettings stringStore = RedirectSettings.Companion.getInstance();
    private AppRateLimiter settings = AppRateLimiter.Companion.getInstance();

    public final RealmDatabase getRealmDatabase() {
        return realmDatabase;
    }

    public final RedirectSettings getStringStore() {
        return stringStore;
    }

    public final AppRateLimiter getSettings() {
        return settings;
    }

    public final void clearAll() {
        // Only the database and the settings store are wiped; the rate limiter keeps its state.
        realmDatabase.deleteAll();
        stringStore.clearAll();
    }
}
