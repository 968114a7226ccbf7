/*
 * Drives a chat conversation screen over XMPP: it binds to SmackChatService, fetches connection
 * settings over REST, connects, and on authentication opens either a one-to-one chat or a light
 * group room. Messages from the network, whether live or paged from the message archive, are
 * written to the local repository, and the screen is fed only from a local Flowable query of
 * stored messages, so storing a message is what makes it appear. The expected order is
 * onAttachView, then displayChatInfo to set currentChatInfo, then onServiceConnected,
 * requestCredentials, connect and the authenticated callback, which calls initChat. The shared
 * mutable state is currentChatInfo, credentials, chat/muc, the paging fields pendingHistoryId,
 * messagesLimit and noMoreMessages, and the attachment list. Attachment picking, permission
 * handling and uploads run alongside and feed links into the next outgoing message.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.IBinder
import android.util.Log
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import org.jivesoftware.smack.AbstractConnectionListener
import org.jivesoftware.smack.MessageListener
import org.jivesoftware.smack.ReconnectionListener
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.chat2.Chat
import org.jivesoftware.smack.chat2.IncomingChatMessageListener
import org.jivesoftware.smack.chat2.OutgoingChatMessageListener
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smackx.chat_markers.element.ChatMarkersElements
import org.jivesoftware.smackx.mam.MamManager
import org.jivesoftware.smackx.message_correct.element.MessageCorrectExtension
import org.jivesoftware.smackx.muclight.MUCLightAffiliation
import org.jivesoftware.smackx.muclight.MultiUserChatLight
import org.jxmpp.jid.Jid

import ru.jaltatec.chat.R
import ru.jaltatec.chat.SmackChatService
import ru.jaltatec.chat.Storage
import ru.jaltatec.chat.data.ChatConnectionState
import ru.jaltatec.chat.data.ChatInfo
import ru.jaltatec.chat.data.ChatItem
import ru.jaltatec.chat.data.ChatMessageDivider
import ru.jaltatec.chat.data.ChatMessageWithAuthor
import ru.jaltatec.chat.data.ChatNewMessageDivider
import ru.jaltatec.chat.data.Connected
import ru.jaltatec.chat.data.Reconnection
import ru.jaltatec.chat.data.ReconnectionFailed
import ru.jaltatec.chat.data.responses.ChatContextResponse
import ru.jaltatec.chat.data.responses.ChatCredsResponse
import ru.jaltatec.chat.data.responses.ChatsResponse
import ru.jaltatec.chat.data.responses.JidsWrapper
import ru.jaltatec.chat.db.entity.ChatMessage
import ru.jaltatec.chat.db.entity.Contact
import ru.jaltatec.chat.db.entity.StashedMessage
import ru.jaltatec.chat.network.RetryManager
import ru.jaltatec.chat.ui.BasePresenter
import ru.jaltatec.chat.ui.chatDetails.data.ChatMessagesWrapper
import ru.jaltatec.chat.ui.chatDetails.view.ChatDetailsView
import ru.jaltatec.chat.ui.chatDetails.view.ChatMessagesLoadMoreListener
import ru.jaltatec.chat.ui.chatDetails.view.MessageActionClickListener
import ru.jaltatec.chat.ui.chats.repository.AttachmentRepository
import ru.jaltatec.chat.ui.chats.repository.ChatsLocalRepository
import ru.jaltatec.chat.ui.chats.repository.ChatsRemoteRepository
import ru.jaltatec.chat.utils.IPickFileHelper
import ru.jaltatec.chat.utils.upload.UploadAttachmentsManager
import ru.jaltatec.chat.utils.upload.UploadQueueManager
import ru.jaltatec.chat.view.ChatCoreView

/**
 * Serves as its own ServiceConnection and as the listener for item clicks, load-more and message
 * actions. The view is nullable and is replaced in onAttachView, so every view call is null-safe.
 */
