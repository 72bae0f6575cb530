package app.data.repository.base.preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import l.i.a.r_2;

import app.util.collections.g;

/**
 * Every write calls commit(), so it blocks until stored and returns whether the write succeeded.
 */
@SuppressLint("CommitPrefEdits")
public final class SharedPreferencesStore implements r_2 {
    private final SharedPreferences preferences;

    public SharedPreferencesStore(Context context, String tag) {
        // Mode 0 is MODE_PRIVATE; each tag gets its own preferences file.
        SharedPreferences sharedPreferences = context.getSharedPreferences(tag, 0);
        g.a(sharedPreferences, "context.getSharedPrefere…ag, Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
    }

    private final SharedPreferences.Editor createEditor() {
        SharedPreferences.Editor edit = this.preferences.edit();
        g.a(edit, "preferences.edit()");
        return edit;
    }

    @Override
    public <T> T a(String key) {
        // Everything is stored as a string, so T can only be String, or null for a missing key.
        return (T) this.preferences.getString(key, null);
    }

    @Override
    public boolean a() {
        return createEditor().clear().commit();
    }

    @Override
    public <T> boolean a(String key, T value) {
        // A null value throws; otherwise the value's toString() is what gets stored.
        if (value == null) {
            throw new NullPointerException("key should not be null");
        }
        return createEditor().putString(key, value.toString()).commit();
    }

    @Override
    public boolean b(String key) {
        return createEditor().remove(key).commit();
    }
}
