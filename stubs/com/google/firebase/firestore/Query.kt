// Stands in for the Firestore references and queries (Query, CollectionReference, DocumentReference)
// of the in-memory Firestore stand-in: filters, ordering, cursors, limits, reads, writes, listeners.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.firebase.StandInTasks
import java.security.SecureRandom

open class Query internal constructor(
    internal val db: FirebaseFirestore,
    internal val path: String,
    private val filters: List<(Map<String, Any?>) -> Boolean> = emptyList(),
    private val orders: List<Pair<String, Direction>> = emptyList(),
    private val after: List<Any?>? = null,
    private val max: Long = Long.MAX_VALUE
) {
    enum class Direction { ASCENDING, DESCENDING }

    private fun copy(
        filters: List<(Map<String, Any?>) -> Boolean> = this.filters,
        orders: List<Pair<String, Direction>> = this.orders,
        after: List<Any?>? = this.after,
        max: Long = this.max
    ) = Query(db, path, filters, orders, after, max)

    fun whereEqualTo(field: String, value: Any?): Query {
        val wanted = Values.encode(value)
        return copy(filters = filters + { doc -> doc.containsKey(field) && Values.compare(doc[field], wanted) == 0 })
    }

    fun whereLessThanOrEqualTo(field: String, value: Any): Query {
        val bound = Values.encode(value)
        return copy(filters = filters + { doc ->
            val v = doc[field]
            v != null && Values.rank(v) == Values.rank(bound) && Values.compare(v, bound) <= 0
        })
    }

    fun orderBy(field: String, direction: Direction = Direction.ASCENDING) = copy(orders = orders + (field to direction))

    fun startAfter(vararg fieldValues: Any) = copy(after = Values.encodeList(fieldValues.asList()))

    fun limit(limit: Long) = copy(max = limit)

    fun get(): Task<QuerySnapshot> {
        val rows = db.rows(this)
        return StandInTasks.now { QuerySnapshot(rows.map { QueryDocumentSnapshot(it.second, it.first) }, emptyList()) }
    }

    fun addSnapshotListener(listener: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit): ListenerRegistration =
        db.listen(this, listener)

    /** The documents of this collection that match, in query order (document id breaks ties). */
    internal fun select(docs: Map<String, Map<String, Any?>>): List<Pair<String, Map<String, Any?>>> {
        val lastDescending = orders.lastOrNull()?.second == Direction.DESCENDING
        val order = Comparator<Pair<String, Map<String, Any?>>> { a, b ->
            for ((field, direction) in orders) {
                val c = Values.compare(a.second[field], b.second[field])
                if (c != 0) return@Comparator if (direction == Direction.DESCENDING) -c else c
            }
            val c = a.first.substringAfterLast('/').compareTo(b.first.substringAfterLast('/'))
            if (lastDescending) -c else c
        }
        // No composite index is ever needed here, whereas Firestore fails such queries until the
        // index exists, for example an equality filter plus an orderBy on another field.
        var rows = docs.toList()
            .filter { (_, doc) -> filters.all { it(doc) } && orders.all { doc.containsKey(it.first) } }
            .sortedWith(order)
        after?.let { cursor ->
            rows = rows.filter { (_, doc) ->
                var c = 0
                for (i in cursor.indices) {
                    val (field, direction) = orders.getOrNull(i) ?: break
                    c = Values.compare(doc[field], cursor[i]).let { if (direction == Direction.DESCENDING) -it else it }
                    if (c != 0) break
                }
                c > 0
            }
        }
        return rows.take(minOf(max, Int.MAX_VALUE.toLong()).toInt())
    }
}

class CollectionReference internal constructor(db: FirebaseFirestore, path: String) : Query(db, path) {
    /** A reference to a new document with a random 20-character id. */
    fun document() = document((1..20).map { AUTO_ID_CHARS[random.nextInt(AUTO_ID_CHARS.length)] }.joinToString(""))

    fun document(documentPath: String) = DocumentReference(db, path + "/" + FirebaseFirestore.checkPath(documentPath, 1))

    private companion object {
        const val AUTO_ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val random = SecureRandom()
    }
}

class DocumentReference internal constructor(private val db: FirebaseFirestore, internal val path: String) {
    fun collection(collectionPath: String) = CollectionReference(db, path + "/" + FirebaseFirestore.checkPath(collectionPath, 1))

    fun get(): Task<DocumentSnapshot> {
        val fields = db.document(path)
        return StandInTasks.now { DocumentSnapshot(fields) }
    }

    fun set(data: Any) = set(data, SetOptions.OVERWRITE)

    fun set(data: Any, options: SetOptions): Task<Void> {
        val write = Write.set(this, data, options)
        return StandInTasks.now { db.commit(listOf(write)); null }
    }

    fun update(data: Map<String, Any?>): Task<Void> = StandInTasks.now { db.commit(listOf(Write.update(this, data))); null }
}
