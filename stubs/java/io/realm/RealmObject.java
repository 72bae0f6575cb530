/*
 * Stands in for Realm Java's io.realm.RealmObject: the base of stored model classes. An instance
 * that a query returns is "managed": a view of one stored row that Realm refreshes after each
 * committed write, telling its change listeners on the thread each was added on. Its state here is
 * transient, so Gson and the row copies leave it out.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class RealmObject {
    /** Set for an object a query returned: false while no stored row matches that query. */
    transient boolean valid = true;
    /** For a query that matched nothing yet: its conditions, so a later insert can bind it. */
    transient Realm.Condition[] pendingQuery;
    private final transient List<Object[]> listeners = new ArrayList<>();

    public RealmObject() {
    }

    /** Listens to this managed object; the listener runs on the looper of the thread that adds it. */
    public final <E extends RealmObject> void addChangeListener(RealmChangeListener<E> listener) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        synchronized (listeners) {
            listeners.add(new Object[] {listener, new Handler(looper)});
        }
    }

    public final void removeChangeListener(RealmChangeListener listener) {
        synchronized (listeners) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                if (listeners.get(i)[0] == listener) {
                    listeners.remove(i);
                }
            }
        }
    }

    /** False for an object deleted from its realm, or returned by a query that found no row. */
    public final boolean isValid() {
        return valid;
    }

    @SuppressWarnings("unchecked")
    final void notifyListeners() {
        List<Object[]> current;
        synchronized (listeners) {
            current = new ArrayList<>(listeners);
        }
        for (final Object[] entry : current) {
            ((Handler) entry[1]).post(new Runnable() {
                @Override
                public void run() {
                    boolean stillListening;
                    synchronized (listeners) {
                        stillListening = listeners.contains(entry);
                    }
                    if (stillListening) {
                        ((RealmChangeListener<RealmObject>) entry[0]).onChange(RealmObject.this);
                    }
                }
            });
        }
    }
}
