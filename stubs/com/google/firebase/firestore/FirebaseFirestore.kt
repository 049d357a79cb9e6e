// Stands in for Cloud Firestore: an in-memory document database, one per process. Writes apply at
// once (as the real local cache does); tasks and snapshot listeners complete on the main looper.
package com.google.firebase.firestore

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.StandInTasks

class FirebaseFirestore private constructor() {
    /** Document path ("col/doc/sub/doc") -> stored fields. */
    private val docs = HashMap<String, Map<String, Any?>>()
    private val listeners = ArrayList<Listening>()

    fun collection(collectionPath: String) = CollectionReference(this, checkPath(collectionPath, 1))

    /**
     * The function runs once, straight away, on the calling thread with the database locked, while
     * the real SDK runs it on a background thread and may run it again when the documents change
     * underneath it.
     */
    fun <T> runTransaction(function: (Transaction) -> T): Task<T> = StandInTasks.now {
        synchronized(this) {
            val transaction = Transaction(this)
            function(transaction).also { commit(transaction.writes) }
        }
    }

    fun runBatch(function: (WriteBatch) -> Unit): Task<Void> {
        val batch = WriteBatch()
        function(batch)
        return StandInTasks.now { commit(batch.writes); null }
    }

    internal fun document(path: String): Map<String, Any?>? = synchronized(this) { docs[path] }

    internal fun rows(query: Query): List<Pair<String, Map<String, Any?>>> = synchronized(this) {
        query.select(docs.filterKeys { it.substringBeforeLast('/') == query.path })
    }

    /** Applies the writes all together, or none of them when one fails (update of a missing document). */
    internal fun commit(writes: List<Write>) = synchronized(this) {
        val changed = LinkedHashMap<String, Map<String, Any?>?>()
        for (write in writes) {
            val current = if (changed.containsKey(write.path)) changed[write.path] else docs[write.path]
            changed[write.path] = write.applyTo(current)
        }
        for ((path, fields) in changed) {
            if (fields == null) docs.remove(path) else docs[path] = fields
            if (logging) Log.d("Firestore", (if (fields == null) "deleted " else "wrote ") + path)
        }
        listeners.forEach { it.refresh(false) }
    }

    internal fun listen(query: Query, listener: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit): ListenerRegistration =
        synchronized(this) { Listening(query, listener).also { listeners += it; it.refresh(true) } }

    /** One snapshot listener: it keeps the last result of its query to tell what changed. */
    private inner class Listening(
        val query: Query,
        val listener: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit
    ) : ListenerRegistration {
        private var last: Map<String, Map<String, Any?>> = emptyMap()
        @Volatile private var active = true

        fun refresh(initial: Boolean) {
            val now = rows(query)
            val nowPaths = now.map { it.first }.toSet()
            val changes = ArrayList<DocumentChange>()
            for ((path, fields) in last) if (path !in nowPaths) {
                changes += DocumentChange(DocumentChange.Type.REMOVED, QueryDocumentSnapshot(fields, path))
            }
            for ((path, fields) in now) {
                val old = last[path]
                if (old == null) changes += DocumentChange(DocumentChange.Type.ADDED, QueryDocumentSnapshot(fields, path))
                else if (old != fields) changes += DocumentChange(DocumentChange.Type.MODIFIED, QueryDocumentSnapshot(fields, path))
            }
            last = now.toMap()
            if (initial || changes.isNotEmpty()) {
                val snapshot = QuerySnapshot(now.map { QueryDocumentSnapshot(it.second, it.first) }, changes)
                StandInTasks.post { if (active) listener(snapshot, null) }
            }
        }

        override fun remove() {
            active = false
            synchronized(this@FirebaseFirestore) { listeners.remove(this) }
        }
    }

    companion object {
        private val shared by lazy { FirebaseFirestore() }
        private var logging = false

        fun getInstance() = shared

        fun setLoggingEnabled(loggingEnabled: Boolean) {
            logging = loggingEnabled
        }

        internal fun checkPath(path: String, parity: Int): String {
            val segments = path.split('/')
            require(segments.none { it.isEmpty() } && segments.size % 2 == parity) { "Invalid path: '$path'" }
            return path
        }
    }
}

