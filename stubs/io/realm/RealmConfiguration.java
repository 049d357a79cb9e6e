// Stand-in for Realm's RealmConfiguration: a store file in the files dir given to Realm.init, its schema version,
// migration and model classes (from the modules' @RealmModule).
package io.realm;

import io.realm.annotations.RealmModule;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class RealmConfiguration {
    final File file;
    final long schemaVersion;
    final RealmMigration migration;
    final List<Class<?>> classes;

    private RealmConfiguration(File file, long schemaVersion, RealmMigration migration, List<Class<?>> classes) {
        this.file = file;
        this.schemaVersion = schemaVersion;
        this.migration = migration;
        this.classes = classes;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;
        private final Set<Class<?>> classes = new LinkedHashSet<>();

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            List<Object> modules = new ArrayList<>();
            modules.add(baseModule);
            Collections.addAll(modules, additionalModules);
            for (Object module : modules) {
                RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
                if (annotation == null) throw new IllegalArgumentException(module.getClass() + " is not a @RealmModule");
                Collections.addAll(classes, annotation.classes());
            }
            return this;
        }

        /**
         * The flag is ignored: Realm refuses a write transaction on the UI thread when false is
         * passed, but this stub never does.
         */
        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            if (RealmStore.dir == null) throw new IllegalStateException("Call Realm.init(Context) before building a RealmConfiguration");
            return new RealmConfiguration(new File(RealmStore.dir, name), schemaVersion, migration, new ArrayList<>(classes));
        }
    }
}
