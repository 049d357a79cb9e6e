// Stand-in for Realm's storage: one store per file, kept as JSON ({"schemaVersion", "classes": {name: {"fields", "rows"}}})
// and held in memory as live model objects; every committed transaction writes the whole store back to its file.
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    static File dir;
    private static final Map<String, RealmStore> OPEN = new HashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new HashMap<>();

    private final RealmConfiguration config;
    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private String committed;

    /** Realm.init: a new files dir, and stores not in a transaction are read again from their files. */
    static void init(File filesDir) {
        synchronized (OPEN) {
            dir = filesDir;
            OPEN.values().removeIf(store -> !store.writeLock.isLocked());
        }
    }

    static RealmStore of(RealmConfiguration config) {
        synchronized (OPEN) {
            String path = config.file.getAbsolutePath();
            RealmStore store = OPEN.get(path);
            if (store == null) {
                store = new RealmStore(config);
                OPEN.put(path, store);
            }
            return store;
        }
    }

    private RealmStore(RealmConfiguration config) {
        this.config = config;
        String text = null;
        try {
            if (config.file.exists()) text = new String(Files.readAllBytes(config.file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + config.file, e);
        }
        if (text == null) {
            load(null);
            write();
            return;
        }
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        long version = root.get("schemaVersion").getAsLong();
        if (version > config.schemaVersion)
            throw new IllegalArgumentException(config.file.getName() + " has schema version " + version + ", newer than " + config.schemaVersion);
        RealmSchema schema = readSchema(root.getAsJsonObject("classes"));
        if (version < config.schemaVersion) {
            if (config.migration == null)
                throw new IllegalStateException(config.file.getName() + " needs a migration from schema version " + version + " to " + config.schemaVersion);
            config.migration.migrate(new DynamicRealm(schema), version, config.schemaVersion);
            load(schema);
            write();
        } else {
            // Equal versions skip any check of the stored fields against the model classes; Realm
            // asks for a migration when they differ, while here missing fields keep their
            // constructor values.
            load(schema);
            committed = text;
        }
    }

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void begin() {
        if (inTransaction()) throw new IllegalStateException("The Realm is already in a write transaction");
        writeLock.lock();
    }

    void commit() {
        requireTransaction();
        try {
            write();
        } finally {
            writeLock.unlock();
        }
    }

    void cancel() {
        requireTransaction();
        try {
            // Realm rolls the objects already held back in place on cancel; here those objects are
            // cut off from the store (their store is cleared), keep any uncommitted values, and
            // fresh objects are built from the committed text.
            load(readSchema(JsonParser.parseString(committed).getAsJsonObject().getAsJsonObject("classes")));
        } finally {
            writeLock.unlock();
        }
    }

    private void requireTransaction() {
        if (!inTransaction()) throw new IllegalStateException("Not in a write transaction");
    }

    /**
     * All threads share these live objects, so a query can see another thread's uncommitted
     * writes, which Realm never shows; the copy only stops later inserts from changing the list.
     */
    synchronized <E extends RealmObject> List<E> snapshot(Class<E> clazz) {
        @SuppressWarnings("unchecked") List<E> table = (List<E>) new ArrayList<>(table(clazz));
        return table;
    }

    synchronized void insert(RealmObject object) {
        requireTransaction();
        table(object.getClass()).add(toObject(object.getClass(), toRow(object), true));
    }

    synchronized <E extends RealmObject> E create(Class<E> clazz) {
        requireTransaction();
        table(clazz);
        E object = newInstance(clazz);
        object.store = this;
        table(clazz).add(object);
        return object;
    }

    synchronized void delete(Collection<? extends RealmObject> objects) {
        requireTransaction();
        for (RealmObject object : objects) {
            if (object.store != this) continue;
            table(object.getClass()).removeIf(o -> o == object);
            object.store = null;
        }
    }

    private List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema of " + config.file.getName());
        return table;
    }

    private synchronized void load(RealmSchema schema) {
        for (List<RealmObject> table : tables.values()) for (RealmObject o : table) o.store = null;
        tables.clear();
        for (Class<?> clazz : config.classes) {
            List<RealmObject> table = new ArrayList<>();
            RealmObjectSchema stored = schema == null ? null : schema.get(clazz.getSimpleName());
            if (stored != null) for (Map<String, Object> row : stored.rows) table.add((RealmObject) toObject(clazz, row, true));
            tables.put(clazz, table);
        }
    }

    private synchronized void write() {
        JsonObject classes = new JsonObject();
        tables.forEach((clazz, table) -> {
            JsonObject types = new JsonObject();
            fields(clazz).forEach((name, field) -> types.addProperty(name, typeOf(field)));
            JsonArray rows = new JsonArray();
            // Fields of stored objects are plain fields: setting one outside a transaction works
            // and is saved at the next commit, where Realm throws on such a write.
            for (RealmObject o : table) rows.add(toJson(toRow(o)));
            JsonObject entry = new JsonObject();
            entry.add("fields", types);
            entry.add("rows", rows);
            classes.add(clazz.getSimpleName(), entry);
        });
        JsonObject root = new JsonObject();
        root.addProperty("schemaVersion", config.schemaVersion);
        root.add("classes", classes);
        String text = root.toString();
        try {
            File tmp = new File(config.file.getPath() + ".tmp");
            Files.write(tmp.toPath(), text.getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), config.file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + config.file, e);
        }
        committed = text;
    }

    private static RealmSchema readSchema(JsonObject classes) {
        RealmSchema schema = new RealmSchema();
        for (Map.Entry<String, JsonElement> entry : classes.entrySet()) {
            RealmObjectSchema objectSchema = schema.create(entry.getKey());
            for (Map.Entry<String, JsonElement> type : entry.getValue().getAsJsonObject().getAsJsonObject("fields").entrySet())
                objectSchema.fields.put(type.getKey(), type.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> entry : classes.entrySet()) {
            RealmObjectSchema objectSchema = schema.get(entry.getKey());
            for (JsonElement row : entry.getValue().getAsJsonObject().getAsJsonArray("rows"))
                objectSchema.rows.add(fromJson(schema, objectSchema, row.getAsJsonObject()));
        }
        return schema;
    }

    private static Map<String, Object> fromJson(RealmSchema schema, RealmObjectSchema objectSchema, JsonObject json) {
        Map<String, Object> row = new LinkedHashMap<>();
        objectSchema.fields.forEach((name, type) -> row.put(name, fromJson(schema, type, json.get(name))));
        return row;
    }

    private static Object fromJson(RealmSchema schema, String type, JsonElement json) {
        if (json == null || json.isJsonNull()) return type.startsWith("list:") ? new ArrayList<>() : null;
        switch (type) {
            case "String": return json.getAsString();
            case "Date": return new Date(json.getAsLong());
            case "long": return json.getAsLong();
            case "boolean": return json.getAsBoolean();
            case "double": return json.getAsDouble();
        }
        if (!type.startsWith("list:")) throw new IllegalStateException("Unsupported stored type " + type);
        String elementType = type.substring(5);
        RealmObjectSchema elementSchema = schema.get(elementType);
        List<Object> list = new ArrayList<>();
        for (JsonElement element : json.getAsJsonArray())
            list.add(elementSchema != null ? fromJson(schema, elementSchema, element.getAsJsonObject()) : fromJson(schema, elementType, element));
        return list;
    }

    private static JsonElement toJson(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof String) return new JsonPrimitive((String) value);
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        if (value instanceof Date) return new JsonPrimitive(((Date) value).getTime());
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            ((Map<?, ?>) value).forEach((k, v) -> object.add((String) k, toJson(v)));
            return object;
        }
        JsonArray array = new JsonArray();
        for (Object element : (Collection<?>) value) array.add(toJson(element));
        return array;
    }

    private static Map<String, Object> toRow(Object object) {
        Map<String, Object> row = new LinkedHashMap<>();
        fields(object.getClass()).forEach((name, field) -> {
            Object value = get(field, object);
            if (value instanceof Date) value = new Date(((Date) value).getTime());
            if (value instanceof Collection) {
                List<Object> list = new ArrayList<>();
                for (Object element : (Collection<?>) value) list.add(element instanceof RealmObject ? toRow(element) : element);
                value = list;
            }
            row.put(name, value);
        });
        return row;
    }

    private <E> E toObject(Class<E> clazz, Map<String, Object> row, boolean managed) {
        E object = newInstance(clazz);
        if (managed && object instanceof RealmObject) ((RealmObject) object).store = this;
        fields(clazz).forEach((name, field) -> {
            Object value = row.get(name);
            // Realm would read such a field as null.
            if (value == null) return; // absent or null: the constructor's value stays
            try {
                if (field.getType() == RealmList.class) {
                    Class<?> elementClass = elementClass(field);
                    RealmList<Object> list = new RealmList<>();
                    for (Object element : (Collection<?>) value)
                        list.add(element instanceof Map ? toObject(elementClass, castRow(element), false) : convert(elementClass, element));
                    field.set(object, list);
                } else {
                    field.set(object, convert(field.getType(), value));
                }
            } catch (IllegalAccessException | RuntimeException e) {
                throw new IllegalStateException(clazz.getSimpleName() + "." + name + " cannot hold the stored " + value, e);
            }
        });
        return object;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castRow(Object row) {
        return (Map<String, Object>) row;
    }

    private static Object convert(Class<?> type, Object value) {
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
            if (type == short.class || type == Short.class) return n.shortValue();
            if (type == byte.class || type == Byte.class) return n.byteValue();
        }
        if (value instanceof Date) return new Date(((Date) value).getTime());
        return value;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(clazz + " needs a constructor without arguments", e);
        }
    }

    /** The stored fields of a model class: its own (and its model superclasses') instance fields. */
    static synchronized Map<String, Field> fields(Class<?> clazz) {
        Map<String, Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new LinkedHashMap<>();
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) chain.add(0, c);
            for (Class<?> c : chain)
                for (Field f : c.getDeclaredFields()) {
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    fields.put(f.getName(), f);
                }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        Field field = fields(clazz).get(name);
        if (field == null) throw new IllegalArgumentException("Invalid field name '" + name + "' in " + clazz.getSimpleName());
        return field;
    }

    static Object value(Object object, String name) {
        return get(field(object.getClass(), name), object);
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> elementClass(Field field) {
        return (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
    }

    private static String typeOf(Field field) {
        return field.getType() == RealmList.class ? "list:" + typeName(elementClass(field)) : typeName(field.getType());
    }

    static String typeName(Class<?> type) {
        if (type == String.class) return "String";
        if (type == Date.class) return "Date";
        if (type == boolean.class || type == Boolean.class) return "boolean";
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) return "double";
        if (type == long.class || type == Long.class || type == int.class || type == Integer.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class) return "long";
        if (RealmObject.class.isAssignableFrom(type)) return type.getSimpleName();
        throw new IllegalArgumentException("Unsupported field type " + type);
    }

    static Object zero(String typeName) {
        switch (typeName) {
            case "String": return "";
            case "Date": return new Date(0);
            case "long": return 0L;
            case "boolean": return false;
            case "double": return 0.0;
            default: return typeName.startsWith("list:") ? new ArrayList<>() : null;
        }
    }
}
