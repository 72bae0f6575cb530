/*
 * Base for classes that write RealmObjects through a Realm that a subclass supplies. save wraps an
 * insert-or-update in an RxJava Single, and deleteAll empties the Realm synchronously. saveAsync
 * gets one Realm per subscription from getRealm and closes it through closeRealm, either from the
 * async callbacks or when the Single is disposed.
 */
package app.data.realm;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposables;

public abstract class RealmViewModel {
    private final AtomicLong nextId = new AtomicLong();

    public static final Companion Companion = new Companion();

    /**
     * Nothing runs until the Single is subscribed, and each subscription does its own write. SYNC
     * mode writes on the subscribing thread; ASYNC mode writes on a Realm background thread and
     * reports the result from the callbacks.
     */
    private final <T extends RealmObject>
    Single<T> saveAsync(final int mode, final T object) {

        Single single = Single.create(new SingleOnSubscribe() {
            @Override
            public void subscribe(final SingleEmitter emitter) {
                final Realm realm = RealmViewModel.this.getRealm();
                if (mode == Companion.SAVE_MODE_SYNC) {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public final void execute(Realm transactionRealm) {
                            transactionRealm.insertOrUpdate(object);
                        }
                    });
                    // Reported once the write has committed; a failed commit throws and is
                    // emitted as the error instead.
                    emitter.onSuccess(object);
                } else if (mode == Companion.SAVE_MODE_ASYNC) {
                    realm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public final void execute(Realm transactionRealm) {
                            transactionRealm.insertOrUpdate(object);
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public final void onSuccess() {
                            emitter.onSuccess(object);
                            closeRealm(realm);
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public final void onError(Throwable throwable) {
                            emitter.onError(throwable);
                            closeRealm(realm);
                        }
                    });
                }
                // In the sync branch the Single has already succeeded by this point, so RxJava
                // disposes this at once and the realm closes right after the write.
                emitter.setDisposable(Disposables.fromRunnable(new Runnable() {
                    @Override
                    public void run() {
                        closeRealm(realm);
                    }
                }));
            }
        });
        return single;
    }

    public final <T extends RealmObject> Single<T>
    save(T object) {
        return saveAsync(Companion.SAVE_MODE_SYNC, object);
    }

    public final void deleteAll() {
        // Runs on the caller's thread against the Realm from getRealm, and this method does not
        // close it.
        getRealm().executeTransaction(DeleteAllTransaction.INSTANCE);
    }

    protected final void closeRealm(Realm realm) {
        // Skips a realm that is already closed or mid-transaction, so the repeated calls from the
        // success callback and from disposal do no harm.
        if (!realm.isClosed() && !realm.isInTransaction()) {
            realm.close();
        }
    }

    /**
     * saveAsync closes whatever instance this returns once its write has finished.
     */
    public abstract Realm getRealm();

    public static final class Companion {

        static final int SAVE_MODE_ASYNC = 1;
        static final int SAVE_MODE_SYNC = 2;


        private Companion() {
        }

    }
}
