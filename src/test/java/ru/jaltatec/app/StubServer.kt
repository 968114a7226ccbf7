/*
 * Starts the Python stub as a child process before a test class and stops it after. before()
 * blocks until the stub prints its ready line, then keeps draining the stub's output on a daemon
 * thread. It then publishes the base URL both as baseUrl and through the ServerConfig system
 * property. fixture() and chatClient() build on baseUrl, so they work only after before() has run.
 */
package ru.jaltatec.app

import java.io.File
import java.net.InetAddress
import java.net.URI
import java.net.ServerSocket
import java.net.URL
import java.util.concurrent.TimeUnit
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.filter.StanzaTypeFilter
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.json.JSONObject
import org.junit.rules.ExternalResource
import org.jxmpp.jid.impl.JidCreate
import ru.jaltatec.app.core.networking.ServerConfig

/**
 * Runs stubs/server.py on free loopback ports for one test class and points the app at it
 * through the dnevnik.server setting.
 */
class StubServer : ExternalResource() {
    lateinit var baseUrl: String
        private set
    private var process: Process? = null

    /**
     * Binding port 0 lets the system choose an unused port; the socket is closed again before the
     * stub is told to use it.
     */
    private fun freePort() = ServerSocket(0).use { it.localPort }

    override fun before() {
        val port = freePort()
        val xmppPort = freePort()
        val started = ProcessBuilder(
            "python3", "stubs/server.py", "--port", "$port", "--xmpp-port", "$xmppPort"
        ).directory(File(System.getProperty("user.dir"))).redirectErrorStream(true)
            .apply { if (System.getProperty("stub.log") != null) environment()["STUB_LOG"] = "1" }.start()
        process = started
        val reader = started.inputStream.bufferedReader()
        // Reads output until the readiness line; if the stream ends first, the process has exited
        // and the whole class fails with an error.
        while (true) {
            val line = reader.readLine() ?: error("stub server did not start")
            if (line.startsWith("stub server listening")) break
        }
        // The rest of the output is still read so the child's pipe keeps emptying; it is printed
        // only when stub.log is set.
        Thread { reader.forEachLine { if (System.getProperty("stub.log") != null) println("STUB " + it) } }.apply { isDaemon = true }.start()
        baseUrl = "http://127.0.0.1:$port/"
        // Published only after the stub has reported it is listening.
        System.setProperty(ServerConfig.SERVER_PROPERTY, baseUrl)
    }

    override fun after() {
        System.clearProperty(ServerConfig.SERVER_PROPERTY)
        process?.destroy()
        process?.waitFor(5, TimeUnit.SECONDS)
    }

    /** Calls one of the stub's /__test/ fixtures and returns its answer. */
    fun fixture(path: String, json: String? = null): String {
        val connection = URL(baseUrl + "__test/" + path).openConnection() as java.net.HttpURLConnection
        // With a body the fixture is POSTed as JSON; without one it is a plain GET.
        if (json != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    /** Another seeded user's own chat client, logged in with the credentials the stub gives it. */
    fun chatClient(userId: Int, received: MutableList<Message>, resource: String = "test"): XMPPTCPConnection {
        // The stub answers with a jid, token and port; the jid's localpart becomes the username
        // and the token the password.
        val creds = JSONObject(fixture("chat-credentials", """{"userId": $userId}"""))
        val jid = JidCreate.entityBareFrom(creds.getString("jid"))
        val connection = XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
            .setUsernameAndPassword(jid.localpart.toString(), creds.getString("token"))
            .setXmppDomain(jid.asDomainBareJid())
            .setHostAddress(InetAddress.getByName(URI(baseUrl).host))
            .setPort(creds.getInt("port"))
            .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
            .setResource(resource)
            .build())
        // Registered before connecting, so the caller's list gets every incoming message; it is
        // filled from Smack's threads, so callers pass synchronized lists.
        connection.addAsyncStanzaListener({ received += it as Message }, StanzaTypeFilter.MESSAGE)
        connection.connect().login()
        return connection
    }
}
