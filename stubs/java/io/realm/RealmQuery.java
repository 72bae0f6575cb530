/*
 * Stands in for Realm Java's io.realm.RealmQuery: equality conditions on the stored objects of one
 * class (see Realm), fields read by name.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Realm.Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(new Realm.Condition(Realm.findField(clazz, fieldName), value));
        return this;
    }

    /**
     * The first matching object, managed. As with an asynchronous query, its listeners are first
     * told once the query has "loaded" (the next turn of this thread's looper); when nothing
     * matches, the object is not valid until an insert gives it a row.
     */
    public E findFirstAsync() {
        return realm.findFirst(clazz, conditions.toArray(new Realm.Condition[0]));
    }
}
