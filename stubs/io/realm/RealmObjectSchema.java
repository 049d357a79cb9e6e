// Stand-in for Realm's RealmObjectSchema: one stored class (field name -> type) and its rows, changed by migrations.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmObjectSchema {
    final String className;
    final Map<String, String> fields = new LinkedHashMap<>();
    final List<Map<String, Object>> rows = new ArrayList<>();

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public boolean hasField(String name) {
        return fields.containsKey(name);
    }

    public RealmObjectSchema addField(String name, Class<?> type, FieldAttribute... attributes) {
        String typeName = RealmStore.typeName(type);
        boolean required = type.isPrimitive() || Arrays.asList(attributes).contains(FieldAttribute.REQUIRED);
        return add(name, typeName, required);
    }

    public RealmObjectSchema addRealmListField(String name, Class<?> type) {
        return add(name, "list:" + RealmStore.typeName(type), true);
    }

    public RealmObjectSchema addRealmListField(String name, RealmObjectSchema objectSchema) {
        return add(name, "list:" + objectSchema.className, true);
    }

    public RealmObjectSchema removeField(String name) {
        if (fields.remove(name) == null) throw new IllegalStateException(className + " has no field " + name);
        for (Map<String, Object> row : rows) row.remove(name);
        return this;
    }

    /**
     * An unknown current name throws IllegalArgumentException in this stub, unlike Realm, which
     * throws IllegalStateException when the field to rename does not exist and keeps
     * IllegalArgumentException for a new name that is already taken.
     */
    public RealmObjectSchema renameField(String currentName, String newName) {
        if (!fields.containsKey(currentName) || fields.containsKey(newName))
            throw new IllegalArgumentException(className + ": cannot rename " + currentName + " to " + newName);
        Map<String, String> renamed = new LinkedHashMap<>();
        fields.forEach((k, v) -> renamed.put(k.equals(currentName) ? newName : k, v));
        fields.clear();
        fields.putAll(renamed);
        for (Map<String, Object> row : rows) row.put(newName, row.remove(currentName));
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (Map<String, Object> row : rows) function.apply(new DynamicRealmObject(this, row));
        return this;
    }

    private RealmObjectSchema add(String name, String typeName, boolean required) {
        if (fields.containsKey(name)) throw new IllegalArgumentException(className + " already has field " + name);
        fields.put(name, typeName);
        for (Map<String, Object> row : rows) row.put(name, required ? RealmStore.zero(typeName) : null);
        return this;
    }
}
