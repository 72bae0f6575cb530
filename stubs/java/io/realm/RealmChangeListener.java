/*
 * Stands in for Realm Java's io.realm.RealmChangeListener (the library's native part can't load on a
 * JVM): told when a managed object it listens to changes.
 */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
