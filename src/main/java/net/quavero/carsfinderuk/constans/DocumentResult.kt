/*
 * Pairs a nullable jsoup Document with a ConnectionState that defaults to EMPTY.
 */
package net.quavero.carsfinderuk.constans

import org.jsoup.nodes.Document

class DocumentResult(var document: Document? = null, var connectionState: ConnectionState = ConnectionState.EMPTY)
