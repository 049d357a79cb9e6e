// Stand-in for Realm's RealmList: a plain list; RealmStore stores its elements (strings, numbers or objects) with the owner row.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
