// Stand-in for Realm's DynamicRealmObject: a stored row read and written by field name during a migration.
package io.realm;

import java.util.Date;
import java.util.Map;

public class DynamicRealmObject {
    private final RealmObjectSchema schema;
    private final Map<String, Object> row;

    DynamicRealmObject(RealmObjectSchema schema, Map<String, Object> row) {
        this.schema = schema;
        this.row = row;
    }

    public String getString(String field) {
        return (String) get(field, "String");
    }

    public long getLong(String field) {
        Object value = get(field, "long");
        if (value == null) throw new IllegalArgumentException(field + " is null");
        return ((Number) value).longValue();
    }

    public Date getDate(String field) {
        return (Date) get(field, "Date");
    }

    public void setString(String field, String value) {
        // Writes straight into the row map with no write-transaction check in this stub, unlike
        // Realm, which throws when a managed object is changed outside a write transaction.
        row.put(checked(field, "String"), value);
    }

    public void setDate(String field, Date value) {
        row.put(checked(field, "Date"), value);
    }

    public void setBoolean(String field, boolean value) {
        row.put(checked(field, "boolean"), value);
    }

    public void setInt(String field, int value) {
        row.put(checked(field, "long"), (long) value);
    }

    private Object get(String field, String type) {
        return row.get(checked(field, type));
    }

    private String checked(String field, String type) {
        String stored = schema.fields.get(field);
        if (stored == null) throw new IllegalArgumentException(schema.className + " has no field " + field);
        if (!stored.equals(type)) throw new IllegalArgumentException(schema.className + "." + field + " is " + stored + ", not " + type);
        return field;
    }
}
