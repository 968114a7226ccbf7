/*
 * Runs the chat list screen: it binds to SmackChatService, gets chat context and credentials with
 * the stored access token, connects over XMPP, and writes roster, inbox and live-message data into
 * the local repository. The list itself is rebuilt reactively by combining the stored chats, the
 * stored contacts and the filter text, then filtering and sorting them and pushing the result into
 * chatInfoItemsSubject. Several pieces of mutable state are shared between callbacks: viewIsActive
 * decides whether messages are stored, lastMessagesInfoLoadingComplete decides whether inbox
 * entries are accepted, and chatsUnreadMessages holds the unread counts. The calls run in this
 * order: onAttachView binds the service, onServiceConnected registers listeners and requests
 * credentials, and connect installs the stanza listener before connecting. Each authentication
 * then fetches the roster and sends online presence.
 */
package ru.jaltatec.chat.ui.chats.presenter

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import android.view.View
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.ReconnectionListener
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.roster.RosterListener
import org.jxmpp.jid.Jid
import ru.jaltatec.chat.SmackChatService
import ru.jaltatec.chat.Storage
import ru.jaltatec.chat.data.Authenticated
import ru.jaltatec.chat.data.ChatConnectionState
import ru.jaltatec.chat.data.ChatInfoItem
import ru.jaltatec.chat.data.ChatWithMessages
import ru.jaltatec.chat.data.Closed
import ru.jaltatec.chat.data.Connected
import ru.jaltatec.chat.data.Failed
import ru.jaltatec.chat.data.Reconnection
import ru.jaltatec.chat.data.ReconnectionFailed
import ru.jaltatec.chat.data.responses.ChatContextResponse
import ru.jaltatec.chat.data.responses.ChatCredsResponse
import ru.jaltatec.chat.data.responses.ChatsResponse
import ru.jaltatec.chat.data.responses.ContactsResponse
import ru.jaltatec.chat.data.responses.JidsWrapper
import ru.jaltatec.chat.data.responses.LoadAllItem
import ru.jaltatec.chat.db.entity.Chat
import ru.jaltatec.chat.db.entity.ChatMessage
import ru.jaltatec.chat.db.entity.Contact
import ru.jaltatec.chat.modInbox.ModInboxIqProvider
import ru.jaltatec.chat.modInbox.ModInboxProvider
import ru.jaltatec.chat.network.RetryManager
import ru.jaltatec.chat.ui.BasePresenter
import ru.jaltatec.chat.ui.chats.adapter.ChatInfoItemClickListener
import ru.jaltatec.chat.ui.chats.repository.ChatsLocalRepository
import ru.jaltatec.chat.ui.chats.repository.ChatsRemoteRepository
import ru.jaltatec.chat.ui.chats.view.ChatsView
import ru.jaltatec.chat.view.ChatCoreView

/**
 * The same instance serves as the ServiceConnection handed to bindService and as the click
 * listener for list items, so it receives both binder callbacks and adapter events. Instances come
 * only from getInstance, because the constructor is private.
 */
