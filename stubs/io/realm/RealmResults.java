// Stand-in for Realm's RealmResults: the objects a RealmQuery found, re-queryable and deletable.
package io.realm;

import android.os.Handler;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final RealmStore store;
    private final Class<E> clazz;
    private final List<E> items;
    private final Handler asyncHandler;

    RealmResults(RealmStore store, Class<E> clazz, List<E> items, Handler asyncHandler) {
        this.store = store;
        this.clazz = clazz;
        this.items = items;
        this.asyncHandler = asyncHandler;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(store, clazz, new ArrayList<>(items));
    }

    public boolean deleteAllFromRealm() {
        boolean any = !items.isEmpty();
        store.delete(new ArrayList<>(items));
        items.clear();
        return any;
    }

    /** Async results (findAllAsync) call the listener once they are delivered. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        // Realm also calls listeners on each later change; this stub calls one once for async
        // results and never for others.
        if (asyncHandler != null) asyncHandler.post(() -> listener.onChange(this));
    }
}
