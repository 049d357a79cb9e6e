// Stands in for the listing sites, their image hosts and the MOT history API: one HTTP proxy on 127.0.0.1 that the
// JVM's proxy settings send the app's unchanged requests to; https arrives as CONNECT and is answered over TLS with
// a certificate for those hosts made at start. The answers are written by Sites.kt from the offers in Cars.kt.
package net.quavero.carsfinderuk.standin

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.Security
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory
import kotlin.concurrent.thread

/**
 * Holds one parsed request and the reply built for it: StandIn reads one request per connection
 * into Req, passes it to Sites.answer, and writes the returned Answer back before closing the
 * socket.
 */
class Req(val method: String, val host: String, val path: String, val query: String,
          val headers: Map<String, String>, val body: String)

class Answer(val code: Int, val type: String, val body: ByteArray)

object StandIn {
    val HOSTS = listOf("www.autotrader.co.uk", "www.ebay.co.uk", "www.motors.co.uk", "www.parkers.co.uk",
        "www.gumtree.com", "i.ebayimg.com", "beta.check-mot.service.gov.uk")
    private const val PASS = "stand-in"

    /**
     * Starts the stand-in (once per JVM) and points the JVM's proxy and trust settings at it, so that Jsoup
     * (HttpURLConnection) and Retrofit/OkHttp reach it with the sites' own URLs. Returns its port.
     */
    @Synchronized
    fun start(): Int {
        System.getProperty("standin.port")?.let { return it.toInt() }
        // Robolectric may put its Conscrypt provider first: the JDK's TLS must set itself up without it
        val conscrypt = Security.getProvider("Conscrypt")?.also { Security.removeProvider(it.name) }
        val keys = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        val cert = selfSigned(keys)
        val own = KeyStore.getInstance("PKCS12").apply { load(null, null); setKeyEntry("site", keys.private, PASS.toCharArray(), arrayOf(cert)) }
        val trust = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("site", cert) }
        val server = SSLContext.getInstance("TLS", "SunJSSE").apply {
            init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(own, PASS.toCharArray()) }.keyManagers, null, null)
        }
        val client = SSLContext.getInstance("TLS", "SunJSSE").apply {
            init(null, TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trust) }.trustManagers, null)
        }
        server.createSSLEngine()
        conscrypt?.let { Security.insertProviderAt(it, 1) }
        val store = File.createTempFile("stand-in", ".p12").apply { deleteOnExit(); outputStream().use { trust.store(it, PASS.toCharArray()) } }
        val socket = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        thread(isDaemon = true, name = "stand-in") {
            while (true) socket.accept().let { s -> thread(isDaemon = true) { serve(s, server) } }
        }
        val port = "${socket.localPort}"
        // only local addresses stay direct, whatever http.nonProxyHosts held
        mapOf("javax.net.ssl.trustStore" to store.path, "javax.net.ssl.trustStorePassword" to PASS,
            "javax.net.ssl.trustStoreType" to "PKCS12", "http.proxyHost" to "127.0.0.1", "http.proxyPort" to port,
            "https.proxyHost" to "127.0.0.1", "https.proxyPort" to port, "http.nonProxyHosts" to "localhost|127.*|[::1]",
            "standin.port" to port).forEach { (k, v) -> System.setProperty(k, v) }
        SSLContext.setDefault(client)
        HttpsURLConnection.setDefaultSSLSocketFactory(client.socketFactory)
        return socket.localPort
    }

    private fun serve(raw: Socket, tls: SSLContext) = try {
        raw.soTimeout = 30_000
        var sock = raw
        var req = read(raw.getInputStream(), "")
        if (req?.method == "CONNECT") {
            raw.getOutputStream().apply { write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray()); flush() }
            // Each tunnel carries only one request before the socket closes, unlike a real site,
            // which keeps the connection open for more; the port is taken as 443 whatever the
            // CONNECT line named.
            sock = (tls.socketFactory.createSocket(raw, req.host, 443, true) as SSLSocket).apply { useClientMode = false }
            req = read(sock.getInputStream(), req.host)
        }
        req?.let { write(sock.getOutputStream(), Sites.answer(it)) }
    } catch (e: Exception) {
        System.err.println("stand-in: $e")
    } finally {
        raw.close()
    }

    private fun read(input: InputStream, tunnelHost: String): Req? {
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n")) input.read().let { if (it < 0) return null else head.append(it.toChar()) }
        val lines = head.trim().split("\r\n")
        val (method, target) = lines[0].split(" ")
        val headers = lines.drop(1).associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
        // The request body is read only by Content-Length. A chunked body, which real HTTP/1.1
        // servers accept, is left unread here.
        val body = String(input.readNBytes(headers["content-length"]?.toInt() ?: 0), Charsets.UTF_8)
        val absolute = target.substringAfter("://", "")
        val host = when {
            method == "CONNECT" -> target
            absolute.isNotEmpty() -> absolute.substringBefore('/')
            else -> headers["host"] ?: tunnelHost
        }.substringBefore(':')
        val uri = if (absolute.isNotEmpty()) "/" + absolute.substringAfter('/', "") else target
        return Req(method, host, uri.substringBefore('?').replace(Regex("/+"), "/"), uri.substringAfter('?', ""), headers, body)
    }

    private fun write(out: OutputStream, a: Answer) {
        // Every status other than 200 is sent with the phrase "Not Found", and every reply closes
        // the connection, whereas real servers give each status its own phrase and may keep the
        // connection open.
        out.write(("HTTP/1.1 ${a.code} ${if (a.code == 200) "OK" else "Not Found"}\r\nContent-Type: ${a.type}\r\n" +
            "Content-Length: ${a.body.size}\r\nConnection: close\r\n\r\n").toByteArray())
        out.write(a.body)
        out.flush()
    }

    // A self-signed X.509 v3 certificate (DER written here) naming every stood-in host.
    private fun selfSigned(keys: KeyPair): X509Certificate {
        val alg = der(0x30, oid("1.2.840.10045.4.3.2"))
        val name = der(0x30, der(0x31, der(0x30, oid("2.5.4.3"), der(0x0c, PASS.toByteArray()))))
        val utc = SimpleDateFormat("yyMMddHHmmss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
        val now = System.currentTimeMillis()
        val validity = der(0x30, der(0x17, utc.format(Date(now - 86_400_000)).toByteArray()),
            der(0x17, utc.format(Date(now + 400L * 86_400_000)).toByteArray()))
        val names = der(0x30, *HOSTS.map { der(0x82, it.toByteArray()) }.toTypedArray())
        val extensions = der(0xa3, der(0x30, der(0x30, oid("2.5.29.17"), der(0x04, names))))
        val tbs = der(0x30, der(0xa0, der(0x02, byteArrayOf(2))), der(0x02, BigInteger.valueOf(now).toByteArray()),
            alg, name, validity, name, keys.public.encoded, extensions)
        val sig = Signature.getInstance("SHA256withECDSA").run { initSign(keys.private); update(tbs); sign() }
        val cert = der(0x30, tbs, alg, der(0x03, byteArrayOf(0) + sig))
        return CertificateFactory.getInstance("X.509").generateCertificate(cert.inputStream()) as X509Certificate
    }

    private fun der(tag: Int, vararg parts: ByteArray): ByteArray {
        val body = parts.fold(ByteArray(0)) { a, b -> a + b }
        val n = body.size
        val length = when {
            n < 0x80 -> byteArrayOf(n.toByte())
            n < 0x100 -> byteArrayOf(0x81.toByte(), n.toByte())
            else -> byteArrayOf(0x82.toByte(), (n shr 8).toByte(), n.toByte())
        }
        return byteArrayOf(tag.toByte()) + length + body
    }

    private fun oid(dotted: String): ByteArray {
        val n = dotted.split('.').map { it.toLong() }
        val out = ByteArrayOutputStream().apply { write((n[0] * 40 + n[1]).toInt()) }
        for (v in n.drop(2)) {
            val groups = generateSequence(v) { it shr 7 }.takeWhile { it > 0 }.map { (it and 0x7f).toInt() }.toList().reversed()
            groups.ifEmpty { listOf(0) }.forEachIndexed { i, g -> out.write(if (i < groups.size - 1) g or 0x80 else g) }
        }
        return der(0x06, out.toByteArray())
    }
}