class ChatsPresenter private constructor(
    view: ChatsView?,
    private val remoteRepository: ChatsRemoteRepository,
    private val localRepository: ChatsLocalRepository,
    private val applicationContext: Context?,
    private val storage: Storage,
    private val retryManager: RetryManager
) : BasePresenter(view), ServiceConnection,
    ChatInfoItemClickListener {

    /**
     * This is kept apart from the base class's view so that onAttachView can narrow it to
     * ChatsView. Every use of it is null-safe, so a presenter without a view makes no UI calls.
     */
    var view: ChatsView? = view

    companion object {

        const val TAG = "ChatsPresenter"

        /**
         * Every call builds a new presenter and nothing is cached, so two calls give two
         * independent presenters, each with its own subjects and service binding.
         */
        fun getInstance(
            view: ChatsView?,
            remoteRepository: ChatsRemoteRepository,
            localRepository: ChatsLocalRepository,
            applicationContext: Context?,
            storage: Storage,
            retryManager: RetryManager
        ): ChatsPresenter {
            return ChatsPresenter(view, remoteRepository, localRepository, applicationContext, storage, retryManager)
        }
    }

    /**
     * Repository, network and roster work runs on the io pool. Results are switched back with
     * observeOn(mainThreadScheduler) before they touch the view.
     */
    private val ioScheduler: Scheduler = Schedulers.io()
    private val mainThreadScheduler = AndroidSchedulers.mainThread()
    /**
     * This is reset to false when a new round of last-message loading starts or when the
     * connection closes on error. It becomes true only when processCustomIq sees the "fin" IQ.
     * While it is false, inbox result messages are processed; once it is true, the stanza listener
     * drops them.
     */
    private var lastMessagesInfoLoadingComplete = false
    /**
     * The subscription is kept so that requestStoredChatsAndContacts can dispose the previous
     * combined stream before it builds a new one, for example after switching from close contacts
     * to all contacts.
     */
    private var storedChatsAndContactsSubscription: Disposable? = null
    /**
     * This is true from onStart or onResume until onStop. While it is false, plain live messages
     * and inbox entries are not written to the local repository, but carbon copies still are.
     */
    private var viewIsActive = false
    /**
     * Unread counts are keyed by jid string. Inbox results set them, live messages increment them,
     * and chatClick reads them to set the count on the chat being opened.
     */
    private var chatsUnreadMessages: MutableMap<String, Int> = mutableMapOf()
    private var chatService: SmackChatService? = null
    /**
     * This becomes true only when a binder of the expected type arrives. It stops bindChatService
     * from binding again, and it decides whether destroy stops and unbinds the service.
     */
    private var serviceBoundFlag = false
    /**
     * A BehaviorSubject is used so that a late subscriber immediately receives the most recent
     * connection state.
     */
    val connectionStateSubject: BehaviorSubject<ChatConnectionState> = BehaviorSubject.create()
    /**
     * onAttachView seeds this with "". combineLatest emits nothing until every source has emitted
     * once, so without the seed the list would never be built.
     */
    val filterSubject: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * Holds the last built list for the UI: chats, then contacts, then an optional load-all item.
     */
    val chatInfoItemsSubject: BehaviorSubject<List<ChatInfoItem>> = BehaviorSubject.create()

    // Combines the latest chats, contacts and filter text into one value
    @Suppress("UNCHECKED_CAST")
    private val storedChatsAndContactsCombiner =
        Function<Array<Any>, ChatsAndContactsFilter> { values ->
            ChatsAndContactsFilter(
                values[0] as List<ChatWithMessages>?,
                values[1] as List<Contact>?,
                values[2] as String?
            )
        }

    /**
     * Translates Smack connection callbacks into ChatConnectionState values on
     * connectionStateSubject.
     */
    private val connectionListener = object : ConnectionListener {
        override fun connected(connection: XMPPConnection) {
            connectionStateSubject.onNext(Connected())
        }

        override fun authenticated(connection: XMPPConnection, resumed: Boolean) {
            // This runs on every authentication, including resumed streams, so the roster is
            // fetched again and online presence is re-sent each time the session comes back.
            connectionStateSubject.onNext(Authenticated(resumed))
            if (chatService != null) {
                fetchChatsJid()
                sendOnlinePresence()
            }
        }

        override fun connectionClosed() {
            connectionStateSubject.onNext(Closed())
        }

        override fun connectionClosedOnError(e: Exception) {
            // Clearing the flag means inbox entries are accepted again after an error drop.
            lastMessagesInfoLoadingComplete = false
            connectionStateSubject.onNext(Failed(e))
        }
    }

    private val reconnectionListener = object : ReconnectionListener {
        override fun reconnectingIn(seconds: Int) {
            // seconds is the delay Smack reports before its next reconnection attempt.
            connectionStateSubject.onNext(Reconnection(seconds))
        }

        override fun reconnectionFailed(e: Exception) {
            connectionStateSubject.onNext(ReconnectionFailed(e))
        }
    }

 /**
  * Messages with empty text produce null and cause nothing else. A text message is stored only
  * while the screen is active, or when it carries the message carbons extension
  * (urn:xmpp:carbons:2), which marks a copy of traffic from another session of the same account.
  * System messages trigger a roster refresh, and all other messages increase the unread counters.
  */
 private var handleNewMessage = { newMessage: Message ->
        val message = mapOutgoingOrIncomingMessage(newMessage)
        if (message.text.isNullOrEmpty()) {
            null
        } else {
            if (viewIsActive || newMessage.hasExtension("urn:xmpp:carbons:2")) {
                storeMessagesForced(listOf(message))
            }
            if (message.isSystem == true) {
                processSystemMessage(message)
            } else {
                increaseUnreadMessagesCount(message)
            }
        }
    }

    /**
     * connect installs this as the only stanza listener. Messages with the inbox result extension
     * are entries answering requestLastMessages, and every other Message is handled as a live chat
     * message. The custom inbox IQ result marks the end of an inbox round.
     */
    private val stanzaListener = StanzaListener { stanza ->
        if (stanza is Message) {
            if (stanza.hasExtension(
                    "result",
                    "erlang-solutions.com:xmpp:inbox:0"
                )
            ) {
                // Entries that arrive after the current round's "fin" IQ are dropped until
                // requestChatsLastMessages resets the flag.
                if (!lastMessagesInfoLoadingComplete) {
                    // Skip inbox entries of the chat with oneself
                    if (stanza.from.contains(stanza.to) && stanza.to.contains(stanza.from))
                        // The two contains checks both hold only when from and to are the same
                        // string. For example, from a@h and to a@h is skipped, while from a@h/r
                        // against to a@h passes the test.
                        return@StanzaListener
                    processModInboxMessage(stanza)
                }
            } else {
                handleNewMessage(stanza)
            }
        } else if (stanza is ModInboxIqProvider.Result) {
            processCustomIq(stanza)
        }
    }

    /**
     * The success handlers from here on do nothing with the write results. The visible list is
     * rebuilt only from the flowables combined in requestStoredChatsAndContacts.
     */
    private val deleteOtherChatsOnSuccess = Consumer<Unit> { }

    private val contactsStoredOnSuccess = Consumer<List<Long>> {}

    private val storeContactsOnSuccess = Consumer<List<Long>> {}

    private val storeChatsOnSuccess = Consumer<List<Long>> {}

    private val enrichChatsOnError = Consumer<Throwable> {
        it.printStackTrace()
    }

    private val storeMessagesForcedOnSuccess = Consumer<List<Long>> {}

    private val storeMessagesOnSuccess = Consumer<List<Long>> {}

    /**
     * After an error the combined subscription is terminated, so the list stops updating until
     * requestStoredChatsAndContacts runs again.
     */
    private val storedChatsAndContactsOnError = Consumer<Throwable> {
        Log.e(TAG, "Error in storedChatsAndContactsOnError", it)
        view?.showError(it)
    }

    private val processSystemMessageOnComplete = Action {
    }

    private val processSystemMessageOnError = Consumer<Throwable> {
        it.printStackTrace()
    }

    /**
     * This listener is passed to getRosterEntries. Added entries are enriched through the remote
     * repository and presence changes are written locally; updated and deleted entries are
     * ignored.
     */
    private val rosterListener = object : RosterListener {
        override fun entriesAdded(addresses: Collection<Jid>) {
            enrichChats(addresses.map { it.toString() })
        }

        override fun entriesUpdated(addresses: Collection<Jid>) {
        }

        override fun entriesDeleted(addresses: Collection<Jid>) {
        }

        override fun presenceChanged(presence: Presence) {
            handleNewPresence(presence)
        }
    }

    /**
     * This starts as true, so only close contacts are shown, followed by a LoadAllItem. It becomes
     * false when a page request in requestContacts succeeds, and nothing sets it back to true.
     */
    private var showOnlyCloseContacts = true

    /**
     * The view is stored first so that bindChatService can reach its context. A non-null view that
     * is not a ChatsView leaves the stored view unchanged, but its context still goes to
     * retryManager. The filter is seeded before requestStoredChatsAndContacts so that
     * combineLatest can emit.
     */
    override fun onAttachView(view: ChatCoreView?) {
        if (view == null || view is ChatsView) {
            this.view = view as ChatsView?
        }
        retryManager.setContext(view?.context)
        connectionStateSubject.onNext(Connected())
        filterSubject.onNext("")
        bindChatService()
        requestCloseContacts()
        requestStoredChatsAndContacts()
    }

    /**
     * Whenever chats, contacts or the filter emits, the latest three values are combined. The 300
     * ms debounce collapses bursts: typing "abc" within 300 ms causes one rebuild, using "abc".
     */
    private fun requestStoredChatsAndContacts() {
        val combinedFlowable =
            Flowable.combineLatest(
                listOf(
                    localRepository.getChatsWithMessages(),
                    getStoredContactsSource(),
                    filterSubject.toFlowable(BackpressureStrategy.LATEST)
                ),
                storedChatsAndContactsCombiner
            )

        if (storedChatsAndContactsSubscription != null && storedChatsAndContactsSubscription?.isDisposed == false) {
            storedChatsAndContactsSubscription?.dispose()
        }
        // Work is subscribed on io and handled on main, so handleStoredChatsAndContacts always
        // runs on the main thread.
        storedChatsAndContactsSubscription =
            combinedFlowable
                .debounce(300, TimeUnit.MILLISECONDS, ioScheduler)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(
                    { handleStoredChatsAndContacts(it) },
                    storedChatsAndContactsOnError
                )
        storedChatsAndContactsSubscription?.let { compositeDisposable.add(it) }
    }

    /**
     * The source is chosen when the stream is built, so a change to showOnlyCloseContacts takes
     * effect only when requestStoredChatsAndContacts is called again, which requestContacts does.
     */
    private fun getStoredContactsSource(): Flowable<List<Contact>> {
        return if (showOnlyCloseContacts)
            localRepository.getCloseContacts()
        else localRepository.getAllContacts()
    }

    fun onStart() {
        viewIsActive = true
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not already running. The result arrives
     * asynchronously in onServiceConnected. Without a view or a context, nothing happens.
     */
    private fun bindChatService() {
        if (!serviceBoundFlag) {
            view?.let {
                val context = it.context
                if (context != null) {
                    val intent = Intent(context, SmackChatService::class.java)
                    context.bindService(
                        intent,
                        this,
                        Context.BIND_AUTO_CREATE
                    )
                }
            }
        }
    }

    override fun onServiceDisconnected(componentName: ComponentName?) {
        // Only the reference is cleared. serviceBoundFlag stays true, so destroy will still stop
        // and unbind the service.
        chatService = null
    }

    /**
     * A binder of any other type is ignored. The listeners are added before requestCredentials, so
     * the events from the connect that follows are already observed.
     */
    override fun onServiceConnected(componentName: ComponentName?, binder: IBinder?) {
        if (binder is SmackChatService.ConnectionServiceBinder) {
            serviceBoundFlag = true
            chatService = binder.mService()
            chatService?.addConnectionListener(connectionListener)
            chatService?.addReconnectionListener(reconnectionListener)
            requestCredentials()
        }
    }

    /**
     * The token is read on io, then the chat context and the credentials are requested and zipped,
     * so both must succeed to produce the pair. retryWhen resubscribes the whole chain, so each
     * retry reads the token from storage again.
     */
    private fun requestCredentials() {
        compositeDisposable.add(
            SingleFromCallable(Callable {
                storage.getAccessToken()
            })
                .flatMap { token ->
                    remoteRepository.getChatsContext(token).zipWith(
                        remoteRepository.getChatCredentials(token), BiFunction { contextResponse, credsResponse ->
                            Pair(contextResponse, credsResponse)
                        }
                    )
                }
                .subscribeOn(ioScheduler)
                .retryWhen { errors -> retryManager.observeRetries(errors) }
                .observeOn(mainThreadScheduler)
                .subscribe(
                    { (contextResponse, credsResponse) ->
                        handleCredentials(Pair(contextResponse, credsResponse))
                    },
                    {
                        handleCredentialsError(it)
                    })
        )
    }

    /**
     * Trusted attachment hosts are stored before connecting. Close contacts are requested again,
     * and the current chatService is passed to connect.
     */
    private fun handleCredentials(response: Pair<ChatContextResponse, ChatCredsResponse>) {
        val credsResponse = response.second
        storage.storeTrustedHosts(credsResponse.attachmentHosts)
        requestCloseContacts()
        connect(response, chatService)
        view?.displayProgress(false)
    }

    private fun handleCredentialsError(it: Throwable) {
        it.printStackTrace()
        view?.displayProgress(false)
    }

    /**
     * The presence is stored under the bare jid, with the resource removed, using the
     * Presence.Type enum name such as "available" or "unavailable". This runs on the roster
     * listener's calling thread.
     */
    internal fun handleNewPresence(presence: Presence) {
        val contacts = presence.from.asBareJid().toString()
        val presenceType = presence.type.name
        localRepository.setPresence(contacts, presenceType)
    }

    /**
     * Login uses the jid and token from the credentials. Host is taken from serviceName and
     * service from hostName, and the port and MUC host come from the context. If any of the five
     * strings is null or empty, an error is shown and neither the listener nor the connection is
     * set up. The port is not checked.
     */
    private fun connect(settings: Pair<ChatContextResponse, ChatCredsResponse>, chatService: SmackChatService?) {
        val username = settings.second.jid
        val password = settings.second.token
        val port = settings.first.tcpPort
        val host = settings.second.serviceName
        val service = settings.first.hostName
        val conferenceUrl = settings.first.mucHostName
        if (username.isNullOrEmpty() || password.isNullOrEmpty() || service.isNullOrEmpty() || host.isNullOrEmpty() || conferenceUrl.isNullOrEmpty()) {
            view?.showError(Throwable("no such data to login"))
            return
        }
        // The listener is set before connect so that stanzas arriving right after login are seen.
        chatService?.setStanzaListener(stanzaListener)
        chatService?.connect(
                username,
                password,
                host,
                service,
                port,
                conferenceUrl
            )
    }

    /**
     * The roster is read only when the service reports a live connection, and a null answer counts
     * as not connected. The roster read runs on io with rosterListener attached, and the jid list
     * is handled on main.
     */
    fun fetchChatsJid() {
        chatService?.let {
            if (it.connectionIsConnected() == true) {
                val single = Single.fromCallable { it.getRosterEntries(rosterListener) }.subscribeOn(ioScheduler)
                compositeDisposable.add(

                    single
                        .observeOn(mainThreadScheduler)
                        .doFinally { view?.displayProgress(false) }
                        .subscribe(
                            { chats ->
                                handleJidList(chats)
                            },
                            {
                                view?.showError(it)
                            })

                )
            }
            // This hides the progress indicator on main even when there is no connection, so the
            // UI never waits on a roster request that was never made.
            mainThreadScheduler.scheduleDirect { view?.displayProgress(false) }
        }
    }

    /**
     * Local chats missing from the roster are deleted first. The remaining jids are then enriched
     * from the server, and a new inbox round begins.
     */
    private fun handleJidList(chats: List<String>) {
        deleteOtherChats(chats)
        enrichChats(chats)
        lastMessagesInfoLoadingComplete = false
        chatService?.let {
            requestChatsLastMessages(
                it
            )
        }
    }

    /**
     * Hands the roster jids to the repository's deleteOtherChats on io. Errors are only logged,
     * and the view is not told.
     */
    private fun deleteOtherChats(jids: List<String>) {
        compositeDisposable.add(
            Single.fromCallable {
                localRepository.deleteOtherChats(jids)
            }.subscribeOn(ioScheduler)
                .subscribe(
                    deleteOtherChatsOnSuccess,
                    Consumer {
                        Log.e(TAG, "Error in deleteOtherChats", it)
                    })
        )
    }

    /**
     * Example: with chats [a, b], contacts [b, c] and the own jid b, the chats become [a] and the
     * contacts become [c]. Contact b would also be dropped because a chat b exists, so each jid
     * appears at most once, as a chat.
     */
    private fun handleStoredChatsAndContacts(
        it: ChatsAndContactsFilter
    ) {
        val items = mutableListOf<ChatInfoItem>()
        // When there is no service the username is null, so no chat or contact is excluded as the
        // user's own.
        val username = chatService?.getConnectionConfiguration()?.username
        val withoutSelfChats = it.chats?.filter {
            it.chat.jid != username
        } ?: emptyList()
        val withoutSelfContacts = (it.contacts?.filter {
            it.jid != username
        } ?: emptyList())
            .filter { contact ->
                withoutSelfChats.find { chat ->
                    chat.chat.jid == contact.jid
                } == null
            }

        // A chat counts only if its last message is explicitly not viewed. A chat with no last
        // message, or whose viewed flag is null, is not counted.
        val unviewedChatsCount = withoutSelfChats
            .count { chat ->
                chat.lastMessage?.message?.isViewed == false
            }

        // This uses the unfiltered chats. It collects the senders of last messages that have no
        // auth data, and these jids are enriched as contacts on every rebuild.
        val contactsJidsToEnrich: List<String>? =
            it.chats
                ?.filter { chat ->
                    chat.lastMessage?.auth == null && chat.lastMessage?.message?.from.isNullOrEmpty().not()
                }
                ?.map {
                    it.lastMessage?.message?.from ?: ""
                }

        view?.showUnviewedChatsCount(unviewedChatsCount)

        if (!contactsJidsToEnrich.isNullOrEmpty()) {
            enrichContacts(contactsJidsToEnrich)
        }

        // Chats come first, then contacts, then the LoadAllItem, which appears only while close
        // contacts are shown.
        val filteredAndSortedChats = filterAndSortChats(withoutSelfChats, it.filter)
        val filteredAndSortedContacts = filterAndSortContacts(withoutSelfContacts, it.filter)
        items.addAll(filteredAndSortedChats)
        items.addAll(filteredAndSortedContacts)
        if (showOnlyCloseContacts) items.add(LoadAllItem())
        chatInfoItemsSubject.onNext(items)
    }

    /**
     * Names are matched against the filter without regard to case, and a contact with a null name
     * never matches a non-empty filter. Sorting is by name and then by jid, with null values
     * first.
     */
    private fun filterAndSortContacts(
        withoutSelfContacts: List<Contact>,
        filter: String?
    ): List<ChatInfoItem> {
        val resultList = mutableListOf<ChatInfoItem>()
        val filteredList = withoutSelfContacts
            .filter { contact ->
                if (filter.isNullOrEmpty()) true
                else contact.name?.contains(filter, true) == true
            }
        resultList.addAll(
            filteredList
                .sortedWith(
                    compareBy<Contact>(
                        { contact -> contact.name },
                        { contact -> contact.jid }
                    )
                )
        )
        return resultList
    }

    private fun filterAndSortChats(
        grouped: List<ChatWithMessages>,
        filter: String?
    ): List<ChatInfoItem> {
        val filteredChats = grouped
            .filter { chat ->
                if (filter.isNullOrEmpty()) true else chat.chat.name?.contains(filter, true) == true
            }
        return sortChats(filteredChats)
    }

    /**
     * Timestamps are negated so the newest come first: timestamps 200 and 100 give keys -200 and
     * -100, so 200 comes first. A chat without a last message gets key 0. Ties are ordered by
     * name.
     */
    private fun sortChats(chats: List<ChatWithMessages>) =
        chats.sortedWith(
            compareBy<ChatWithMessages>(
                { chat -> -(chat.lastMessage?.message?.timestamp ?: 0L) },
                { chat -> chat.chat.name }
            )
        )

    private fun requestChatsLastMessages(service: SmackChatService) {
        // Resetting the flag before the request lets the stanza listener accept this round's inbox
        // results.
        lastMessagesInfoLoadingComplete = false
        service.requestLastMessages()
    }

    /**
     * Each inbox entry updates unread counts and may become a stored message. The stamp's "T" is
     * replaced before parsing as UTC. For groupchat, the part of from after the slash becomes the
     * chat jid and the part before it becomes the author, which also keys the count. For other
     * types, the bare from is the chat jid, and the count is stored under both it and to unless
     * one contains the other.
     */
    private fun processModInboxMessage(message: Message) {
        val modInboxResult = message.getExtension(
            "result",
            "erlang-solutions.com:xmpp:inbox:0"
        ) as ModInboxProvider.Result

        val unreadCount = modInboxResult.unread?.toInt()
        val timeNative = modInboxResult.stamp?.replace("T", " ")
        val timestamp = timeNative?.let { stringToTime(it) }
        val textMessage = modInboxResult.message?.body
        val from = modInboxResult.message?.from
        val to = modInboxResult.message?.to ?: ""
        val mid = modInboxResult.message?.id
        val messageType = modInboxResult.message?.type
        val isSystemMessage = modInboxResult.message?.isAffiliation ?: false
        // An entry counts as incoming when its unread count is above zero. For example, unread "3"
        // gives 3, so the message is incoming. The constructor receives the negated value.
        val isIncoming = (unreadCount ?: 0) > 0
        val fromJidSplit = from?.split("/")
        val toSplit = to.split("/")
        val chatJid: String
        var authorJid = ""
        if (messageType == "groupchat") {
            chatJid = fromJidSplit?.get(1) ?: ""
            authorJid = fromJidSplit?.get(0) ?: ""
            chatsUnreadMessages[authorJid] = unreadCount ?: 0
        } else {
            chatJid = fromJidSplit?.get(0) ?: ""
            if (!chatJid.contains(to) && !to.contains(chatJid)) {
                chatsUnreadMessages[chatJid] =
                    unreadCount ?: 0
                chatsUnreadMessages[to] =
                    unreadCount ?: 0
            }
        }

        // Only entries with both an id and a body become messages. They are written with the
        // non-forced storeMessages, and only while the screen is active.
        if (!mid.isNullOrEmpty() && !textMessage.isNullOrEmpty()) {
            val chatMessage = ChatMessage(
                mid,
                "",
                authorJid,
                chatJid,
                toSplit.getOrNull(0),
                timestamp,
                !isIncoming,
                textMessage,
                isSystemMessage,
                System.nanoTime()
            )
            if (viewIsActive) {
                storeMessages(listOf(chatMessage))
            }
        }
    }

    private fun processCustomIq(packet: ModInboxIqProvider.Result) {
        // Only a "fin" result ends the round; results with other names are ignored.
        if (packet.name == "fin") {
            lastMessagesInfoLoadingComplete = true
            view?.logChatsInfo()
        }
    }

    /**
     * The server's chat details are stored as chats.
     */
    private fun enrichChats(jids: List<String>) {
        enrichJids(
            jids,
            Consumer { chatsResponse -> handleChatsResponse(chatsResponse) },
            enrichChatsOnError
        )
    }

    /**
     * The server's chat details are stored as contacts, converted through Contact(Chat). A null
     * jidList stores nothing.
     */
    private fun enrichContacts(jids: List<String>) {
        enrichJids(
            jids,
            Consumer { chatsResponse ->
                chatsResponse.jidList?.let { handleContactsResponse(it) }
            },
            Consumer {
                view?.showError(it)
            }
        )
    }

    /**
     * The close-contacts request shows progress from subscription until it finishes, and retries
     * through retryManager. Its contacts are stored locally.
     */
    private fun requestCloseContacts() {
        compositeDisposable
            .add(
                SingleFromCallable(Callable {
                    storage.getAccessToken()
                }).flatMap { token ->
                    remoteRepository.getCloseContacts(token)
                }
                    .subscribeOn(ioScheduler)
                    .retryWhen { errors -> retryManager.observeRetries(errors) }
                    .observeOn(mainThreadScheduler)
                    .doOnSubscribe {
                        view?.displayProgress(true)
                    }
                    .doFinally {
                        view?.displayProgress(false)
                    }
                    .subscribe({
                               handleCloseContactsResponse(it)
                    }, {
                        view?.showError(it)
                    })
            )
    }

    /**
     * This pages through all contacts: fromJid is null for the first page. doOnSuccess runs before
     * the consumer, so each page switches to all contacts and rebuilds the list stream.
     * handleContactsResponse then requests the next page.
     */
    private fun requestContacts(fromJid: String?) {
        compositeDisposable
            .add(
                SingleFromCallable(Callable {
                    storage.getAccessToken()
                }).flatMap { token ->
                    remoteRepository.getContacts(token, fromJid)
                }
                    .subscribeOn(ioScheduler)
                    .retryWhen { errors -> retryManager.observeRetries(errors) }
                    .observeOn(mainThreadScheduler)
                    .doOnSubscribe {
                        view?.displayProgress(true)
                    }
                    .doFinally {
                        view?.displayProgress(false)
                    }
                    .doOnSuccess {
                        showOnlyCloseContacts = false
                        requestStoredChatsAndContacts()
                    }
                    .subscribe({
                               handleContactsResponse(it)
                    }, {
                        view?.showError(it)
                    })
            )
    }

    /**
     * This overload takes server chat details and stores them as contacts.
     */
    private fun handleContactsResponse(chats: List<Chat>) {
        compositeDisposable.add(
            Single.fromCallable {
                localRepository
                    .storeContacts(chats.map {
                        Contact(it)
                    })
            }
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(
                    contactsStoredOnSuccess,
                    Consumer {
                                view?.showError(it)
                    })
        )
    }

    private fun handleCloseContactsResponse(response: ContactsResponse) {
        storeContacts(response.contacts ?: emptyList())
    }

    /**
     * The last contact's jid is the cursor for the next page. For example, a page ending with jid
     * x leads to requestContacts(x). A null or empty page ends the paging.
     */
    private fun handleContactsResponse(
        response: ContactsResponse
    ) {
        val contacts = response.contacts
        storeContacts(contacts ?: emptyList())
        if (contacts.isNullOrEmpty().not())
            requestContacts(contacts?.last()?.jid)
    }

    private fun storeContacts(contacts: List<Contact>) {
        compositeDisposable.add(
            Single.fromCallable {
                localRepository
                    .storeContacts(contacts)
            }
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(
                    storeContactsOnSuccess,
                    Consumer {
                                view?.showError(it)
                    })
        )
    }

    /**
     * This is the shared helper for enrichChats and enrichContacts: it posts the jid list with a
     * freshly read token, retries through retryManager, and calls the callbacks on main.
     */
    private fun enrichJids(
        jids: List<String>,
        onSuccess: Consumer<ChatsResponse>,
        onError: Consumer<Throwable>
    ) {
        compositeDisposable.add(

            SingleFromCallable(Callable {
                storage.getAccessToken()
            }).flatMap { token ->
                remoteRepository
                    .getChats(
                        token, JidsWrapper(jids)
                    )
            }
                .subscribeOn(ioScheduler)
                .retryWhen { errors -> retryManager.observeRetries(errors) }
                .observeOn(mainThreadScheduler)
                .subscribe(onSuccess, onError)
        )
    }

    private fun handleChatsResponse(response: ChatsResponse) {
        response.jidList?.let { storeChats(it) }
    }

    private fun storeChats(chats: List<Chat>) {
        compositeDisposable.add(
            Single.fromCallable { localRepository.storeChats(chats) }
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(
                    storeChatsOnSuccess,
                    Consumer {
                                view?.showError(it)
                    })
        )
    }

    private fun processSystemMessage(chatMessage: ChatMessage) {
        // The roster is refreshed only for system messages that carry a group, so the roster
        // listener sees any new entries.
        if (chatMessage.isSystem == true && chatMessage.group.isNullOrEmpty().not()) {
            val single: Completable =
                Completable.fromCallable { chatService?.getRosterEntries(rosterListener) }
                    .subscribeOn(ioScheduler)

                compositeDisposable.add(
                    single
                        .observeOn(mainThreadScheduler)
                        .subscribe(processSystemMessageOnComplete, processSystemMessageOnError)
                )
        }
    }

    /**
     * Live and carbon messages go through the forced repository call, while inbox entries use
     * storeMessages.
     */
    private fun storeMessagesForced(messages: List<ChatMessage>) {
        Log.d("storeMessages", messages.toString())
        compositeDisposable.add(
            Single
                .fromCallable { localRepository.storeMessagesForced(messages) }
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(
                    storeMessagesForcedOnSuccess,
                    Consumer { view?.showError(it) }
                )
        )
    }

    private fun storeMessages(messages: List<ChatMessage>) {
        Log.d("storeMessages", messages.toString())
        compositeDisposable.add(
            Single
                .fromCallable { localRepository.storeMessages(messages) }
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(
                    storeMessagesOnSuccess,
                    Consumer { view?.showError(it) }
                )
        )
    }

    /**
     * A message is marked viewed when its sender equals its recipient or when it is a system
     * message. Such messages are not counted in unviewedChatsCount.
     */
    private fun mapOutgoingOrIncomingMessage(message: Message): ChatMessage {
        val chatMessage = ChatMessage.mapFrom(message, null, "")
        chatMessage.isViewed = chatMessage.from == chatMessage.to || chatMessage.isSystem == true
        return chatMessage
    }

    override fun chatClick(view: View, chat: ChatWithMessages) {
        // When the chat's jid has no tracked count, the chat is opened with 0 unread.
        chat.chat.unreadMessagesCount = chatsUnreadMessages[chat.chat.jid] ?: 0
        this.view?.showChatDetails(chat.chat)
        this.view?.logViewAction(this::class.java, view)
    }

    override fun contactClick(view: View, contact: Contact) {
        this.view?.showChatDetails(contact)
    }

    override fun onLoadAllContactsClick(view: View) {
        // Passing null starts contact paging from the first page.
        requestContacts(null)
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" as UTC and accepts "T" as the separator. parse ignores any text
     * after the seconds. Any failure is printed and returns 0.
     */
    private fun stringToTime(dateString: String): Long {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("en"))
        var date: Date? = null

        try {
            val time = if (dateString.contains("T")) {
                dateString.replace("T", " ")
            } else dateString
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            date = simpleDateFormat.parse(time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return date?.time ?: 0
    }

    fun onFilterChanged(text: String) {
        // Each change emits into the combined stream, and the debounce means only the last value
        // within 300 ms is used.
        filterSubject.onNext(text)
    }

    fun sendOfflinePresence() {
        val presence = Presence(Presence.Type.unavailable)
        // This and sendOnlinePresence go through sendPresenceDelayed and do nothing when no
        // service is bound.
        chatService?.sendPresenceDelayed(presence)
    }

    fun sendOnlinePresence(){
        val presence = Presence(Presence.Type.available)
        chatService?.sendPresenceDelayed(presence)
    }

    private fun clearPresences() {
        compositeDisposable.add(
            localRepository.clearAllPresence()
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(clearPresencesOnSuccess, clearPresencesOnError)
        )
    }

    private val clearPresencesOnSuccess = Consumer<Any?> {}

    private val clearPresencesOnError = Consumer<Throwable> { it.printStackTrace() }

    /**
     * Resuming marks the screen active, announces online presence and starts a new inbox round.
     * onPause sends offline presence, and onStop marks the screen inactive.
     */
    fun onResume() {
        viewIsActive = true
        sendOnlinePresence()
        chatService?.let { requestChatsLastMessages(it) }
    }

    fun onPause() { sendOfflinePresence() }

    fun onStop() { viewIsActive = false }

    override fun destroy() {
        // Offline presence is sent while the service reference still exists. The listeners are
        // removed, and the service is stopped and unbound only if it was bound. Any exception from
        // these calls is printed, and then the reference is cleared before the base cleanup runs.
        sendOfflinePresence()
        chatService?.removeConnectionListener(connectionListener)
        chatService?.removeReconnectionListener(reconnectionListener)
        try {
            if (serviceBoundFlag) {
                view?.let {
                    val context = it.context
                    if (context != null) {
                        val intent = Intent(context, SmackChatService::class.java)
                        context.stopService(intent)
                    }
                }
                view?.context?.unbindService(this)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        chatService = null
        super.destroy()
    }


    /**
     * The count is increased for both the sender jid and the recipient jid. For example, a message
     * from a to b raises the counts for a and b by one each.
     */
    private fun increaseUnreadMessagesCount(chatMessage: ChatMessage) {
        chatMessage.from?.let {
            val count = chatsUnreadMessages[it] ?: 0
            chatsUnreadMessages[it] = count + 1
        }
        chatMessage.to?.let {
            val count = chatsUnreadMessages[it] ?: 0
            chatsUnreadMessages[it] = count + 1
        }
    }

    /**
     * This holds one combined emission. Any field may be null, and the filtering code treats null
     * lists as empty and a null filter as matching everything.
     */
    data class ChatsAndContactsFilter(
        val chats: List<ChatWithMessages>?,
        val contacts: List<Contact>?,
        val filter: String?
    )
}
