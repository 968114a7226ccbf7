/*
 * Drives the chat session through one chain. connect fetches the context and credentials,
 * openConnection logs in, and the authenticated callback sends presence and runs syncRosterChats.
 * syncRosterChats stores the roster chats, zeroes their unread counts and then asks the inbox.
 * Inbox entries arrive as messages for handleInboxMessage, which sets counts and keeps already
 * stored messages, and the inbox result IQ triggers handleInboxEnd. Live stanzas go through
 * handleMessage, while archive pages are left to per-jid ChatHistoryLoader instances kept for the
 * current connection. Threads share the connecting flag under connectionLock, the inbox authors
 * and roster jids under the inboxAuthors monitor, the loader map under its own monitor, and the
 * volatile username, host and auto-viewer jid.
 */
package ru.jaltatec.chat.main.v2

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.ReconnectionListener
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.chat2.ChatManager
import org.jivesoftware.smack.chat2.OutgoingChatMessageListener
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.roster.RosterEntry
import org.jivesoftware.smack.roster.RosterListener
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.carbons.packet.CarbonExtension
import org.jivesoftware.smackx.chat_markers.element.ChatMarkersElements
import org.jivesoftware.smackx.delay.packet.DelayInformation
import org.jivesoftware.smackx.mam.element.MamElements
import org.jivesoftware.smackx.muclight.MultiUserChatLightManager
import org.jxmpp.jid.Jid
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.util.XmppDateTime
import ru.jaltatec.chat.SmackChatService
import ru.jaltatec.chat.data.responses.ChatContextResponse
import ru.jaltatec.chat.data.responses.ChatCredsResponse
import ru.jaltatec.chat.db.entity.Chat
import ru.jaltatec.chat.db.entity.ChatMessage
import ru.jaltatec.chat.db.entity.ChatUnreadMessagesCount
import ru.jaltatec.chat.db.entity.Contact
import ru.jaltatec.chat.main.utils.ArchiveMapper
import ru.jaltatec.chat.modInbox.ModInboxIqProvider
import ru.jaltatec.chat.modInbox.ModInboxProvider

/**
 * The app-wide chat: one XMPP connection ([SmackChatService]) whose stanzas it stores in the
 * [chatCache], plus the REST calls of [externalDataProvider]. Screens read the cache and call the
 * operations here; blocking work runs on [backgroundScheduler].
 *
 * After each login it sends the available presence, syncs the roster into the stored chats
 * (names from chat/contacts/enrich) and asks the server inbox for every conversation's last
 * message and unread count. Live messages are stored as they arrive; an incoming message of the
 * conversation whose screen is active (see [enableMessagesAutoViewer]) is marked viewed at once.
 */
