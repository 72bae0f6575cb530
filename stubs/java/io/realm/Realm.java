/*
 * Stands in for Realm Java's io.realm.Realm (its native library can't load on a JVM): a small
 * in-memory database with the members this app calls. Each realm, named by its configuration, keeps
 * rows per model class for the life of the process. Writes run in transactions and take effect on
 * commit; an object a query returns is a managed view of its row, refreshed by each later commit
 * that touches the row, its listeners told on their own threads.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmFileException;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm implements Closeable {
    private static final Object LOCK = new Object();
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final ExecutorService ASYNC_WRITES = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "realm-async-transaction");
        thread.setDaemon(true);
        return thread;
    });
    private static boolean initialized;

    private final RealmConfiguration configuration;
    private final Store store;
    private boolean closed;
    /** The writes of the open transaction; null outside one. */
    private List<Write> writes;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static void init(Context context) {
        synchronized (LOCK) {
            // The context is ignored, so a null one passes here, while Realm.init throws
            // IllegalArgumentException for a null context.
            initialized = true;
        }
    }

    /** Opens the named realm; one kept under another encryption key can't be opened. */
    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (LOCK) {
            if (!initialized) {
                throw new IllegalStateException("Call Realm.init(Context) before opening a realm.");
            }
            Store store = STORES.get(configuration.name);
            if (store == null) {
                store = new Store(configuration.encryptionKey);
                STORES.put(configuration.name, store);
            } else if (!Arrays.equals(store.encryptionKey, configuration.encryptionKey)) {
                throw new RealmFileException("Realm " + configuration.name + " is kept under another encryption key.");
            }
            return new Realm(configuration, store);
        }
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        synchronized (LOCK) {
            // The realm is dropped even while instances of it are still open, while Realm throws
            // IllegalStateException when asked to delete a realm that is still open.
            return STORES.remove(configuration.name) != null;
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** Runs the transaction and commits its writes, or drops them all if it throws. */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        if (writes != null) {
            throw new IllegalStateException("The realm is already in a write transaction.");
        }
        // Writes are queued and applied only after the transaction returns, so a query made inside
        // the transaction does not see them here, while in Realm they are visible to it at once.
        writes = new ArrayList<>();
        try {
            transaction.execute(this);
            List<RealmObject> changed = new ArrayList<>();
            synchronized (LOCK) {
                for (Write write : writes) {
                    write.apply(changed);
                }
            }
            for (RealmObject object : changed) {
                object.notifyListeners();
            }
        } finally {
            writes = null;
        }
    }

    /** Runs the transaction on a background thread; the callbacks run on this thread's looper. */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                       final Transaction.OnError onError) {
        checkOpen();
        // On a thread without a Looper the callbacks go to the main looper here, while Realm
        // throws IllegalStateException when callbacks are given on a thread that can't receive
        // them.
        final Handler caller = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        ASYNC_WRITES.execute(() -> {
            Realm realm = new Realm(configuration, store);
            try {
                realm.executeTransaction(transaction);
                caller.post(onSuccess::onSuccess);
            } catch (final Throwable error) {
                caller.post(() -> onError.onError(error));
            } finally {
                realm.close();
            }
        });
    }

    /** Stores a copy of the object's fields, replacing the row with the same primary key. */
    public void insertOrUpdate(RealmObject object) {
        checkInTransaction();
        final Class<?> clazz = object.getClass();
        final Map<Field, Object> values = readFields(object);
        writes.add(changed -> store.put(clazz, values, changed));
    }

    public void deleteAll() {
        checkInTransaction();
        writes.add(store::clear);
    }

    public boolean isInTransaction() {
        return writes != null;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        // Each instance closes on its own here, while Realm hands out one reference-counted
        // instance per thread and closes it only once every getInstance has been matched by a
        // close.
        closed = true;
    }

    <E extends RealmObject> E findFirst(Class<E> clazz, Condition[] conditions) {
        checkOpen();
        E object = newInstance(clazz);
        synchronized (LOCK) {
            Row row = store.find(clazz, conditions);
            if (row != null) {
                row.bind(object);
            } else {
                object.valid = false;
                object.pendingQuery = conditions;
                store.pending.add(new WeakReference<>(object));
            }
        }
        // the query "loads" on the next turn of this thread's looper, after the caller's listeners
        new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper())
                .post(object::notifyListeners);
        return object;
    }

    private void checkOpen() {
        // Only closing is checked here, not the thread, while Realm throws IllegalStateException
        // when an instance is used from a thread other than the one that opened it.
        if (closed) {
            throw new IllegalStateException("This realm has already been closed.");
        }
    }

    private void checkInTransaction() {
        if (writes == null) {
            throw new IllegalStateException("Cannot modify a realm outside of a write transaction.");
        }
    }

    static Field findField(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static Map<Field, Object> readFields(RealmObject object) {
        Map<Field, Object> values = new LinkedHashMap<>();
        try {
            for (Class<?> c = object.getClass(); c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        values.put(field, field.get(object));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(clazz.getName() + " needs a constructor without arguments.", e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private interface Write {
        void apply(List<RealmObject> changed);
    }

    /** One equality condition of a query. */
    static final class Condition {
        final Field field;
        final Object value;

        Condition(Field field, Object value) {
            this.field = field;
            this.value = value;
        }
    }

    /** A stored object: its field values and the managed objects showing them. */
    static final class Row {
        final Class<?> clazz;
        Map<Field, Object> values;
        final List<WeakReference<RealmObject>> views = new ArrayList<>();

        Row(Class<?> clazz) {
            this.clazz = clazz;
        }

        boolean matches(Condition[] conditions) {
            for (Condition condition : conditions) {
                if (!Objects.equals(values.get(condition.field), condition.value)) {
                    return false;
                }
            }
            return true;
        }

        void bind(RealmObject object) {
            object.valid = true;
            object.pendingQuery = null;
            views.add(new WeakReference<>(object));
            show(object);
        }

        void show(RealmObject object) {
            try {
                for (Map.Entry<Field, Object> entry : values.entrySet()) {
                    entry.getKey().set(object, entry.getValue());
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final class Store {
        final byte[] encryptionKey;
        final Map<Class<?>, List<Row>> rows = new HashMap<>();
        /** Objects of queries that matched nothing yet. */
        final List<WeakReference<RealmObject>> pending = new ArrayList<>();

        Store(byte[] encryptionKey) {
            this.encryptionKey = encryptionKey;
        }

        Row find(Class<?> clazz, Condition[] conditions) {
            List<Row> list = rows.get(clazz);
            if (list != null) {
                for (Row row : list) {
                    if (row.matches(conditions)) {
                        return row;
                    }
                }
            }
            return null;
        }

        void put(Class<?> clazz, Map<Field, Object> values, List<RealmObject> changed) {
            List<Row> list = rows.computeIfAbsent(clazz, c -> new ArrayList<>());
            Field key = primaryKey(clazz);
            Row row = null;
            if (key != null) {
                for (Row candidate : list) {
                    if (Objects.equals(candidate.values.get(key), values.get(key))) {
                        row = candidate;
                        break;
                    }
                }
            }
            if (row == null) {
                row = new Row(clazz);
                list.add(row);
            }
            row.values = values;
            for (Iterator<WeakReference<RealmObject>> it = row.views.iterator(); it.hasNext(); ) {
                RealmObject view = it.next().get();
                if (view == null) {
                    it.remove();
                } else {
                    row.show(view);
                    changed.add(view);
                }
            }
            for (Iterator<WeakReference<RealmObject>> it = pending.iterator(); it.hasNext(); ) {
                RealmObject view = it.next().get();
                if (view == null) {
                    it.remove();
                } else if (view.getClass() == clazz && row.matches(view.pendingQuery)) {
                    it.remove();
                    row.bind(view);
                    changed.add(view);
                }
            }
        }

        void clear(List<RealmObject> changed) {
            for (List<Row> list : rows.values()) {
                for (Row row : list) {
                    for (WeakReference<RealmObject> reference : row.views) {
                        RealmObject view = reference.get();
                        if (view != null) {
                            view.valid = false;
                            changed.add(view);
                        }
                    }
                }
            }
            rows.clear();
        }
    }
}
