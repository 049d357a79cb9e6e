// Stands in for the Firestore snapshots (DocumentSnapshot, QueryDocumentSnapshot, QuerySnapshot,
// DocumentChange) of the in-memory Firestore stand-in; each holds its own copy of the data.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.util.Date

open class DocumentSnapshot internal constructor(fields: Map<String, Any?>?) {
    @Suppress("UNCHECKED_CAST")
    private val fields = fields?.let { Values.copy(it) as Map<String, Any?> }

    fun exists() = fields != null

    @Suppress("UNCHECKED_CAST")
    open val data: Map<String, Any>? get() = fields?.let { Values.copy(it) as Map<String, Any> }

    /**
     * Firestore treats a dotted name as a path into nested maps; this stub looks it up as one key,
     * so "a.b" gives null.
     */
    fun get(field: String): Any? = fields?.get(field)?.let { Values.copy(it) }

    fun getString(field: String) = get(field) as String?

    fun getLong(field: String) = (get(field) as Number?)?.toLong()

    fun getDouble(field: String) = (get(field) as Number?)?.toDouble()

    fun getBoolean(field: String) = get(field) as Boolean?

    fun getDate(field: String): Date? = (get(field) as Timestamp?)?.toDate()
}

class QueryDocumentSnapshot internal constructor(fields: Map<String, Any?>, path: String) : DocumentSnapshot(fields) {
    val id = path.substringAfterLast('/')
    override val data: Map<String, Any> get() = super.data!!
}

class QuerySnapshot internal constructor(
    private val documents: List<QueryDocumentSnapshot>,
    val documentChanges: List<DocumentChange>
) : Iterable<QueryDocumentSnapshot> {
    val isEmpty: Boolean get() = documents.isEmpty()

    override fun iterator() = documents.iterator()
}

class DocumentChange internal constructor(val type: Type, val document: QueryDocumentSnapshot) {
    enum class Type { ADDED, MODIFIED, REMOVED }
}