class ChatDispatcher(
    val chatCache: ChatCache,
    private val externalDataProvider: ExternalDataProvider,
    private val backgroundScheduler: Scheduler,
    private val mainThreadScheduler: Scheduler
) {
    private val chatService = SmackChatService()
    private val compositeDisposable = CompositeDisposable()
    /**
     * The mapper reads username on every call. Until openConnection sets it, me is null and every
     * mapped message counts as incoming.
     */
    private val archiveMapper = ArchiveMapper { username }
    /**
     * Holds one ChatHistoryLoader per conversation jid, valid only for historyConnection. It is
     * guarded by the map's own monitor because loadMessagesHistory and disconnect may run on
     * different threads.
     */
    private val historyLoaders = mutableMapOf<String, ChatHistoryLoader>()
    /**
     * The connection the cached loaders were created with; a different connection empties the map.
     */
    private var historyConnection: XMPPTCPConnection? = null

    val connectionStateProvider = ConnectionStateProvider()
    /**
     * A BehaviorSubject replays the latest state, so a screen that subscribes late still learns
     * whether contacts or history are loading.
     */
    val operationProgressSubject: BehaviorSubject<ChatOperationProgress> = BehaviorSubject.create()

    /**
     * Errors of background operations nobody waits for.
     */
    val errorsSubject: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * The user's own bare jid, known once the credentials arrived.
     */
    @Volatile
    var username: String? = null
        private set

    /**
     * The MUC Light host: jids on it are group chats.
     */
    @Volatile
    var multiUserChatHost: String? = null
        private set

    /**
     * True from connect's check until its request chain ends. It is read and written under
     * connectionLock, so only one login runs at a time, and awaitConnection waits while it is set.
     */
    @Volatile
    private var connecting = false
    private val connectionLock = Object()

    /**
     * The conversation whose incoming messages handleMessage stores as viewed instead of raising
     * its unread count.
     */
    @Volatile
    private var autoViewerJid: String? = null

    /**
     * False while the inbox is being asked and after the connection closes. handleInboxEnd sets it
     * to true when the inbox result IQ arrives.
     */
    @Volatile
    var lastMessagesLoadingComplete = false
        private set
    /**
     * Bare jids of other users who wrote the inbox's last messages. They are collected during one
     * inbox request so that handleInboxEnd can store them as contacts, and cleared before each
     * request.
     */
    private val inboxAuthors = mutableSetOf<String>()

    private val connectionListener = object : ConnectionListener {
        override fun connected(connection: XMPPConnection) {
            connectionStateProvider.connectionStateSubject.onNext(Connected())
        }

        // A fresh login and a resumed stream both run the roster sync, so every authentication
        // ends with the inbox asked again.
        override fun authenticated(connection: XMPPConnection, resumed: Boolean) {
            connectionStateProvider.connectionStateSubject.onNext(Authenticated(resumed))
            chatService.sendPresenceDelayed(Presence(Presence.Type.available))
            runInBackground { syncRosterChats() }
        }

        // Clearing the flag on either kind of close marks the inbox data as stale until the next
        // handleInboxEnd.
        override fun connectionClosed() {
            lastMessagesLoadingComplete = false
            connectionStateProvider.connectionStateSubject.onNext(Closed())
        }

        override fun connectionClosedOnError(e: Exception) {
            lastMessagesLoadingComplete = false
            connectionStateProvider.connectionStateSubject.onNext(Failed(e))
        }
    }

    private val reconnectionListener = object : ReconnectionListener {
        override fun reconnectingIn(seconds: Int) {
            connectionStateProvider.connectionStateSubject.onNext(Reconnection(seconds))
        }

        override fun reconnectionFailed(e: Exception) {
            connectionStateProvider.connectionStateSubject.onNext(ReconnectionFailed(e))
        }
    }

    private val rosterListener = object : RosterListener {
        // New roster entries get their chat data from the server through enrichChats, on the
        // background scheduler.
        override fun entriesAdded(addresses: Collection<Jid>) {
            runInBackground { enrichChats(addresses.map { it.asBareJid().toString() }) }
        }

        override fun entriesUpdated(addresses: Collection<Jid>) {
        }

        // Each Chat carries only the jid, its primary key; its other fields stay null.
        override fun entriesDeleted(addresses: Collection<Jid>) {
            val jids = addresses.map { it.asBareJid().toString() }
            runInBackground { chatCache.deleteChats(jids.map { Chat(it) }) }
        }

        // Stored by bare jid with the presence type name, for example available or unavailable. A
        // presence without a sender is ignored.
        override fun presenceChanged(presence: Presence) {
            val from = presence.from?.asBareJid()?.toString() ?: return
            runInBackground { chatCache.setPresence(from, presence.type.name) }
        }
    }

    /**
     * Exceptions are caught here and published on errorsSubject, so one bad stanza does not escape
     * the listener.
     */
    private val stanzaListener = StanzaListener { stanza ->
        try {
            // Only messages and inbox result IQs are handled; other stanza types pass through
            // untouched.
            when (stanza) {
                is Message -> handleMessage(stanza)
                is ModInboxIqProvider.Result -> handleInboxEnd(stanza)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            errorsSubject.onNext(e)
        }
    }

    /**
     * Stores what this client sends in personal chats (group messages come back from the room).
     */
    private val outgoingChatMessageListener = OutgoingChatMessageListener { to, message, _ ->
        try {
            val me = username
            // The stanza is mapped, and then author, recipient and flags are overwritten. An
            // outgoing personal message starts as viewed and in state Sent until a displayed
            // marker arrives.
            val mapped = archiveMapper.mapMessage(message).copy(
                from = me,
                to = to.asBareJid().toString(),
                isOutgoing = true,
                isViewed = true,
                sentState = ChatMessage.SentState.Sent.name
            )
            // Screens send on the main thread, where the database may not be used.
            runInBackground { chatCache.storeMessages(listOf(mapped), true) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The listeners are registered once here, so they are in place before the first connect.
     */
    init {
        chatService.addConnectionListener(connectionListener)
        chatService.addReconnectionListener(reconnectionListener)
        chatService.setStanzaListener(stanzaListener)
    }

    /**
     * Runs the action on the background scheduler. A thrown error is printed and published on
     * errorsSubject, and the subscription is kept in compositeDisposable.
     */
    private fun runInBackground(action: () -> Unit) {
        compositeDisposable.add(Completable.fromAction(action)
            .subscribeOn(backgroundScheduler)
            .subscribe({ }, {
                it.printStackTrace()
                errorsSubject.onNext(it)
            }))
    }

    // ---------------------------------------------------------------- connection

    val isAuthenticated: Boolean
        get() = chatService.connectionIsAuthenticated()

    /**
     * Requests the chat context and credentials and logs in, unless connected or connecting.
     */
    fun connect() {
        // The check and the set happen under one lock, so of two concurrent calls only the first
        // starts a login and the second returns.
        synchronized(connectionLock) {
            if (connecting || chatService.connectionIsConnected()) return
            connecting = true
        }
        // Both REST calls must succeed. If either fails, zip fails and the error handler publishes
        // a Failed state.
        compositeDisposable.add(
            Single.zip(
                externalDataProvider.getChatContext(),
                externalDataProvider.getChatCredentials(),
                BiFunction<ChatContextResponse, ChatCredsResponse, Pair<ChatContextResponse, ChatCredsResponse>> { context, creds ->
                    context to creds
                })
                .subscribeOn(backgroundScheduler)
                .map { openConnection(it) }
                .doFinally {
                    // Runs on success and on failure. notifyAll wakes threads blocked in
                    // awaitConnection so they stop waiting once the login attempt ends.
                    synchronized(connectionLock) {
                        connecting = false
                        connectionLock.notifyAll()
                    }
                }
                .subscribe({ }, {
                    it.printStackTrace()
                    connectionStateProvider.connectionStateSubject.onNext(Failed(it))
                    errorsSubject.onNext(it)
                })
        )
    }

    /**
     * Runs on the background scheduler inside connect's chain, so its exceptions reach connect's
     * error handler.
     */
    private fun openConnection(settings: Pair<ChatContextResponse, ChatCredsResponse>) {
        val (context, creds) = settings
        externalDataProvider.storeTrustedHosts(creds.attachmentHosts ?: emptyList())
        val jid = creds.jid
        val token = creds.token
        val host = creds.serviceName
        val service = context.hostName
        val conferenceUrl = context.mucHostName
        // A missing jid, token, host, service or MUC host aborts the login, and the exception
        // becomes a Failed connection state.
        if (jid.isNullOrEmpty() || token.isNullOrEmpty() || host.isEmpty() || service.isEmpty() ||
            conferenceUrl.isNullOrEmpty()
        ) {
            throw IllegalStateException("no such data to login")
        }
        // username and the MUC host are set before connecting, because the listeners and the
        // mapper read them as soon as stanzas arrive.
        username = JidCreate.bareFrom(jid).toString()
        multiUserChatHost = conferenceUrl
        chatService.connect(jid, token, host, service, context.tcpPort, conferenceUrl)
        // The outgoing listener needs the connection object, which exists only after
        // chatService.connect. With no connection, the listener is not added.
        chatService.connection?.let { ChatManager.getInstanceFor(it).addOutgoingListener(outgoingChatMessageListener) }
    }

    /**
     * Leaves the chat: unavailable presence, closed connection, presences cleared.
     */
    fun disconnect() {
        // Cleared at once on the caller's thread, so no message is auto-viewed while the
        // disconnect is still pending.
        autoViewerJid = null
        runInBackground {
            chatService.disconnect()
            // Loaders hold the old connection; clearing them makes the next history load build new
            // ones.
            synchronized(historyLoaders) { historyLoaders.clear() }
            // blockingGet runs the Single here on the background thread, so presences are cleared
            // after the connection is closed.
            chatCache.clearAllPresence().blockingGet()
        }
    }

    // ---------------------------------------------------------------- conversations

    /**
     * The conversation with [jid]: a MUC Light room when the jid is on the MUC Light host, a
     * personal chat otherwise. Waits for a login in progress; throws when there is no connection.
     */
    fun initChat(jid: String): IConversation {
        // Blocks for at most CONNECTION_WAIT_MS, 10 seconds, while a login is in progress.
        val connection = awaitConnection() ?: throw IllegalStateException("Chat is not connected")
        val entityJid = JidCreate.entityBareFrom(jid)
        return if (isGroupJid(entityJid.toString())) {
            GroupConversation(MultiUserChatLightManager.getInstanceFor(connection).getMultiUserChatLight(entityJid))
        } else {
            PersonalConversation(ChatManager.getInstanceFor(connection).chatWith(entityJid))
        }
    }

    /**
     * Compares the part after the @ with the MUC host: room@h is a group when the host is h. A jid
     * without @ yields an empty domain, and a null host matches nothing.
     */
    private fun isGroupJid(jid: String): Boolean =
        jid.substringAfter('@', "") == multiUserChatHost

    private fun awaitConnection(): XMPPTCPConnection? {
        synchronized(connectionLock) {
            // The deadline is fixed once, so wakeups never stretch the total wait past
            // CONNECTION_WAIT_MS. The loop ends when a connection exists, the login attempt
            // finishes or the time runs out.
            val deadline = System.currentTimeMillis() + CONNECTION_WAIT_MS
            while (chatService.connection == null && connecting) {
                val left = deadline - System.currentTimeMillis()
                if (left <= 0) break
                connectionLock.wait(left)
            }
        }
        // May still be null after the wait, which initChat turns into an exception.
        return chatService.connection
    }

    /**
     * The roster (personal contacts and joined rooms); empty before the login. Blocking.
     */
    val rosterEntries: Set<RosterEntry>
        get() = if (chatService.connectionIsAuthenticated()) chatService.getRosterItems(null) else emptySet()

    /**
     * Group chats are never added to the roster here. The roster lookup and the add run in the
     * background, and a jid already in the roster is skipped.
     */
    fun addContactToRoster(jid: String, name: String, isGroupChat: Boolean) {
        if (isGroupChat) return
        runInBackground {
            if (chatService.getRosterEntries(null).none { it == jid }) {
                chatService.addContactToRoster(jid, name)
            }
        }
    }

    /**
     * The chat is enriched only after the server confirms the join; a failed join skips the local
     * update.
     */
    fun joinGroupChat(jid: String): Completable =
        externalDataProvider.joinGroupChat(jid)
            .andThen(Completable.fromAction { enrichChats(listOf(jid)) })

    /**
     * The stored chat is deleted only after the server confirms the leave.
     */
    fun leaveGroupChat(jid: String): Completable =
        externalDataProvider.leaveGroupChat(jid)
            .andThen(Completable.fromAction { chatCache.deleteChats(listOf(Chat(jid))) })

    // ---------------------------------------------------------------- history

    /**
     * Loads the archive of a conversation from the newest message ([fromId] null) or backwards
     * from the archived message [fromId]; nothing before the login.
     */
    fun loadMessagesHistory(jid: String, fromId: String? = null, isGroup: Boolean) {
        // Without an authenticated connection, the call does nothing and no loader is created.
        val connection = chatService.connection
        if (connection == null || !connection.isAuthenticated) return
        val loader = synchronized(historyLoaders) {
            // An identity comparison: a reconnect that creates a new connection object drops every
            // loader built for the old one.
            if (historyConnection !== connection) {
                historyLoaders.clear()
                historyConnection = connection
            }
            // One loader per jid, so later calls for the same conversation reuse the same loader.
            historyLoaders.getOrPut(jid) {
                ChatHistoryLoader(
                    jid,
                    isGroup,
                    connection,
                    chatCache,
                    compositeDisposable,
                    archiveMapper,
                    errorsSubject,
                    historyProgressCallback
                )
            }
        }
        // Runs outside the lock, so one conversation's load does not keep others from getting
        // their loader.
        loader.loadMessagesHistory(fromId)
    }

    private val historyProgressCallback = object : ChatHistoryLoader.LoadingProgressCallback {
        override fun onLoadingStarted() {
            operationProgressSubject.onNext(ChatOperationProgress.HistoryLoading(true))
        }

        override fun onLoadingFinished() {
            operationProgressSubject.onNext(ChatOperationProgress.HistoryLoading(false))
        }
    }

    /**
     * Marks the incoming messages of a conversation viewed, clears its unread count and tells the
     * sender (chat marker "displayed" for [lastMessageId]).
     */
    fun markIncomingMessagesAsViewed(jid: String, lastMessageId: String, isGroup: Boolean) {
        // The local messages are marked and the count zeroed first, and only then does the marker
        // go out. A failed marker send is only printed and does not undo the local update.
        runInBackground {
            if (isGroup) chatCache.markGroupMessagesAsViewed(jid)
            else chatCache.markPersonalMessagesAsViewed(jid)
            chatCache.storeChatUnreadCounts(listOf(ChatUnreadMessagesCount(jid, 0)))
            sendViewMarker(jid, lastMessageId)
        }
    }

    /**
     * While set, incoming messages of [jid] are stored as viewed and acknowledged at once.
     */
    fun enableMessagesAutoViewer(jid: String) {
        autoViewerJid = jid
    }

    fun disableMessagesAutoViewer() {
        autoViewerJid = null
    }

    private fun sendViewMarker(jid: String, messageId: String) {
        // Nothing is sent for an empty jid or id, or without an authenticated connection.
        if (jid.isEmpty() || messageId.isEmpty() || !chatService.connectionIsAuthenticated()) return
        try {
            chatService.sendViewMarker(jid, messageId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ---------------------------------------------------------------- members and contacts

    /**
     * Reads the room's members from the server, stores them with the chat and stores the members
     * not known as contacts yet.
     */
    fun reloadChatMembers(chat: GroupConversation) {
        operationProgressSubject.onNext(ChatOperationProgress.ContactsLoading(true))
        compositeDisposable.add(Completable.fromAction {
            // Keeps only members and owners whose jid text starts with user. For example, owner
            // user1@h stays, while bot@h or an entry with any other affiliation is dropped.
            val members = chat.members
                .filter { entry ->
                    listOf("member", "owner").contains(entry.value.name) &&
                        entry.key.toString().startsWith("user")
                }
                .keys
                .map { it.asBareJid().toString() }
            // The chat's member list is replaced before the missing contacts are fetched, so the
            // chat shows its members even if the contact request fails.
            chatCache.updateChatMembers(chat.jid, members)
            storeMissingContacts(members)
        }
            .subscribeOn(backgroundScheduler)
            .doFinally { operationProgressSubject.onNext(ChatOperationProgress.ContactsLoading(false)) }
            .subscribe({ }, {
                it.printStackTrace()
                errorsSubject.onNext(it)
            }))
    }

    /**
     * Stores the members of the stored chat [chatJid] that are not known as contacts yet (asking
     * the room for its members when the chat lists none).
     */
    fun loadMissedChatMembers(chatJid: String) {
        runInBackground {
            // Stored members are used when present. Only an empty list triggers a query to the
            // room, and that query needs an authenticated connection.
            var members = chatCache.getChat(chatJid)?.members.orEmpty()
            val connection = chatService.connection
            if (members.isEmpty() && connection != null && connection.isAuthenticated) {
                val muc = MultiUserChatLightManager.getInstanceFor(connection)
                    .getMultiUserChatLight(JidCreate.entityBareFrom(chatJid))
                // Unlike reloadChatMembers, this path does not filter members by the user prefix.
                members = GroupConversation(muc).members
                    .filter { listOf("member", "owner").contains(it.value.name) }
                    .keys
                    .map { it.asBareJid().toString() }
                chatCache.updateChatMembers(chatJid, members)
            }
            storeMissingContacts(members)
        }
    }

    private fun storeMissingContacts(jids: Collection<String>) {
        // An empty input skips the database query. For example, jids a, b, b with a stored give
        // missing b, which is then fetched from the server and stored as a contact.
        val known = if (jids.isEmpty()) emptySet() else chatCache.getContacts(jids.toList()).map { it.jid }.toSet()
        val missing = jids.filter { it !in known }.distinct()
        if (missing.isEmpty()) return
        // Blocks the calling thread on the REST call.
        val chats = externalDataProvider.getChats(missing).blockingGet().jidList.orEmpty()
        chatCache.storeMissingContacts(chats.map { Contact(it) })
    }

    /**
     * Close contacts (class teachers, classmates' parents, own rooms) from the server.
     */
    fun requestCloseContacts() {
        operationProgressSubject.onNext(ChatOperationProgress.ContactsLoading(true))
        // The user's own jid is left out, and every stored entry is flagged as a close contact.
        compositeDisposable.add(externalDataProvider.getCloseContacts()
            .subscribeOn(backgroundScheduler)
            .map { response ->
                chatCache.storeContacts(response.contacts.orEmpty()
                    .filter { it.jid != username }
                    .map { it.copy(isCloseContact = true) })
            }
            .doFinally { operationProgressSubject.onNext(ChatOperationProgress.ContactsLoading(false)) }
            .subscribe({ }, {
                it.printStackTrace()
                errorsSubject.onNext(it)
            }))
    }

    /**
     * All contacts, page by page (each page after the last jid of the one before) until an empty
     * page.
     */
    fun requestAllContacts() {
        operationProgressSubject.onNext(ChatOperationProgress.ContactsLoading(true))
        compositeDisposable.add(Completable.fromAction {
            // Empty text asks for the first page.
            var fromJid = ""
            while (true) {
                val contacts = externalDataProvider.getContacts(fromJid).blockingGet().contacts.orEmpty()
                if (contacts.isEmpty()) break
                chatCache.storeContacts(contacts.filter { it.jid != username })
                val last = contacts.last().jid
                // Stops when a page ends on the jid it started after, since the next request would
                // return the same page again. For example, pages ending a, then b, then b stop
                // after the third request.
                if (last == fromJid) break
                fromJid = last
            }
        }
            .subscribeOn(backgroundScheduler)
            .doFinally { operationProgressSubject.onNext(ChatOperationProgress.ContactsLoading(false)) }
            .subscribe({ }, {
                it.printStackTrace()
                errorsSubject.onNext(it)
            }))
    }

    /**
     * Syncs the roster chats again and asks the inbox anew.
     */
    fun refreshChats() {
        // Without an authenticated connection this logs in instead, and the authenticated callback
        // then runs the sync.
        if (chatService.connectionIsAuthenticated()) runInBackground { syncRosterChats() } else connect()
    }

    /**
     * Number of chats with unread messages.
     */
    fun getUnreadChatsCount(): Flowable<Int> =
        chatCache.getChatsWithMessages()
            .map { chats -> chats.count { it.chat.jid != username && it.chat.unreadMessagesCount > 0 } }
            .distinctUntilChanged()

    // ---------------------------------------------------------------- roster and inbox

    private fun syncRosterChats() {
        operationProgressSubject.onNext(ChatOperationProgress.ContactsLoading(true))
        try {
            // The user's own jid is dropped, so no chat with oneself is kept.
            val jids = chatService.getRosterEntries(rosterListener).filter { it != username }
            // Chats no longer in the roster are deleted first, so the stored chats afterwards are
            // only the current ones.
            chatCache.deleteOtherChats(jids)
            enrichChats(jids)
            // Presences that arrived before the roster listener was added.
            chatService.roster?.let { roster ->
                jids.forEach { chatCache.setPresence(it, roster.getPresence(JidCreate.bareFrom(it)).type.name) }
            }
            // The inbox lists only conversations with unread messages: the others have none.
            chatCache.storeChatUnreadCounts(jids.map { ChatUnreadMessagesCount(it, 0) })
            // Published under the inboxAuthors monitor before requestLastMessages, so
            // handleInboxEnd sees this roster.
            synchronized(inboxAuthors) { rosterJids = jids }
        } finally {
            operationProgressSubject.onNext(ChatOperationProgress.ContactsLoading(false))
        }
        // Runs outside the try. The contacts progress ends before the inbox request, and an
        // exception above skips the request.
        requestLastMessages()
    }

    /**
     * The roster jids of the last sync, which handleInboxEnd reads to mark conversations without
     * unread messages as viewed.
     */
    @Volatile
    private var rosterJids: List<String> = emptyList()

    private fun enrichChats(jids: List<String>) {
        if (jids.isEmpty()) return
        // Blocks on the REST call. Personal chats also become contacts when none is stored for
        // them yet.
        val chats = externalDataProvider.getChats(jids).blockingGet().jidList.orEmpty()
        chatCache.storeChats(chats)
        chatCache.storeMissingContacts(chats.filter { it.isPersonalChat }.map { Contact(it) })
    }

    private fun requestLastMessages() {
        // Reset before the request, so only handleInboxEnd sets it to true for this round.
        lastMessagesLoadingComplete = false
        synchronized(inboxAuthors) { inboxAuthors.clear() }
        chatService.requestLastMessages()
    }

    private fun handleInboxEnd(result: ModInboxIqProvider.Result) {
        // Only the inbox result IQ ends the round; other results are ignored.
        if (result.name != ModInboxIqProvider.ELEMENT) return
        lastMessagesLoadingComplete = true
        // Copied under the lock, because inbox messages may still be adding to the set.
        val authors = synchronized(inboxAuthors) { inboxAuthors.toList() }
        // Conversations read elsewhere: their stored messages count as viewed.
        rosterJids.filter { (chatCache.getChatUnreadCount(it)?.count ?: 0) == 0 }.forEach { jid ->
            if (isGroupJid(jid)) chatCache.markGroupMessagesAsViewed(jid)
            else chatCache.markPersonalMessagesAsViewed(jid)
        }
        // Inbox authors not yet stored as contacts are fetched in one request.
        storeMissingContacts(authors)
    }

    private fun handleMessage(stanza: Message) {
        // Error stanzas are dropped before any mapping.
        if (stanza.type == Message.Type.error) return
        val inboxResult = stanza.getExtension<ExtensionElement>(ModInboxProvider.ELEMENT, ModInboxProvider.NAMESPACE)
        // Inbox entries are stored by handleInboxMessage and go no further.
        if (inboxResult is ModInboxProvider.Result) {
            handleInboxMessage(inboxResult)
            return
        }
        // Archive pages are read by the history loaders.
        if (stanza.hasExtension(MamElements.MamResultExtension.ELEMENT, MamElements.NAMESPACE)) return
        // A carbon copy is unwrapped, so a message handled on another of the user's devices is
        // mapped with its real sender and recipient.
        val carbon = CarbonExtension.from(stanza)
        val message = carbon?.forwarded?.forwardedStanza as? Message ?: stanza
        val me = username

        ChatMarkersElements.DisplayedExtension.from(message)?.let { displayed ->
            val from = message.from?.asBareJid()?.toString()
            // A displayed marker from the partner in a personal chat marks the user's messages up
            // to its id as displayed. Markers from rooms or from the user's own jid are skipped.
            if (from != null && from != me && message.type != Message.Type.groupchat) {
                chatCache.markPersonalMessagesAsDisplayed(from, displayed.id)
            }
        }
        // Markers and any other stanza without a body or an affiliation change stop here.
        if (!archiveMapper.hasContent(message)) return

        // A delayed message keeps its original send time; otherwise mapMessage uses the current
        // time.
        val timestamp = DelayInformation.from(message)?.stamp?.time
        val chatMessage = archiveMapper.mapMessage(message, timestamp)
        // The conversation is the room for a group message, the recipient for an outgoing personal
        // message and the sender otherwise. A personal message without that jid is dropped.
        val conversation = when {
            !chatMessage.group.isNullOrEmpty() -> chatMessage.group!!
            chatMessage.isOutgoing == true -> chatMessage.to ?: return
            else -> chatMessage.from ?: return
        }
        // Own messages, system messages and corrections never raise the unread count.
        val isIncoming = chatMessage.isOutgoing != true && chatMessage.isSystem != true &&
            !chatMessage.isCorrectionMessage
        addFirstWriterToRoster(conversation)
        if (isIncoming) {
            // In the open conversation the message is stored as viewed and acknowledged at once.
            // Elsewhere the stored count goes up by one, for example from 2 to 3, or from no row
            // to 1.
            if (conversation == autoViewerJid) {
                chatMessage.isViewed = true
                sendViewMarker(conversation, chatMessage.id)
            } else {
                chatMessage.isViewed = false
                val unread = chatCache.getChatUnreadCount(conversation)?.count ?: 0
                chatCache.storeChatUnreadCounts(listOf(ChatUnreadMessagesCount(conversation, unread + 1)))
            }
        }
        // Forced, so the message replaces any stored message with the same id.
        chatCache.storeMessages(listOf(chatMessage), true)

        if (chatMessage.isSystem == true && !chatMessage.group.isNullOrEmpty()) {
            // Someone joined or left the room: its member list changed.
            val member = chatMessage.from
            val members = chatCache.getChat(conversation)?.members.orEmpty().toMutableList()
            if (member != null) {
                // An affiliation text of none removes the member, and any other affiliation adds
                // him once. For example, members a and b with none for b leave only a.
                if (chatMessage.text == "none") members.remove(member) else if (member !in members) members.add(member)
                chatCache.updateChatMembers(conversation, members)
                storeMissingContacts(listOf(member))
            }
        } else if (!chatMessage.from.isNullOrEmpty() && chatMessage.from != me) {
            // Other authors become contacts when they are not known yet.
            storeMissingContacts(listOf(chatMessage.from!!))
        }
    }

    /**
     * A contact with no chat yet (not in the roster) who writes first joins the roster, as the
     * contact one writes to first does: the roster push brings his chat into the list.
     */
    private fun addFirstWriterToRoster(conversation: String) {
        // Acts only when no chat is stored for the conversation. addContactToRoster skips group
        // jids and jids already in the roster.
        if (chatCache.getChat(conversation) == null) addContactToRoster(conversation, "", isGroupJid(conversation))
    }

    private fun handleInboxMessage(result: ModInboxProvider.Result) {
        val inboxMessage = result.message ?: return
        // Nothing is stored before the user's own jid is known, because it decides the message
        // direction.
        val me = username ?: return
        val fromJid = inboxMessage.from?.let { JidCreate.from(it) } ?: return
        val fromBare = fromJid.asBareJid().toString()
        val toBare = inboxMessage.to?.let { JidCreate.from(it).asBareJid().toString() } ?: ""
        val isGroup = inboxMessage.type == Message.Type.groupchat.name
        val author = when {
            inboxMessage.isAffiliation -> inboxMessage.affiliationUser
            isGroup -> fromJid.resourceOrNull?.toString()
            else -> fromBare
        }
        // The conversation is the room for a group entry, the recipient when the user wrote the
        // last message and the sender otherwise. An empty jid or the user's own jid is dropped.
        val conversation = when {
            isGroup -> fromBare
            fromBare == me -> toBare
            else -> fromBare
        }
        if (conversation.isEmpty() || conversation == me) return
        addFirstWriterToRoster(conversation)
        // A count of 3 gives 3, and a missing or non-numeric count gives 0. The count is stored
        // even when the entry carries no usable message.
        val unread = result.unread?.toIntOrNull() ?: 0
        chatCache.storeChatUnreadCounts(listOf(ChatUnreadMessagesCount(conversation, unread)))

        val id = inboxMessage.id
        val text = inboxMessage.body
        if (id.isNullOrEmpty() || text.isNullOrEmpty()) return
        // An unparseable stamp leaves the time null instead of failing the entry.
        val timestamp = result.stamp?.let {
            try {
                XmppDateTime.parseXEP0082Date(it).time
            } catch (e: Exception) {
                null
            }
        }
        val isOutgoing = !inboxMessage.isAffiliation && author == me
        // The last message counts as viewed when the user wrote it, when it is an affiliation
        // change, or when the conversation has no unread messages.
        val message = ChatMessage(
            id = id,
            extId = null,
            group = if (isGroup) fromBare else "",
            from = author,
            to = if (isGroup) me else toBare,
            createdDateTime = timestamp,
            isViewed = isOutgoing || inboxMessage.isAffiliation || unread == 0,
            text = text,
            isSystem = inboxMessage.isAffiliation,
            updatedDateTime = System.currentTimeMillis(),
            isOutgoing = isOutgoing,
            sentState = if (isOutgoing && !isGroup) ChatMessage.SentState.Sent.name else null
        )
        // Not forced, so a message already stored with this id, such as a live copy, stays as it
        // is.
        chatCache.storeMessages(listOf(message), false)
        // Only other users are collected; handleInboxEnd stores them as contacts.
        if (author != null && author != me) synchronized(inboxAuthors) { inboxAuthors.add(author) }
    }

    companion object {
        /**
         * Upper bound in milliseconds on how long initChat waits for a login in progress.
         */
        private const val CONNECTION_WAIT_MS = 10_000L
    }
}
