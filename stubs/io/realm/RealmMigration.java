// Stand-in for Realm's RealmMigration: run by RealmStore when a file's schema version is older than the configuration's.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
