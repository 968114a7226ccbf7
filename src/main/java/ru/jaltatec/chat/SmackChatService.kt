/*
 * Holds at most one XMPP connection in its field and relays that connection's events. connect()
 * first tears down any previous connection, then builds a new one, attaches the inner connection
 * and reconnection listeners plus the current stanza listener, and blocks through connect and
 * login. The inner listeners pass events to snapshots of the registered listener sets, so
 * listeners can be added or removed from other threads while events are delivered. After each
 * login, carbons are enabled and the last stored presence is sent again. Most roster, chat and
 * inbox helpers do nothing or return null or empty when there is no connection.
 */
package ru.jaltatec.chat

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import io.reactivex.Single
import java.net.InetAddress
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.ReconnectionListener
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.chat2.Chat
import org.jivesoftware.smack.chat2.ChatManager
import org.jivesoftware.smack.chat2.IncomingChatMessageListener
import org.jivesoftware.smack.chat2.OutgoingChatMessageListener
import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.roster.Roster
import org.jivesoftware.smack.roster.RosterEntry
import org.jivesoftware.smack.roster.RosterListener
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jivesoftware.smack.MessageListener
import org.jivesoftware.smackx.carbons.CarbonManager
import org.jivesoftware.smackx.mam.MamManager
import org.jivesoftware.smackx.muclight.MultiUserChatLight
import org.jivesoftware.smackx.muclight.MultiUserChatLightManager
import org.jxmpp.jid.impl.JidCreate
import ru.jaltatec.chat.data.ChatInfo
import ru.jaltatec.chat.modInbox.ModInboxIqProvider
import ru.jaltatec.chat.modInbox.ModInboxProvider
import ru.jaltatec.chat.modInbox.ModInboxRequestLastMessagesIQ
import ru.jaltatec.chat.ui.chatDetails.presenter.MessageMarkerListener

/**
 * Owns the XMPP connection (Smack over TCP): logs in with the chat jid and token at the host and
 * port of the chat context, keeps it reconnecting, and hands every incoming message and IQ result
 * to the stanza listener set with [setStanzaListener]. It can be bound as a service
 * ([ConnectionServiceBinder]) or held directly by the chat dispatcher.
 */
class SmackChatService : Service() {

    /**
     * Returned by onBind; a client in the same process casts the IBinder to this type and calls
     * mService() to reach the service itself.
     */
    inner class ConnectionServiceBinder : Binder() {
        fun mService(): SmackChatService = this@SmackChatService
    }

    /**
     * Created on first bind and then shared by every later bind.
     */
    private val binder by lazy { ConnectionServiceBinder() }

    @Volatile
    var connection: XMPPTCPConnection? = null
        private set

    /**
     * Kept across connections: connect attaches it to each new connection, and setStanzaListener
     * swaps it on the live one.
     */
    private var stanzaListener: StanzaListener? = null
    /**
     * Only one marker listener is attached at a time, because initPersonalChat removes the
     * previous one before adding the next.
     */
    private var markerStanzaListener: StanzaListener? = null
    /**
     * Guarded by synchronizing on the set itself; events go to a copy, so a listener that removes
     * itself during a callback does not disturb the loop.
     */
    private val connectionListeners = mutableSetOf<ConnectionListener>()
    private val reconnectionListeners = mutableSetOf<ReconnectionListener>()
    /**
     * Last presence requested through sendPresenceDelayed. It is sent again after each login and
     * cleared by disconnect.
     */
    private var delayedPresence: Presence? = null

    /**
     * Every incoming message and IQ result goes to the stanza listener.
     */
    private val stanzaFilter = StanzaFilter { stanza ->
        stanza is Message || stanza is ModInboxIqProvider.Result
    }

    private val innerConnectionListener = object : ConnectionListener {
        override fun connected(connection: XMPPConnection) {
            listeners().forEach { it.connected(connection) }
        }

        override fun authenticated(connection: XMPPConnection, resumed: Boolean) {
            // Runs on every login, including those after an automatic reconnect, so carbons and
            // the stored presence are requested again before the registered listeners are told.
            enableCarbons(connection)
            delayedPresence?.let { sendPresence(it) }
            listeners().forEach { it.authenticated(connection, resumed) }
        }

        override fun connectionClosed() {
            listeners().forEach { it.connectionClosed() }
        }

        override fun connectionClosedOnError(e: Exception) {
            listeners().forEach { it.connectionClosedOnError(e) }
        }
    }

