// Stand-in for Realm's RealmObject: base of the model classes; objects a store holds know it (RealmStore).
package io.realm;

import java.util.Collections;

public abstract class RealmObject {
    transient RealmStore store;

    public final void deleteFromRealm() {
        if (store == null) throw new IllegalStateException("This object is not stored in a Realm");
        store.delete(Collections.singletonList(this));
    }
}