class FirebaseFirestoreException(message: String) : Exception(message)

fun interface ListenerRegistration {
    fun remove()
}

class SetOptions private constructor(internal val merge: Boolean) {
    companion object {
        internal val OVERWRITE = SetOptions(false)

        fun merge() = SetOptions(true)
    }
}

/** A write instruction for a field; [transform] null means delete the field. */
class FieldValue private constructor(internal val transform: ((Any?) -> Any?)?) {
    companion object {
        fun delete() = FieldValue(null)

        fun increment(l: Long) = FieldValue { old ->
            when (old) {
                is Long -> old + l
                is Double -> old + l
                else -> l
            }
        }

        fun arrayUnion(vararg elements: Any) = Values.encodeList(elements.asList()).let { added ->
            FieldValue { old -> ArrayList((old as? List<*>).orEmpty()).apply { added.forEach { if (it !in this) add(it) } } }
        }

        fun arrayRemove(vararg elements: Any) = Values.encodeList(elements.asList()).let { removed ->
            FieldValue { old -> ArrayList((old as? List<*>).orEmpty().filter { it !in removed }) }
        }
    }
}

/** One pending write of a document: set (replace or merge), update, or delete (fields null). */
internal class Write(val path: String, private val fields: Map<String, Any?>?, private val merge: Boolean, private val update: Boolean) {
    fun applyTo(current: Map<String, Any?>?): Map<String, Any?>? {
        if (fields == null) return null
        if (update && current == null) throw FirebaseFirestoreException("NOT_FOUND: No document to update: $path")
        return apply(if (merge || update) current.orEmpty() else emptyMap(), fields, merge)
    }

    private fun apply(base: Map<String, Any?>, fields: Map<String, Any?>, deep: Boolean): Map<String, Any?> {
        val result = LinkedHashMap(base)
        for ((key, value) in fields) {
            val old = result[key]
            when {
                value is FieldValue -> {
                    val transform = value.transform
                    if (transform == null) result.remove(key) else result[key] = transform(old)
                }
                deep && value is Map<*, *> && old is Map<*, *> -> {
                    @Suppress("UNCHECKED_CAST")
                    result[key] = apply(old as Map<String, Any?>, value as Map<String, Any?>, true)
                }
                else -> result[key] = value
            }
        }
        return result
    }

    companion object {
        fun set(ref: DocumentReference, data: Any, options: SetOptions): Write {
            val fields = Values.encodeFields(data)
            require(options.merge || fields.values.none { it is FieldValue && it.transform == null }) {
                "FieldValue.delete() can only be used with update() and set() with SetOptions.merge()"
            }
            return Write(ref.path, fields, options.merge, false)
        }

        fun update(ref: DocumentReference, fields: Map<String, Any?>) = Write(ref.path, Values.encodeFields(fields), false, true)

        fun delete(ref: DocumentReference) = Write(ref.path, null, false, false)
    }
}

class Transaction internal constructor(private val db: FirebaseFirestore) {
    internal val writes = ArrayList<Write>()

    fun get(documentRef: DocumentReference): DocumentSnapshot {
        check(writes.isEmpty()) { "Firestore transactions require all reads to be executed before all writes." }
        return DocumentSnapshot(db.document(documentRef.path))
    }

    operator fun set(documentRef: DocumentReference, data: Any) = set(documentRef, data, SetOptions.OVERWRITE)

    fun set(documentRef: DocumentReference, data: Any, options: SetOptions) = apply { writes += Write.set(documentRef, data, options) }

    fun update(documentRef: DocumentReference, field: String, value: Any?) = apply { writes += Write.update(documentRef, mapOf(field to value)) }

    fun delete(documentRef: DocumentReference) = apply { writes += Write.delete(documentRef) }
}

class WriteBatch internal constructor() {
    internal val writes = ArrayList<Write>()

    /**
     * Only set without options is offered here; the real WriteBatch also has update, delete and
     * commit.
     */
    fun set(documentRef: DocumentReference, data: Any) = apply { writes += Write.set(documentRef, data, SetOptions.OVERWRITE) }
}