    private val innerReconnectionListener = object : ReconnectionListener {
        override fun reconnectingIn(seconds: Int) {
            // The copy is taken under the lock and the callbacks run outside it, so a slow
            // listener does not block add or remove.
            synchronized(reconnectionListeners) { reconnectionListeners.toList() }
                .forEach { it.reconnectingIn(seconds) }
        }

        override fun reconnectionFailed(e: Exception) {
            synchronized(reconnectionListeners) { reconnectionListeners.toList() }
                .forEach { it.reconnectionFailed(e) }
        }
    }

    companion object {
        /**
         * Resource part of the full jid used by every login from this service.
         */
        const val RESOURCE = "android"

        /**
         * Registers the inbox element and IQ parsers once in Smack's process-wide ProviderManager,
         * when the companion is initialized. Without them, inbox replies would not arrive as
         * ModInboxIqProvider.Result, and stanzaFilter's check for that type would not match.
         */
        init {
            ProviderManager.addExtensionProvider(
                ModInboxProvider.ELEMENT, ModInboxProvider.NAMESPACE, ModInboxProvider()
            )
            ProviderManager.addIQProvider(
                ModInboxIqProvider.ELEMENT, ModInboxIqProvider.NAMESPACE, ModInboxIqProvider()
            )
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * The connection is closed here so that it does not outlive the service.
     */
    override fun onDestroy() {
        disconnect()
        super.onDestroy()
    }

    /**
     * Takes the snapshot under the lock; callers loop over the copy outside it.
     */
    private fun listeners(): List<ConnectionListener> =
        synchronized(connectionListeners) { connectionListeners.toList() }

    fun addConnectionListener(listener: ConnectionListener) {
        synchronized(connectionListeners) { connectionListeners.add(listener) }
    }

    fun removeConnectionListener(listener: ConnectionListener) {
        synchronized(connectionListeners) { connectionListeners.remove(listener) }
    }

    fun addReconnectionListener(listener: ReconnectionListener) {
        synchronized(reconnectionListeners) { reconnectionListeners.add(listener) }
    }

    fun removeReconnectionListener(listener: ReconnectionListener) {
        synchronized(reconnectionListeners) { reconnectionListeners.remove(listener) }
    }

    /**
     * The connection is read once into current, so the remove and the add both act on the same
     * connection even if another thread changes the field. When there is no connection yet, the
     * listener is only stored, and connect attaches it later.
     */
    fun setStanzaListener(listener: StanzaListener) {
        val current = connection
        stanzaListener?.let { current?.removeAsyncStanzaListener(it) }
        stanzaListener = listener
        current?.addAsyncStanzaListener(listener, stanzaFilter)
    }

    /**
     * This cast holds because connect always builds the configuration with
     * XMPPTCPConnectionConfiguration.
     */
    fun getConnectionConfiguration(): XMPPTCPConnectionConfiguration? =
        connection?.configuration as XMPPTCPConnectionConfiguration?

    fun connectionIsConnected(): Boolean = connection?.isConnected == true

    fun connectionIsAuthenticated(): Boolean = connection?.isAuthenticated == true

    /**
     * Connects and logs in; blocks until logged in or failed, so call it off the main thread.
     *
     * @param username the user's bare jid (its local part is the login name, the whole jid the
     * authorization id)
     * @param password the chat token
     * @param host the XMPP domain
     * @param service the TCP host of the server
     * @param port the TCP port (0: the default)
     * @param conferenceUrl the MUC Light host (kept by the caller)
     */
    @Suppress("UNUSED_PARAMETER")
    fun connect(
        username: String,
        password: String,
        host: String,
        service: String,
        port: Int,
        conferenceUrl: String
    ) {
        // Calling disconnect first drops the previous connection, its listeners and the stored
        // presence, so a second connect replaces the first instead of running beside it, and
        // listeners hear connectionClosed before the new events.
        disconnect()
        // For a jid a@b, the login name is a and the authorization id is the whole a@b.
        val userJid = JidCreate.entityBareFrom(username)
        // Resolving service here blocks on name lookup. setSendPresence(false) keeps login from
        // announcing presence; presence goes out only through sendPresenceDelayed.
        val builder = XMPPTCPConnectionConfiguration.builder()
            .setUsernameAndPassword(userJid.localpart.toString(), password)
            .setXmppDomain(host)
            .setHostAddress(InetAddress.getByName(service))
            .setAuthzid(userJid)
            .setResource(RESOURCE)
            .setSendPresence(false)
            // Plain TCP to a server on this machine; elsewhere TLS is required.
            .setSecurityMode(
                if (isLoopback(service)) ConnectionConfiguration.SecurityMode.disabled
                else ConnectionConfiguration.SecurityMode.required
            )
        // A port of zero or below leaves the builder's default port in place.
        if (port > 0) builder.setPort(port)
        val newConnection = XMPPTCPConnection(builder.build())
        // Published before connect and login, so a disconnect() from another thread can tear down
        // a connection that is still logging in.
        connection = newConnection
        // Listeners are attached before connect so that the first connected and authenticated
        // events are not missed.
        newConnection.addConnectionListener(innerConnectionListener)
        stanzaListener?.let { newConnection.addAsyncStanzaListener(it, stanzaFilter) }
        // Automatic reconnection is set per connection, so each new connection is set up again.
        ReconnectionManager.getInstanceFor(newConnection).apply {
            enableAutomaticReconnection()
            addReconnectionListener(innerReconnectionListener)
        }
        // Both calls block and throw on network, TLS or authentication failure; the connection
        // then stays in the field until the next disconnect or connect.
        newConnection.connect()
        newConnection.login()
    }

    /**
     * Any lookup failure counts as not loopback, which selects the TLS-required mode.
     */
    private fun isLoopback(host: String): Boolean = try {
        InetAddress.getByName(host).isLoopbackAddress
    } catch (e: Exception) {
        false
    }

    /**
     * Carbons copy this account's messages from its other clients to this one. They are enabled
     * only when the server supports them, and failures are printed so that login handling
     * continues.
     */
    private fun enableCarbons(connection: XMPPConnection) {
        try {
            val carbonManager = CarbonManager.getInstanceFor(connection)
            if (carbonManager.isSupportedByServer) carbonManager.enableCarbonsAsync(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun disconnect() {
        // Returns at once when there is no connection, so repeated calls are harmless.
        val current = connection ?: return
        connection = null
        delayedPresence = null
        // The inner listener is detached before closing, so the close is not relayed twice; the
        // registered listeners are told explicitly below.
        current.removeConnectionListener(innerConnectionListener)
        stanzaListener?.let { current.removeAsyncStanzaListener(it) }
        ReconnectionManager.getInstanceFor(current).removeReconnectionListener(innerReconnectionListener)
        try {
            // Announces unavailable while closing. Errors are only printed, so the listeners below
            // are still told.
            if (current.isConnected) current.disconnect(Presence(Presence.Type.unavailable))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        listeners().forEach { it.connectionClosed() }
    }

    /**
     * Sends the presence now when logged in, and (again) after every login.
     */
    fun sendPresenceDelayed(presence: Presence) {
        // Stored even when not logged in, so the inner listener sends it on the next
        // authentication.
        delayedPresence = presence
        if (connectionIsAuthenticated()) sendPresence(presence)
    }

    private fun sendPresence(presence: Presence) {
        try {
            // Only the presence type is copied into a fresh stanza; status, priority and
            // extensions of the given presence are not sent.
            connection?.sendStanza(Presence(presence.type))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Smack's roster for the current connection, or null without one.
     */
    val roster: Roster?
        get() = connection?.let { Roster.getInstanceFor(it) }

    /**
     * The roster entries (loaded first when needed); the listener, if any, gets later changes.
     */
    fun getRosterItems(rosterListener: RosterListener?): Set<RosterEntry> {
        val roster = roster ?: return emptySet()
        rosterListener?.let { roster.addRosterListener(it) }
        // reloadAndWait blocks until the server answers, so call this off the main thread.
        if (!roster.isLoaded) roster.reloadAndWait()
        return roster.entries
    }

    /**
     * Bare jids of the roster entries.
     */
    fun getRosterEntries(rosterListener: RosterListener?): List<String> =
        getRosterItems(rosterListener).map { it.jid.asBareJid().toString() }

    fun addContactToRoster(jid: String, name: String) {
        // Asks the server to add the entry with no groups; does nothing without a connection.
        roster?.createEntry(JidCreate.bareFrom(jid), name, null)
    }

    fun addContactToRoster(chatInfo: ChatInfo) {
        // A null name is sent as an empty one.
        addContactToRoster(chatInfo.jid, chatInfo.name ?: "")
    }

    /**
     * Asks the server's inbox for the last message and unread count of every conversation; the
     * entries arrive as messages, the end as a [ModInboxIqProvider.Result].
     */
    fun requestLastMessages() {
        // Does nothing without a connection. The replies arrive through the stanza listener, which
        // stanzaFilter lets see both messages and the final Result.
        connection?.sendStanza(ModInboxRequestLastMessagesIQ())
    }

    fun sendViewMarker(toAddress: String, messageId: String) {
        connection?.sendStanza(ViewMessageStanza(JidCreate.from(toAddress), messageId))
    }

    fun initPersonalChat(
        jid: String,
        incomingListener: IncomingChatMessageListener?,
        outgoingListener: OutgoingChatMessageListener?,
        markerListener: MessageMarkerListener?
    ): Chat? {
        val current = connection ?: return null
        val chatManager = ChatManager.getInstanceFor(current)
        // ChatManager belongs to one connection, so listeners added here do not carry over to a
        // connection that a later connect builds.
        incomingListener?.let { chatManager.addIncomingListener(it) }
        outgoingListener?.let { chatManager.addOutgoingListener(it) }
        markerListener?.let { listener ->
            markerStanzaListener?.let { current.removeAsyncStanzaListener(it) }
            // Reads the displayed chat marker from each message; messages without one give null
            // and are skipped.
            val markerStanza = StanzaListener { stanza ->
                val displayed = org.jivesoftware.smackx.chat_markers.element.ChatMarkersElements
                    .DisplayedExtension.from(stanza as Message)
                displayed?.let { listener.onMessageDisplayed(it.id) }
            }
            markerStanzaListener = markerStanza
            // Only messages whose sender's bare jid equals jid reach the marker listener; for
            // example, a marker from x@y/phone passes for jid x@y.
            current.addAsyncStanzaListener(markerStanza,
                StanzaFilter { it is Message && it.from?.asBareJid()?.toString() == jid })
        }
        return chatManager.chatWith(JidCreate.entityBareFrom(jid))
    }

    fun initGroupChat(jid: String, messageListener: MessageListener?): MultiUserChatLight? {
        val current = connection ?: return null
        // Looks up the MUC Light room by its bare jid on the current connection.
        val muc = MultiUserChatLightManager.getInstanceFor(current)
            .getMultiUserChatLight(JidCreate.entityBareFrom(jid))
        messageListener?.let { muc.addMessageListener(it) }
        return muc
    }

    fun removeListeners(listener: IncomingChatMessageListener) {
        // Removes from the current connection's ChatManager only; listeners added on a connection
        // that was since replaced are not reached.
        connection?.let { ChatManager.getInstanceFor(it).removeIncomingListener(listener) }
    }

    fun removeListeners(listener: OutgoingChatMessageListener) {
        connection?.let { ChatManager.getInstanceFor(it).removeOutgoingListener(listener) }
    }

    /**
     * The newest archived page with [jid], or the page before [messageId].
     */
    fun getMessagesSingle(jid: String, messageId: String? = null): Single<MamManager.MamQuery> =
        Single.fromCallable {
            // Runs at subscription time, so the blocking query happens on the caller's scheduler
            // and reads whichever connection exists then.
            val mamManager = MamManager.getInstanceFor(connection)
            val with = JidCreate.from(jid)
            // Without messageId, this fetches the newest page of up to 50 messages with the jid;
            // with it, the page before that archive id, with no page size set here.
            if (messageId == null) mamManager.queryMostRecentPage(with, 50)
            else mamManager.queryArchive(
                MamManager.MamQueryArgs.builder()
                    .limitResultsToJid(with)
                    .beforeUid(messageId)
                    .build()
            )
        }
}
