/*
 * Stateless Realm transaction that deletes all objects in the Realm it runs on;
 * RealmViewModel.deleteAll passes its shared INSTANCE.
 */
package app.data.realm;

import io.realm.Realm;

final class DeleteAllTransaction implements Realm.Transaction {

    public static final DeleteAllTransaction INSTANCE = new DeleteAllTransaction();

    DeleteAllTransaction() {
    }

    @Override
    public final void execute(Realm it) {
        it.deleteAll();
    }
}