class ChatDetailsPresenter(
    var view: ChatDetailsView?,
    private val remoteRepository: ChatsRemoteRepository,
    val localRepository: ChatsLocalRepository,
    private val applicationContext: Context?,
    private val uploadManager: UploadAttachmentsManager,
    val retryManager: RetryManager,
    private val pickFileHelper: IPickFileHelper,
    private val uploadAttachmentRepository: AttachmentRepository,
    private val storage: Storage
) : BasePresenter(view), ChatItem.ClickListener, ChatMessagesLoadMoreListener, ServiceConnection,
    MessageActionClickListener {

    /**
     * Set by initPersonalChat, and cleared by turnOffChatActions and destroy. While it is null,
     * sends to a personal chat do nothing.
     */
    private var chat: Chat? = null
    /**
     * The group-room counterpart of chat. Set by initGroupChat and cleared together with chat.
     */
    private var muc: MultiUserChatLight? = null
    /**
     * Set by displayChatInfo. handleMembers may replace it with a db Chat entity built from a
     * Contact.
     */
    private var currentChatInfo: ChatInfo? = null
    /**
     * Holds the chat context and the credentials. Assigned before connect runs, and its second.jid
     * serves as the own jid when incoming stanzas are mapped to ChatMessage.
     */
    private var credentials: Pair<ChatContextResponse, ChatCredsResponse>? = null
    private var chatService: SmackChatService? = null
    /**
     * While it is non-null, sendMessage(String, View?) sends a correction of this message instead
     * of a new one.
     */
    private var editableMessage: ChatMessageWithAuthor? = null
    var isBound = false
    /**
     * Lets addContactToRoster run at most once for the life of the presenter.
     */
    private var needAddContactToRoster = true
    /**
     * Row cap for the local message query. It grows by messagesPageSize each time a new history
     * anchor is requested: 100, then 200, then 300.
     */
    private var messagesLimit = 100
    /**
     * Captured once from the starting limit, so it stays 100 while messagesLimit grows.
     */
    private val messagesPageSize = messagesLimit
    /**
     * The anchor id of the archive request in flight. requestHistory resets it to "" on success or
     * error, so the same anchor can be requested again.
     */
    private var pendingHistoryId = ""


    val mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread()

    private val ioScheduler: Scheduler = Schedulers.io()
    /**
     * A BehaviorSubject, so a late subscriber first gets the most recent connection state.
     */
    val connectionStateSubject: BehaviorSubject<ChatConnectionState> = BehaviorSubject.create()

    /**
     * A failed reconnect also disables sending, because chat and muc are no longer usable.
     */
    private val reconnectionListener = object : ReconnectionListener {
        override fun reconnectionFailed(e: Exception) {
            connectionStateSubject.onNext(ReconnectionFailed(e))
            turnOffChatActions()
        }

        override fun reconnectingIn(seconds: Int) {
            connectionStateSubject.onNext(Reconnection(seconds))
        }

    }
    /**
     * authenticated fires on every login, including resumed sessions. Each time it rebuilds chat
     * or muc for currentChatInfo and adds another presence subscription. Nothing is initialised if
     * displayChatInfo has not set currentChatInfo yet.
     */
    private val connectionListener = object : AbstractConnectionListener() {
        override fun authenticated(connection: XMPPConnection?, resumed: Boolean) {
            connectionStateSubject.onNext(Connected())
            currentChatInfo?.let { initChat(it) }
            observePresence()
        }

        override fun connectionClosedOnError(e: Exception?) {
            turnOffChatActions()
        }
    }
    /**
     * Stores each sent personal message locally, and that store is what makes the message appear
     * through the stored-messages query.
     */
    private val outgoingChatMessageListener = OutgoingChatMessageListener { _, message, _ ->
        message?.let {
            storeMessage(it)
        }
    }

    /**
     * Stores each incoming personal message and then acknowledges it with a displayed marker
     * addressed to the current chat jid.
     */
    private val incomingChatMessageListener =
        IncomingChatMessageListener { _, message, _ ->
            message?.let {
                storeMessage(it)
            }
            message?.stanzaId?.let { sendMessageViewMarker(it) }
        }
    /**
     * Handles group-room stanzas. A displayed marker is sent only for stanzas that are not
     * themselves chat markers, so markers are never acknowledged. System messages accepted by
     * isNotExitingChat reload the member list. Only messages with text are stored.
     */
    private val messageListener =
        MessageListener { packet ->
            if (!packet.hasExtension(ChatMarkersElements.NAMESPACE)) {
                sendMessageViewMarker(packet.stanzaId)
            }
            val message = ChatMessage.mapFrom(packet, null, credentials?.second?.jid)
            if (isNotExitingChat(message)) {
                updateMembersCount()
            }
            if (!message.text.isNullOrEmpty()) {
                storeMessage(packet)
            }

        }
    /**
     * Only displayed markers change local state: they mark personal messages up to that id as
     * displayed. The other two callbacks are left empty.
     */
    private val messageMarkerListener =
        object : MessageMarkerListener {
            override fun onMessageDisplayed(messageId: String) {
                localRepository.markPersonalMessagesAsDisplayed(
                    currentChatInfo?.jid ?: "",
                    messageId
                )
            }

            override fun onMessageReceived(messageId: String) {
            }

            override fun onMessageAcknowledged(messageId: String) {
            }
        }
    /**
     * Replaced on each requestStoredChatMessages call, so only one local query at a time feeds the
     * view.
     */
    private var storedMessagesDisposable: Disposable? = null
    /**
     * Links of uploaded or edited attachments. sendMessage appends each one on its own line.
     */
    private var messageAttachments = ArrayList<String>()
    /**
     * Collects displayed markers from every loaded history page, so the latest marker counts
     * across all pages.
     */
    private val displayMarkerMessages = mutableSetOf<ChatMessage>()

    /**
     * Emits Connected right away, before the service is even bound. Binding continues in
     * onServiceConnected, and the retry manager gets the view's context for its retry prompts.
     */
    override fun onAttachView(view: ChatCoreView?) {
        this.view = view as ChatDetailsView?
        connectionStateSubject.onNext(Connected())
        bindChatService()
        retryManager.setContext(view?.context)
    }

    /**
     * Each call adds a new subscription to the local presence row of the current chat. Errors are
     * ignored, so the online marker simply stops updating.
     */
    internal fun observePresence() {
        currentChatInfo?.jid?.let {
            compositeDisposable.add(
                localRepository.getChatPresence(it)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainThreadScheduler)
                    .subscribe({
                        view?.showOnlineMarker(it?.isOnline == true)
                    }, { })
            )
        }
    }

    /**
     * Does nothing when the view has no context. BIND_AUTO_CREATE starts the service if it is not
     * running, and the result arrives in onServiceConnected.
     */
    private fun bindChatService() {
        view?.context?.let { context ->
            context.bindService(Intent(context, SmackChatService::class.java),
                this,
                Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Only a binder of the expected type is accepted. The listeners are registered before
     * requestCredentials, so the authenticated event caused by connect is not missed.
     */
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        if (service is SmackChatService.ConnectionServiceBinder) {
            isBound = true
            chatService = service.mService()
            chatService?.addConnectionListener(connectionListener)
            chatService?.addReconnectionListener(reconnectionListener)
            requestCredentials()

        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        chatService?.removeConnectionListener(connectionListener)
        chatService?.removeReconnectionListener(reconnectionListener)
        chatService = null
    }

    /**
     * Connects only when jid, token, host, domain and the MUC sub-domain are all non-empty; the
     * port is not checked. Otherwise it shows an error. When the service is null, nothing happens
     * and no error is shown.
     */
    private fun connect(
        settings: Pair<ChatContextResponse, ChatCredsResponse>,
        chatService: SmackChatService?,
    ) {
        val jid = settings.second.jid
        val token = settings.second.token
        val port = settings.first.tcpPort
        val domain = settings.second.serviceName
        val host = settings.first.hostName
        val mucSubDomain = settings.first.mucHostName

        if (!jid.isNullOrEmpty() &&
            !token.isNullOrEmpty() &&
            !host.isNullOrEmpty() &&
            !domain.isNullOrEmpty() &&
            !mucSubDomain.isNullOrEmpty()
        ) chatService?.connect(
            jid,
            token,
            domain,
            host,
            port,
            mucSubDomain
        )
        else {
            view?.showError(Throwable("no such data to login"))
        }

    }

    /**
     * Can be called from Smack listener threads. The view call is wrapped in a Single subscribed
     * on the main thread so that it runs on the UI thread, and nulling chat and muc turns later
     * sends into no-ops.
     */
    internal fun turnOffChatActions() {
        chat = null
        muc = null
        compositeDisposable.add(Single.fromCallable {
            view?.disableSendingView()
        }.subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {}))
    }

    /**
     * Looks up the given jids on the server and stores the result as contacts. The access token is
     * read inside fromCallable on the io scheduler. retryWhen pairs each failure with an attempt
     * number from 1 to MAX_ATTEMPTS_COUNT and passes it to retryManager.arrangeRetry, whose
     * emission decides whether to resubscribe; once the range runs out, no further retry is
     * arranged.
     */
    private fun enrichJids(jids: Set<String>) {

        compositeDisposable.add(
            Single.fromCallable { storage.accessToken }
                .flatMap { authToken ->
                    remoteRepository.getChats(authToken,
                        JidsWrapper(
                            jids.toList()))
                }
                .subscribeOn(ioScheduler)
                .retryWhen { attempts ->
                    attempts.zipWith<Throwable, Int>(Flowable.range(1,
                        BasePresenter.MAX_ATTEMPTS_COUNT),
                        BiFunction { _, item ->
                            item
                        })
                        .flatMap {
                            retryManager.arrangeRetry(this, it)
                        }
                }
                .observeOn(mainThreadScheduler)
                .doOnSubscribe {
                    view?.displayProgress(true)
                }
                .doFinally {
                    view?.displayProgress(false)
                }
                .subscribe({
                    handleChatsResponse(it)
                }, {
                    view?.showError(it)
                })
        )
    }

    /**
     * A null jidList stores nothing, and each jid becomes one Contact.
     */
    private fun handleChatsResponse(response: ChatsResponse) {
        storeContacts(response.jidList?.map { Contact(it) })
    }

    /**
     * The insert runs on the io scheduler. Failures are shown to the user and success has no
     * further effect.
     */
    private fun storeContacts(contacts: List<Contact>?) {
        contacts?.let { list ->
            compositeDisposable.add(Single.fromCallable {
                return@fromCallable localRepository.insertListContacts(list)
            }
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe({}, {
                    view?.showError(it)
                }))
        }
    }

    /**
     * Fetches the chat context and the credentials with the same token and zips them into one
     * Pair, so both must succeed. It uses the same bounded retry as enrichJids. credentials is
     * assigned in doOnSuccess before connect runs, so message mapping already knows the own jid.
     */
    private fun requestCredentials() {
        compositeDisposable.add(Single.fromCallable { storage.accessToken }
            .flatMap { authToken ->
                return@flatMap remoteRepository.getChatsContext(authToken).zipWith(
                    remoteRepository.getChatCredentials(authToken),
                    BiFunction { t1: ChatContextResponse, t2: ChatCredsResponse ->
                        Pair(t1, t2)
                    }
                )
            }
            .subscribeOn(ioScheduler)
            .retryWhen { attempts ->
                attempts.zipWith<Throwable, Int>(Flowable.range(1,
                    BasePresenter.MAX_ATTEMPTS_COUNT),
                    BiFunction { _, item ->
                        item
                    })
                    .flatMap {
                        retryManager.arrangeRetry(this, it)
                    }
            }
            .observeOn(mainThreadScheduler)
            .doOnSubscribe {
                view?.displayProgress(true)
            }
            .doFinally {
                view?.displayProgress(false)
            }
            .doOnSuccess {
                credentials = it
            }
            .subscribe({
                connect(it, chatService)
            }, {
                view?.showError(it)
            }))
    }

    /**
     * Pairs each archived message with the result extension at the same index. Displayed markers
     * go to a separate list, while other marker types and plain messages go to the user list. A
     * null query gives two empty lists.
     */
    private fun mapMessages(messages: MamManager.MamQuery?): ChatMessagesWrapper {
        val to = credentials?.second?.jid
        val incomingMessages = messages?.messages
        val messagesExts = messages?.mamResultExtensions
        val chatMarkerDisplayedMessages = mutableListOf<ChatMessage>()
        val simpleMessages = mutableListOf<ChatMessage>()

        incomingMessages?.onEachIndexed { index, message ->
            val ext = messagesExts?.get(index)

            if (message.hasExtension(ChatMarkersElements.NAMESPACE)) {
                if (message.getExtension<ExtensionElement>(ChatMarkersElements.NAMESPACE) is ChatMarkersElements.DisplayedExtension) {
                    chatMarkerDisplayedMessages.add(ChatMessage.mapFrom(message, ext, to))
                } else simpleMessages.add(ChatMessage.mapFrom(message, ext, to))
            } else {
                simpleMessages.add(ChatMessage.mapFrom(message, ext, to))
            }
        }
        return ChatMessagesWrapper(simpleMessages, chatMarkerDisplayedMessages)
    }

    /**
     * afterAction runs through doFinally after the store succeeds or fails, and runs right away
     * for an empty list, so the caller's follow-up always happens. Store errors are only printed.
     */
    private fun storeMessages(
        messages: List<ChatMessage>,
        afterAction: (() -> Unit)? = {},
    ) {
        if (messages.isNotEmpty()) compositeDisposable.add(
            Single.fromCallable {
                localRepository.storeMessagesForced(messages)
            }.subscribeOn(ioScheduler).doFinally {
                afterAction?.invoke()
            }.subscribe({

                },
                {
                    it.printStackTrace()
                }))
        else afterAction?.invoke()

    }

    /**
     * Runs on the thread of the connection callback. Opening a chat whose jid equals the own
     * authzid closes the screen instead, and an unknown chat type throws.
     */
    internal fun initChat(chatInfo: ChatInfo) {
        sendOnlinePresence()
        if (chatService?.connectionConfiguration?.authzid.toString() == chatInfo.jid)
            mainThreadScheduler.scheduleDirect { view?.finish() }
        else
            if (chatInfo.isPersonalChat) initPersonalChat(chatInfo)
            else if (chatInfo.isGroupChat) initGroupChat(chatInfo)
            else throw(Throwable("Unknown chat type: ${chatInfo.type}"))
    }

    /**
     * View work is posted to the main thread. History starts with a null anchor, which asks for
     * the newest page.
     */
    private fun initPersonalChat(chatInfo: ChatInfo) {
        chat = chatService?.initPersonalChat(chatInfo.jid,
            incomingChatMessageListener,
            outgoingChatMessageListener,
            messageMarkerListener)
        mainThreadScheduler.scheduleDirect {
            view?.enableSendingView()
            requestHistory(chatInfo.jid, null)
        }
    }


    /**
     * The listener is attached first, then the roster is read on the io scheduler to decide
     * whether the user belongs to the room.
     */
    private fun initGroupChat(chatInfo: ChatInfo) {
        muc = chatService?.initGroupChat(chatInfo.jid, messageListener)

        compositeDisposable.add(
            Single.fromCallable {
                chatService?.getRosterEntries(null)
            }
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe({ rosterEntries ->
                    handleInitGroupChat(rosterEntries, chatInfo)
                }, {
                    view?.showError(it)
                })
        )
    }

    /**
     * If the room jid is in the roster, history and members are loaded and sending is enabled. If
     * the roster is null or lacks the jid, a join prompt is shown and sending stays disabled.
     */
    private fun handleInitGroupChat(rosterEntries: List<String>?, chatInfo: ChatInfo) {
        if (rosterEntries?.contains(chatInfo.jid) == true) {
            requestHistory(chatInfo.jid, null)
            updateMembersCount()
            view?.enableSendingView()
        } else {
            view?.showJoinChatAlert()
            view?.disableSendingView()
        }
    }

    /**
     * Maybe.fromCallable completes empty when the callable returns null, so handleMembers is
     * skipped when muc or its info is missing.
     */
    private fun updateMembersCount() {
        compositeDisposable.add(Maybe.fromCallable {
            muc?.fullInfo?.occupants
        }.subscribeOn(ioScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe({
                handleMembers(it)
            }, {
                handleMembersError(it)
            }))
    }

    /**
     * Only a localized generic message reaches the user; the throwable itself is only printed.
     */
    private fun handleMembersError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.showError(Throwable(applicationContext?.getString(R.string.members_loading_error)))
    }

    /**
     * Turns a Contact into a db Chat entity so that a members list exists. Entries pass when the
     * affiliation name is member or owner and the jid text starts with "user". For example,
     * {userA: owner, userB: none, botX: member} leaves only userA's bare jid. The list is then
     * refilled in place and the chat info redisplayed.
     */
    private fun handleMembers(members: HashMap<Jid, MUCLightAffiliation>?) {
        if (currentChatInfo is Contact) {
            val contact = currentChatInfo as Contact
            currentChatInfo = ru.jaltatec.chat.db.entity.Chat(contact)
        }
        // only real users that are members or owners of the room
        val xmppMembers = members?.filter { entry ->
            listOf("member",
                "owner").contains(entry.value.name) && entry.key.startsWith("user")
        } ?: emptyMap()

        val memberJids = xmppMembers.keys.map { it.asBareJid().toString() }
        val chat = currentChatInfo as ru.jaltatec.chat.db.entity.Chat
        // Removing the list from itself empties it in place, so the same list object keeps being
        // used.
        chat.members.removeAll(chat.members)
        chat.members.addAll(
            memberJids
        )
        view?.displayChatInfo(currentChatInfo!!)
    }

    /**
     * Only Contact infos are added to the roster, and only once; the flag is cleared even if the
     * service is null.
     */
    private fun addContactToRoster(chatInfo: ChatInfo) {
        if (chatInfo is Contact && needAddContactToRoster) {
            chatService?.addContactToRoster(chatInfo)
            needAddContactToRoster = false
        }
    }

    /**
     * Each live message is stored as already viewed, so it never receives the new-message divider.
     */
    private fun storeMessage(message: Message) {
        val chatMessage = ChatMessage.mapFrom(message, null, credentials?.second?.jid)
        chatMessage.isViewed = true

        storeMessages(listOf(chatMessage), { })

    }

    /**
     * Entry point from the screen. Passing "" matches the starting pendingHistoryId, so no archive
     * request is made here and the local query starts with the current limit.
     */
    fun displayChatInfo(chatInfo: ChatInfo) {
        currentChatInfo = chatInfo
        view?.displayChatInfo(chatInfo)
        requestStoredChatMessages(chatInfo, "")

        if (chatInfo.isGroupChat) {
            showWelcomeBanner(chatInfo.name ?: "")
        }
    }

    /**
     * Returns without doing anything once noMoreMessages is set or when the service is unbound. A
     * null messageId asks the service for the newest page, and any other value is passed to it as
     * the paging anchor. Mapping runs on the io scheduler.
     */
    private fun requestHistory(jid: String, messageId: String?) {
        if (!noMoreMessages) {
            val single = if (messageId == null) chatService?.getMessagesSingle(jid)
            else chatService?.getMessagesSingle(jid, messageId)
            if (single != null) compositeDisposable.add(
                single.map {
                    return@map mapMessages(it)
                }.subscribeOn(ioScheduler)
                    .observeOn(mainThreadScheduler)
                    .doOnSubscribe {
                        view?.displayProgress(true)
                    }
                    .doFinally {
                        view?.displayProgress(false)
                    }
                    .doOnSuccess {
                        pendingHistoryId = ""
                    }
                    .doOnError {
                        pendingHistoryId = ""
                    }
                    .subscribe(
                        {
                            handleHistory(it)
                        },
                        {
                            view?.showError(it)
                        }
                    ))
        }
    }

    /**
     * Flags outgoing messages as displayed or sent, drops messages without text and sorts newest
     * first. A page of fewer than 50 items ends paging and zeroes the unread count. Otherwise as
     * many of the newest incoming messages as the unread count are flagged unviewed, and an older
     * page may be requested. Flagging lowers unreadMessagesCount first, so loadMoreMessagesIfNeed
     * sees the reduced count: unread 120 with 80 incoming leaves 40, and 100 < 40 is false. After
     * storing, the viewed timer starts.
     */
    private fun handleHistory(messagesWrapper: ChatMessagesWrapper) {
        currentChatInfo?.let { chatInfo ->
            val nonEmptyMessages =
                setMessagesDisplayedFlag(messagesWrapper).filter { !it.text.isNullOrEmpty() }
                    .sortedByDescending { it.createdDateTime }
            val incomingMessages = nonEmptyMessages.filter { it.isOutgoing != true }

            if (messagesWrapper.totalMessagesCount() < 50) {
                noMoreMessages = true
                chatInfo.unreadMessagesCount = 0
            } else {
                setIncomingMessagesUnviewedFlag(incomingMessages, chatInfo)
                loadMoreMessagesIfNeed(messagesWrapper)

            }
            storeMessages(nonEmptyMessages, { scheduleMessageViewer() })
            // Sends displayed markers only for the unviewed incoming messages that share the
            // latest timestamp; a null timestamp counts as 0.
            incomingMessages.filter { it.isViewed != true }
                .groupBy { it.createdDateTime }
                .maxByOrNull { it.key ?: 0L }?.value
                ?.forEach {
                    sendMessageViewMarker(it.id)
                }
        }
    }

    /**
     * The list is newest first, so with an unread count of 3 the three newest incoming messages
     * are flagged and the count drops to 0.
     */
    private fun setIncomingMessagesUnviewedFlag(
        incomingMessages: List<ChatMessage>,
        chatInfo: ChatInfo,
    ) {
        for (message in incomingMessages) {
            if (chatInfo.unreadMessagesCount <= 0) {
                break
            }
            message.isViewed = false
            chatInfo.unreadMessagesCount--
        }
    }

    /**
     * An outgoing message whose time is at or before the latest displayed marker seen so far
     * becomes Displayed, otherwise Sent. With a marker at 1000, a message at 900 is Displayed and
     * one at 1100 is Sent. With no marker the bound is 0, and a missing message time counts as
     * Long.MAX_VALUE, so it stays Sent.
     */
    private fun setMessagesDisplayedFlag(messagesWrapper: ChatMessagesWrapper): List<ChatMessage> {
        displayMarkerMessages.addAll(messagesWrapper.chatMarkerDisplayedMessages)
        val lastDisplayedMessage =
            displayMarkerMessages.maxByOrNull { it.createdDateTime ?: 0L }
        messagesWrapper.userMessages.filter { it.isOutgoing == true }.forEach {
            it.sentState = if ((it.createdDateTime ?: Long.MAX_VALUE) <= (lastDisplayedMessage?.createdDateTime
                    ?: 0L)
            ) ChatMessage.SentState.Displayed.name else ChatMessage.SentState.Sent.name
        }
        return messagesWrapper.userMessages
    }

    /**
     * Runs only when the page held fewer items than the remaining unread count. It picks the
     * oldest item across both lists, with null times treated as Long.MAX_VALUE so they never win,
     * and requests the page anchored at its id.
     */
    private fun loadMoreMessagesIfNeed(messagesWrapper: ChatMessagesWrapper) {
        if (messagesWrapper.totalMessagesCount() < (currentChatInfo?.unreadMessagesCount ?: 0)) {
            val oldestMessage =
                messagesWrapper.userMessages.minByOrNull { it.createdDateTime ?: Long.MAX_VALUE }
            val oldestDisplayMarkerMessage = messagesWrapper.chatMarkerDisplayedMessages.minByOrNull { it.createdDateTime ?: Long.MAX_VALUE }

            val oldestLoadedMessage =  listOf(oldestMessage, oldestDisplayMarkerMessage).minByOrNull { it?.createdDateTime ?: Long.MAX_VALUE }

            currentChatInfo?.jid?.let { requestHistory(it, oldestLoadedMessage?.id) }
        }
    }

    /**
     * Marks every message of the current chat as viewed in the database, choosing group or
     * personal by the type name; other types do nothing. Any pending timer is disposed first, so
     * repeated calls restart the five-second wait rather than stacking up.
     */
    private fun scheduleMessageViewer() {
        val chatJid = currentChatInfo?.jid ?: ""
        val single = Single.fromCallable {
            when (currentChatInfo?.type) {
                ChatInfo.Type.Group.name -> localRepository.markGroupMessagesAsViewed(
                    chatJid)
                ChatInfo.Type.Personal.name -> localRepository.markPersonalMessagesAsViewed(
                    chatJid)
                else -> {
                }
            }
        }
        if (viewDisposable?.isDisposed == false) {
            viewDisposable?.dispose()
        }
        // messages are marked as viewed after a short delay
        viewDisposable = Single.timer(5, TimeUnit.SECONDS,
            ioScheduler)
            .flatMap { single }.subscribeOn(ioScheduler)
            .observeOn(mainThreadScheduler).subscribe({
            }, {

            })
        viewDisposable?.let { disposable ->
            compositeDisposable.add(disposable)
        }

    }

    /**
     * The pending mark-as-viewed timer, if any.
     */
    private var viewDisposable: Disposable? = null
    /**
     * Set once a page comes back short, and never cleared afterwards. It blocks both
     * requestHistory and loadMoreMessages.
     */
    private var noMoreMessages = false

    /**
     * Each call re-reads local rows, capped at messagesLimit. An archive request is made only when
     * lastMessageId differs from pendingHistoryId. The first call from displayChatInfo passes the value
     * pendingHistoryId starts with, so network history then comes from initChat after authentication.
     */
    private fun requestStoredChatMessages(chatInfo: ChatInfo, lastMessageId: String) {
        currentChatInfo?.jid?.let {
            // A new anchor starts an archive request and raises the local limit. For example,
            // loadMoreMessages("abc") requests history at abc and lifts the limit from 100 to 200,
            // while a repeated "abc" only re-runs the local query.
            if (pendingHistoryId != lastMessageId) {
                requestHistory(it, lastMessageId)
                pendingHistoryId = lastMessageId
                messagesLimit += messagesPageSize
            }
        }
        // The query matches the chat type; an unknown type throws.
        val dao: Flowable<List<ChatMessageWithAuthor>> = when {
            chatInfo.isPersonalChat -> localRepository.getChatMessagesWithAuthor(chatInfo.jid,
                messagesLimit)
            chatInfo.isGroupChat -> localRepository.getGroupChatMessagesWithAuthor(chatInfo.jid,
                messagesLimit)
            else -> {
                throw(Throwable("unknown chat type ${chatInfo.type}"))
            }
        }
        // Disposing the old query keeps a smaller-limit subscription from also pushing lists to
        // the view.
        storedMessagesDisposable?.dispose()
        storedMessagesDisposable = dao
            .subscribeOn(ioScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe({
                handleStoredMessages(it)
            }, {
                view?.showError(it)
            })
        compositeDisposable.add(storedMessagesDisposable!!)
    }

    /**
     * Each emission first starts contact lookups for unknown authors and drops deleted messages.
     * The view then groups messages by date, and each group is sorted by author jid and then,
     * stably, by time, so messages with the same time stay in jid order. A date divider is
     * appended after each group.
     */
    private fun handleStoredMessages(messages: List<ChatMessageWithAuthor>) {
        val list = mutableListOf<ChatItem>()
        enrichMissingContacts(messages)
        val filteredMessages = messages.filter { !it.isDeleted }
        view?.splitMessagesByDate(filteredMessages)?.onEach { entry ->
            list.addAll(entry.value.sortedBy { it.auth?.jid }.sortedBy { it.message.createdDateTime }
                .also {
                    currentChatInfo?.let { chatInfo -> markClassTeacherMessages(it, chatInfo) }
                })
            list.add(ChatMessageDivider(entry.key))
        }

        // The new-message divider goes directly after the last unviewed message in the built list.
        val lastUnviewedMessage = list.findLast {
            it is ChatMessageWithAuthor && it.message.isViewed == false
        }
        if (lastUnviewedMessage != null) {
            list.add(list.indexOf(lastUnviewedMessage) + 1, ChatNewMessageDivider(""))
        }
        view?.displayNoData(list.isEmpty())
        view?.calcAndDispatchDiff(list)
    }

    /**
     * Sets the flag to true or false on every pass, so an earlier flag is overwritten when the
     * class teacher changes.
     */
    private fun markClassTeacherMessages(
        list: List<ChatMessageWithAuthor>,
        chatInfo: ChatInfo,
    ) {
        list.forEach {
            it.auth?.isClassTeacher = it.auth?.jid == chatInfo.classTeacher
        }
    }

    /**
     * Collects distinct sender jids that have no author row. Because every emission of the local
     * query runs this, the lookup repeats while authors are still missing.
     */
    private fun enrichMissingContacts(messages: List<ChatMessageWithAuthor>) {
        val set = mutableSetOf<String>()

        val unknownAuthorJids: List<String> =
            messages.filter { it.auth == null && !it.message.from.isNullOrEmpty() }.map { it.message.from!! }
        set.addAll(unknownAuthorJids)
        if (set.isNotEmpty()) enrichJids(set)
    }

    /**
     * The preference key is shared with onBannerClose, which sets it to true.
     */
    private fun showWelcomeBanner(chatName: String) {
        if (view?.activityPreference?.getBoolean("areBannerWasAlreadyShow", false) != true) {
            view?.showWelcomeBanner(chatName)
        }
    }

    /**
     * Called by the view with the oldest loaded id, and ignored once paging has ended.
     */
    override fun loadMoreMessages(oldestMessageUid: String) {
        currentChatInfo?.let {
            if (!noMoreMessages) {
                requestStoredChatMessages(it, oldestMessageUid)
            }
        }
    }

    /**
     * The trimmed text gets each attachment appended on a new line: "hi" with [l1, l2] becomes
     * "hi\nl1\nl2". In edit mode the input is cleared and edit mode left here, while the
     * connection check happens inside sendMessage(Message). When disconnected, a new message keeps
     * its text and attachments. logSend runs on every call, even for empty input.
     */
    fun sendMessage(message: String, sendView: View?) {
        if (message.trim().isNotEmpty() || messageAttachments.isNotEmpty()) {
            var messageStr = message.trim()
            messageAttachments.forEach {
                messageStr += "\n$it"
            }
            if (editableMessage != null) {
                editMessage(messageStr)
                view?.clearInput()
                view?.displayEditableMessage(null, false)
            } else {
                if (chatService?.connectionIsConnected() == true) {
                    view?.scrollHistoryTo(0)
                    if (currentChatInfo?.isGroupChat == true) {
                        muc?.sendMessage(messageStr)
                    } else if (currentChatInfo?.isPersonalChat == true) {
                        currentChatInfo?.let {
                            addContactToRoster(it)
                        }
                        chat?.send(messageStr)
                    }
                    view?.clearInput()
                    messageAttachments.clear()
                    view?.displayMessageAttachments(messageAttachments,
                        messageAttachments.isNotEmpty())
                } else view?.showChatNoConnected()
            }

        }
        sendView?.let { logSend(it) }
    }

    /**
     * Sends a correction that refers to the edited message id, typed groupchat or chat by the
     * current chat type, and then leaves edit mode.
     */
    private fun editMessage(messageStr: String) {
        val extension = MessageCorrectExtension(editableMessage?.message?.id)
        val msg = Message()
        msg.body = messageStr.trim()
        msg.type =
            if (currentChatInfo?.type == ChatInfo.Type.Group.name) Message.Type.groupchat
            else Message.Type.chat
        msg.addExtension(extension)
        sendMessage(msg)
        editableMessage = null
    }

    /**
     * Sends only while connected and only with a non-empty body, and clears the attachments only
     * in that case.
     */
    private fun sendMessage(message: Message) {
        if (chatService?.connectionIsConnected() == true) {
            if (message.body.isNotEmpty()) {
                if (currentChatInfo?.isGroupChat == true) {
                    muc?.sendMessage(message)
                } else if (currentChatInfo?.isPersonalChat == true) {
                    chat?.send(message)
                }
                messageAttachments.clear()
                view?.displayMessageAttachments(messageAttachments, messageAttachments.isNotEmpty())
            }
        }
    }

    /**
     * The id is every keyword found in the chat jid, joined in list order: a jid containing
     * "students" and "subject" gives "studentssubject".
     */
    private fun logSend(sendView: View) {
        val id =
            StringBuilder().apply {
                listOf(
                    "parents",
                    "students",
                    "teachers",
                    "subject",
                    "user")
                    .forEach {
                        if ((currentChatInfo?.jid ?: "").contains(it)) append(it)
                    }
            }
        view?.logSendEvent(sendView, id.toString())
    }

    /**
     * Closes the screen once the server confirms leaving; toSingleDefault turns the completed call
     * into a value for the success branch.
     */
    fun leaveGroupChat() {
        currentChatInfo?.let {
            leaveGroupChat(it)
        }
    }

    private fun leaveGroupChat(chatInfo: ChatInfo) {
        compositeDisposable.add(
            Single.fromCallable { storage.accessToken }
                .flatMap { authToken ->
                    remoteRepository.leaveGroupChat(authToken, chatInfo.jid)
                        .toSingleDefault(chatInfo)
                }
                .subscribeOn(ioScheduler)
                .retryWhen { attempts ->
                    attempts.zipWith<Throwable, Int>(Flowable.range(1,
                        BasePresenter.MAX_ATTEMPTS_COUNT),
                        BiFunction { _, item ->
                            item
                        })
                        .flatMap {
                            retryManager.arrangeRetry(this, it)
                        }
                }
                .observeOn(mainThreadScheduler)
                .doOnSubscribe {
                    view?.displayProgress(true)
                }
                .doFinally {
                    view?.displayProgress(false)
                }
                .subscribe(
                    {
                        view?.finish()
                    },
                    {
                        view?.showError(it)
                    }
                )
        )
    }

    /**
     * After the server confirms the join, initGroupChat reads the roster again to decide whether
     * sending can be enabled.
     */
    fun joinGroupChat() {
        currentChatInfo?.let {
            joinGroupChat(it)
        }
    }

    private fun joinGroupChat(chatInfo: ChatInfo) {
        val jid = chatInfo.jid
        compositeDisposable.add(
            Single.fromCallable { storage.accessToken }
                .flatMap { authToken ->
                    remoteRepository.joinGroupChat(authToken, jid).toSingleDefault(jid)
                }
                .subscribeOn(ioScheduler)
                .retryWhen { attempts ->
                    attempts.zipWith<Throwable, Int>(Flowable.range(1,
                        BasePresenter.MAX_ATTEMPTS_COUNT),
                        BiFunction { _, item ->
                            item
                        })
                        .flatMap {
                            retryManager.arrangeRetry(this, it)
                        }
                }
                .observeOn(mainThreadScheduler)
                .doOnSubscribe {
                    view?.displayProgress(true)
                }
                .doFinally {
                    view?.displayProgress(false)
                }
                .subscribe(
                    {
                        handleJoin(chatInfo)
                    },
                    {
                        view?.showError(it)
                    }
                )
        )
    }

    private fun handleJoin(chatInfo: ChatInfo) {
        initGroupChat(chatInfo)
    }

    /**
     * Only messages with a known author react, and the own username is skipped. Otherwise a new
     * chat screen is opened with the author as the chat info.
     */
    override fun itemClick(item: ChatItem, clickInitiator: View, position: Int?) {
        when (item) {
            is ChatMessageWithAuthor -> {
                if (item.auth != null) {
                    if (chatService?.connectionConfiguration?.username.toString() != item.auth?.jid)
                        view?.context?.let { ctx ->
                            val intent = view!!.newChatIntent()
                            chatService?.openChat(ctx, intent, item.auth!! as ChatInfo)
                        }
                }
            }
        }
    }

    /**
     * Ownership compares the login username with the sender, where a missing sender counts as "".
     * Returning true consumes the long click.
     */
    override fun itemLongClick(chatItem: ChatMessageWithAuthor, view: View): Boolean {
        val isMine =
            (chatService?.connectionConfiguration?.username) == (chatItem.message.from ?: "")
        this.view?.showMessageMenu(chatItem, isMine)
        return true
    }

    /**
     * Deletion is sent as a correction of the message whose body is the marker text
     * "#message_deleted#".
     */
    override fun onDeleteClick(chatMessage: ChatMessageWithAuthor) {
        val extension = MessageCorrectExtension(chatMessage.message.id)
        val msg = Message()
        msg.body = "#message_deleted#"
        msg.type =
            if (currentChatInfo?.type == ChatInfo.Type.Group.name) Message.Type.groupchat
            else Message.Type.chat
        msg.addExtension(extension)
        sendMessage(msg)
    }

    /**
     * Toggles the stash: an already stashed message is removed, otherwise it is stored. Errors are
     * ignored.
     */
    override fun onStashClick(chatMessage: ChatMessageWithAuthor) {
        val completable = if (chatMessage.isStashed)
            localRepository.deleteStashedMessage(StashedMessage(chatMessage.message))
        else
            localRepository.storeStashedMessage(StashedMessage(chatMessage.message))
        compositeDisposable.add(completable
            .subscribeOn(ioScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe({

            }, {

            }))
    }

    /**
     * Edits a copy of the item and of its message. Attachment links from trusted hosts move into
     * the attachment list, and sendMessage later appends them back to the edited text.
     */
    override fun onEditClick(chatMessage: ChatMessageWithAuthor) {
        val msg = chatMessage.copy(message = chatMessage.message.copy())
        editableMessage = msg
        messageAttachments.clear()
        messageAttachments.addAll(chatMessage.getAttachmentLinks(
            uploadAttachmentRepository.trustedHosts
        ))
        view?.displayEditableMessage(editableMessage, true)
        view?.displayMessageAttachments(messageAttachments, messageAttachments.isNotEmpty())
    }

    override fun unStashMessageClick(chatMessage: ChatMessageWithAuthor) {
        compositeDisposable.add(localRepository.deleteStashedMessage(StashedMessage(chatMessage.message))
            .subscribeOn(ioScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe({

            }, {

            }))
    }

    fun onBannerClose() {
        view?.activityPreference?.edit()
            ?.putBoolean("areBannerWasAlreadyShow", true)
            ?.apply()
    }

    /**
     * Sends nothing unless both the chat jid and the message id are non-empty.
     */
    private fun sendMessageViewMarker(messageId: String) {
        val toAddress = currentChatInfo?.jid

        if (!toAddress.isNullOrEmpty() && messageId.isNotEmpty()) {
            chatService?.sendViewMarker(toAddress, messageId)
        }
    }

    /**
     * Must run while chatService is still set, because it reaches the service through it.
     */
    private fun removeListeners() {
        chatService?.apply {
            removeListeners(this@ChatDetailsPresenter.outgoingChatMessageListener)
            removeListeners(this@ChatDetailsPresenter.incomingChatMessageListener)
            removeReconnectionListener(this@ChatDetailsPresenter.reconnectionListener)
            removeConnectionListener(this@ChatDetailsPresenter.connectionListener)
        }

        muc?.removeMessageListener(messageListener)
    }


    /**
     * Only a db Chat entity has participants, for example after handleMembers has converted a
     * Contact.
     */
    fun showParticipants() {
        if (currentChatInfo is ru.jaltatec.chat.db.entity.Chat) {
            val userJid = credentials?.second?.jid
            view?.showParticipants(currentChatInfo as ru.jaltatec.chat.db.entity.Chat, userJid)
        }
    }

    /**
     * Removes the first equal link and redraws the attachment strip.
     */
    fun deleteAttachment(link: String) {
        messageAttachments.remove(link)
        view?.displayMessageAttachments(messageAttachments, messageAttachments.isNotEmpty())
    }

    private fun addLinkToMessage(link: String) {
        messageAttachments.add(link)
        view?.displayMessageAttachments(messageAttachments, messageAttachments.isNotEmpty())
    }

    /**
     * Upload states drive the input: Checking and InProgress lock it, while Completed, Cancelled
     * and Error unlock it. On Completed, a missing "link" key gives "", which is still added, and
     * only a null payload adds nothing.
     */
    private fun scheduleAttachUpload(uri: Uri) {
        val listener = object : UploadQueueManager.StateListener {
            override fun stateChanged(state: UploadQueueManager.TaskState) {
                when (state.state) {
                    UploadQueueManager.TaskState.State.Completed -> {
                        val link = state.payload?.getString("link", "")
                        view?.enableMessageContainer()
                        view?.displayUploadProgress(false)
                        if (link != null) addLinkToMessage(link)

                    }
                    UploadQueueManager.TaskState.State.Checking,
                    UploadQueueManager.TaskState.State.InProgress -> {
                        view?.displayUploadProgress(true)
                        view?.disableMessageContainer()
                    }
                    UploadQueueManager.TaskState.State.Cancelled -> {
                        view?.displayUploadProgress(false)
                        view?.enableMessageContainer()
                        view?.attachCancelled()
                    }
                    UploadQueueManager.TaskState.State.Error -> {
                        view?.displayUploadProgress(false)
                        view?.enableMessageContainer()
                        view?.onAttachError()
                    }
                    else -> {

                    }
                }
            }
        }
        uploadManager.uploadMessengerAttachment(uri, storage.userId, listener)
    }

    /**
     * Matched in onRequestPermissionsResult to route the result to the attachment flow.
     */
    val ATTACH_PERMISSIONS_REQUEST_CODE = 2346

    /**
     * Compares the granted list with the needed list. getGrantedPermissions keeps the order, so
     * equality means both permissions are granted. Otherwise both are requested again.
     */
    fun startAttach(context: Activity) {
        val readWritePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val cameraPermission = Manifest.permission.CAMERA
        val needToCheckPermissions = arrayListOf(readWritePermission, cameraPermission)
        val grantedPermissions = getGrantedPermissions(context, needToCheckPermissions)
        if (grantedPermissions == needToCheckPermissions) {
            pickFileHelper.getSelectFileIntent(context, grantedPermissions)?.let {
                view?.chooseFile(it)
            }
        } else {
            view?.requestPermissions(needToCheckPermissions)
        }
    }

    /**
     * RESULT_OK hands the returned uri on, RESULT_CANCELED informs the view, and other codes are
     * ignored.
     */
    fun onSelectFileResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                fileSelected(data?.data)

            }
            Activity.RESULT_CANCELED -> {
                view?.attachCancelled()
            }
            else -> {

            }
        }
    }

    /**
     * The helper may reject the uri by returning null, in which case no upload starts.
     */
    private fun fileSelected(uri: Uri?) {
        pickFileHelper.handleSelectedUri(uri, view?.context)?.let {
            scheduleAttachUpload(it)
        }
    }

    /**
     * Keeps the order of needPermissions, which the equality check in startAttach relies on.
     */
    private fun getGrantedPermissions(
        activity: Activity,
        needPermissions: ArrayList<String>,
    ): ArrayList<String> {
        val grantedPermissions = arrayListOf<String>()
        needPermissions.forEach {
            if (ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
            ) {
                grantedPermissions.add(it)
            }
        }
        return grantedPermissions
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            ATTACH_PERMISSIONS_REQUEST_CODE -> {
                chooseFileWithGrantedPermissions(permissions, grantResults)
            }
            else -> {

            }
        }
    }

    /**
     * grantCounter walks grantResults in step with permissions. With none granted, the settings
     * dialog appears only if no denied permission asks for a rationale. With at least one granted,
     * the picker opens with just those, for example storage without camera.
     */
    private fun chooseFileWithGrantedPermissions(
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        val grantedPermissions = arrayListOf<String>()
        val notGrantedPermissionResults = mutableMapOf<String, Int>()

        var grantCounter = 0

        permissions.forEach { permission ->
            if (grantResults[grantCounter++] == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permission)
            } else {
                notGrantedPermissionResults[permission] = grantResults[grantCounter - 1]
            }
        }

        if (grantedPermissions.isEmpty()) {
            var explain = true
            notGrantedPermissionResults.forEach {
                if (ActivityCompat.shouldShowRequestPermissionRationale(view?.context as Activity,
                        it.key)
                ) explain = false
            }
            if (explain) view?.showSettingsDialog(IPickFileHelper.openAppSettingsAction)

        } else {
            view?.context?.let { context ->
                pickFileHelper.getSelectFileIntent(context, grantedPermissions)?.let {
                    view?.chooseFile(it)
                }
            }
        }
    }

    /**
     * A non-system message gives false. A system message with from different from to gives true. A
     * system message with from equal to to gives true unless that jid is the own jid.
     */
    private fun isNotExitingChat(chatMessage: ChatMessage): Boolean {
        return if (chatMessage.isSystem == true) {
            if (chatMessage.from != chatMessage.to) {
                true
            } else chatMessage.to != credentials?.second?.jid
        } else false
    }

    /**
     * Does nothing while the service is unbound. The service decides when the presence is actually
     * sent.
     */
    fun sendOfflinePresence() {
        val presence = Presence(Presence.Type.unavailable)
        chatService?.let {
            it.sendPresenceDelayed(presence)
        }
    }

    fun sendOnlinePresence() {
        val presence = Presence(Presence.Type.available)
        chatService?.let {
            it.sendPresenceDelayed(presence)
        }
    }

    private fun clearPresences() {
        compositeDisposable.add(localRepository.clearAllPresence()
            .subscribeOn(ioScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe({
            }, {

            }))
    }

    /**
     * Listeners are removed before chatService is nulled. Unbinding is attempted only when a bind
     * succeeded, and its failures are logged instead of thrown.
     */
    override fun destroy() {
        super.destroy()
        removeListeners()
        chat = null
        muc = null
        if (isBound) {
            try {
                view?.context?.unbindService(this)
            } catch (exception: Exception) {
                Log.e(TAG, "Error when unbindService")
                exception.printStackTrace()
            }
        }

        chatService = null
    }


    companion object {
        /**
         * Log tag used in destroy.
         */
        const val TAG = "ChatDetailsPresenter"
    }


}
