// Stand-in for Realm's FieldAttribute: REQUIRED makes a field added in a migration non-null (existing rows get "", 0, epoch).
package io.realm;

public enum FieldAttribute {
    REQUIRED
}
