// Stand-in for Realm (io.realm.Realm needs native code): an instance works on the RealmStore of its configuration.
package io.realm;

import android.content.Context;

public class Realm {
    private final RealmConfiguration configuration;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Sets the files dir; stores are (re)read from their files when next opened. */
    public static void init(Context context) {
        RealmStore.init(context.getFilesDir());
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        RealmStore.of(configuration);
        return new Realm(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    private RealmStore store() {
        return RealmStore.of(configuration);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        RealmStore store = store();
        return new RealmQuery<>(store, clazz, store.snapshot(clazz));
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        boolean committed = false;
        try {
            transaction.execute(this);
            commitTransaction();
            committed = true;
        } finally {
            if (!committed && isInTransaction()) cancelTransaction();
        }
    }

    public void beginTransaction() {
        store().begin();
    }

    public void commitTransaction() {
        store().commit();
    }

    public void cancelTransaction() {
        store().cancel();
    }

    public boolean isInTransaction() {
        return store().inTransaction();
    }

    public void insert(RealmObject object) {
        store().insert(object);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        return store().create(clazz);
    }

    /** Releases this instance; the store of its configuration stays for the other instances. */
    public void close() {
    }
}
