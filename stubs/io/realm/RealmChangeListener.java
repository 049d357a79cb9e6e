// Stand-in for Realm's RealmChangeListener: told when async query results are loaded.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
