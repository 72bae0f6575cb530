/*
 * Adapts an Android SharedPreferences file to Hawk's Storage interface, saving every value as its
 * toString() text and applying each change synchronously with commit.
 */
package app.data.repository.base.preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.orhanobut.hawk.Storage;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("CommitPrefEdits")
public final class SharedPreferencesStore implements Storage {
    private final SharedPreferences preferences;

    public SharedPreferencesStore(Context context, String tag) {
        // Mode 0 is Context.MODE_PRIVATE; the tag is the file name, so each distinct tag opens a
        // separate preferences file.
        SharedPreferences sharedPreferences = context.getSharedPreferences(tag, 0);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere…ag, Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
    }

    private final SharedPreferences.Editor createEditor() {
        SharedPreferences.Editor edit = this.preferences.edit();
        Intrinsics.checkExpressionValueIsNotNull(edit, "preferences.edit()");
        return edit;
    }

    @Override
    public <T> T get(String key) {
        // Returns null for a missing key; the stored String is cast to T, so callers must ask for
        // a String.
        return (T) this.preferences.getString(key, null);
    }

    @Override
    public boolean deleteAll() {
        return createEditor().clear().commit();
    }

    @Override
    public <T> boolean put(String key, T value) {
        // A null value is rejected with NullPointerException before any editor is opened, so
        // nothing is written.
        if (value == null) {
            throw new NullPointerException("key should not be null");
        }
        // commit returns whether the write reached persistent storage; each call opens a fresh
        // editor.
        return createEditor().putString(key, value.toString()).commit();
    }

    @Override
    public boolean delete(String key) {
        return createEditor().remove(key).commit();
    }

    @Override
    public long count() {
        return this.preferences.getAll().size();
    }

    @Override
    public boolean contains(String key) {
        return this.preferences.contains(key);
    }
}
