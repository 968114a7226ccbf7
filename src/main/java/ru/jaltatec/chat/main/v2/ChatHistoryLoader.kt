/*
 * Loads a chat's message archive page by page over XMPP MAM and stores the results in ChatCache.
 * Requests are keyed by the message id to load before, with null meaning the most recent page, and
 * are kept in an insertion-ordered queue. Only one query runs at a time, guarded by
 * loadingInProgressFlag. Each finished page gets sent-state and new flags and is stored; it then
 * either triggers the next older page or the next queued request, while noMoreMessages stops
 * further older-page requests once a short page arrives.
 */
package ru.jaltatec.chat.main.v2

import android.util.Log
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.jivesoftware.smack.AbstractXMPPConnection
import org.jivesoftware.smackx.mam.MamManager
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jxmpp.jid.impl.JidCreate
import ru.jaltatec.chat.data.MessagesWithMarkers
import ru.jaltatec.chat.db.entity.ChatMessage
import ru.jaltatec.chat.db.entity.ChatUnreadMessagesCount
import ru.jaltatec.chat.main.utils.ArchiveMapper

/**
 * Загрузчик истории чата.
 *
 * Использует [ChatCache] для получения информации о том, какие сообщения уже загружены
 * и для хранения загруженных данных.
 *
 */
class ChatHistoryLoader(
    val chatJid: String,
    private val isGroupChat: Boolean,
    private val mConnection: AbstractXMPPConnection?,
    private val chatCache: ChatCache,
    private val compositeDisposable: CompositeDisposable,
    private val archiveMapper: ArchiveMapper,
    private val mainErrorsSubject: PublishSubject<Throwable>,
    private val progressCallback: LoadingProgressCallback? = null,
    private val debugEnabled: Boolean = false
) {
    /**
     * Both callbacks are also fired after a failed query, through onLoadingError.
     */
    interface LoadingProgressCallback {
        fun onLoadingStarted()
        fun onLoadingFinished()
    }

    /**
     * Remaining unread count, read lazily from the cache and carried across pages until it reaches
     * zero.
     */
    private var chatUnreadInfo: ChatUnreadMessagesCount? = null
    private var loadingInProgressFlag = false
    /**
     * Written from the Rx chain's doOnSuccess, outside the synchronized methods.
     */
    @Volatile
    private var noMoreMessages = false
    /**
     * A page whose mapped total is below this count sets noMoreMessages.
     */
    private var historyChunkSize = 50
    /**
     * Collects displayed markers from every page, so a marker seen on one page still affects
     * outgoing messages loaded later.
     */
    private val displayMarkerMessages = mutableSetOf<ChatMessage>()

    init {
        log("init ${hashCode()}")
    }

    /**
     * Filled only by the null (most recent) request and used in handleHistory to detect a gap up
     * to the cached messages.
     */
    private var lastStoredMessages: List<ChatMessage> = emptyList()

    /** [extId] для отслеживания, получили ли мы ответ по этому [extId] */
    private val loadingQueue = mutableSetOf<String?>()

    /** Сообщения, которые уже были загружены */
    private val loadingHistory = mutableSetOf<String?>()

    @Synchronized
    fun loadMessagesHistory(fromId: String? = null) {
        // The id must not have been loaded before, and add returns false if it is already queued,
        // so duplicates never enter the queue. Null is never put into loadingHistory, so a
        // most-recent request can be repeated.
        val isAdded = fromId !in loadingHistory && loadingQueue.add(fromId)
        if (isAdded) log("$fromId added in queue")
        loadNextFromQueue()
    }

    @Synchronized
    private fun loadNextFromQueue() {

        if (loadingQueue.isEmpty()) return

        // noMoreMessages blocks only older-page ids; a null head entry still loads. A blocked id
        // at the head also holds back anything queued after it.
        if (loadingInProgressFlag || (noMoreMessages && loadingQueue.firstOrNull() != null)) return

        // The head entry stays in the queue until onLoadingFinished removes it, so a failed
        // request remains at the head.
        val currentFrom = loadingQueue.firstOrNull()
        loadingInProgressFlag = true

        // For the null request, the cached last two messages are read first and kept in
        // lastStoredMessages before the most recent page is queried.
        val disposable = (if (currentFrom != null) Single.fromCallable { getMessagesArchive(chatJid, currentFrom, isGroupChat) }
        else Single.fromCallable { chatCache.getChatLastTwoMessages(chatJid, isGroupChat) }
            .map { lastStoredMessages = it; getMessagesArchive(chatJid, currentFrom, isGroupChat) })
            .doOnSubscribe { onLoadingStarted() }
            .map { archiveMapper.mapArchive(it) }
            .subscribeOn(Schedulers.io())
            .doOnSuccess { noMoreMessages = it.totalMessagesCount() < historyChunkSize }
            .doOnError { onLoadingError(it) }
            .subscribe({ handleHistory(it, currentFrom) }, { it.printStackTrace() })
        // Kept in the shared CompositeDisposable, so disposing it cancels an in-flight query.
        compositeDisposable.add(disposable)
    }

    @Synchronized
    private fun onLoadingError(throwable: Throwable) {
        // Unlike the success path, the queue is left unchanged here.
        mainErrorsSubject.onNext(throwable)
        loadingInProgressFlag = false
        progressCallback?.onLoadingFinished()
    }

    @Synchronized
    private fun onLoadingStarted() {
        loadingInProgressFlag = true
        progressCallback?.onLoadingStarted()
    }

    @Synchronized
    private fun onLoadingFinished(currentFrom: String?) {
        if (currentFrom != null) {
            loadingHistory.add(currentFrom)
        }
        loadingQueue.remove(currentFrom)
        loadingInProgressFlag = false
        progressCallback?.onLoadingFinished()
    }

    private fun getMessagesArchive(
        jid: String,
        beforeMessageId: String?,
        isGroupChat: Boolean
    ): MamManager.MamQuery {
        val now = System.currentTimeMillis()
        val mamManager: MamManager = MamManager.getInstanceFor(mConnection)
        mamManager.enableMamForAllMessages()
        val parsedJid = JidCreate.from(jid)
        val result: MamManager.MamQuery = if (beforeMessageId == null) {
            // The null request fetches the most recent page of up to 1000 messages for this jid.
            mamManager.queryMostRecentPage(parsedJid, 1000)
        } else when (isGroupChat) {
            true -> {
                // Group chats query the room's own archive, so no jid filter is applied.
                val multiUserChatManager = MultiUserChatManager.getInstanceFor(mConnection)
                val mucMamManager = MamManager.getInstanceFor(
                    multiUserChatManager?.getMultiUserChat(parsedJid.asEntityBareJidIfPossible())
                )
                mucMamManager.queryArchive(MamManager.MamQueryArgs.builder()
                    .beforeUid(beforeMessageId)
                    .build())
            }
            false -> {
                // One-to-one chats query the user's archive filtered to this jid.
                mamManager.queryArchive(MamManager.MamQueryArgs.builder()
                    .limitResultsToJid(parsedJid)
                    .beforeUid(beforeMessageId)
                    .build())
            }
        }
        log("getMessagesArchiveTime: ${System.currentTimeMillis() - now}")
        return result
    }

    private fun handleHistory(messagesWithMarkers: MessagesWithMarkers, currentFrom: String?) {
        log("loaded ${messagesWithMarkers.userMessages.size} messages & ${messagesWithMarkers.chatMarkerDisplayedMessages.size} markers")
        // Sorted newest first, so the unread count marks the newest incoming messages.
        val messagesWithDisplayedFlag = setMessagesDisplayedFlag(messagesWithMarkers)
            .filterNot { it.text.isNullOrEmpty() }
            .sortedByDescending { it.createdDateTime }
        val incomingMessages = messagesWithDisplayedFlag.filter {
            it.isOutgoing != true && it.isSystem != true && !it.isCorrectionMessage
        }
        val hasUnreadMessages = setIncomingMessagesIsNewFlag(incomingMessages)
        chatCache.storeMessages(messagesWithDisplayedFlag, true)
        // Null timestamps count as Long.MAX_VALUE, so they never win the minimum.
        val firstCachedMessage = lastStoredMessages.minByOrNull { it.createdDateTime ?: Long.MAX_VALUE }
        val oldestMessage = messagesWithMarkers.userMessages
            .minByOrNull { it.createdDateTime ?: Long.MAX_VALUE }
        val firstMarkedMessage = messagesWithMarkers.chatMarkerDisplayedMessages
            .minByOrNull { it.createdDateTime ?: Long.MAX_VALUE }
        val actualFirstLoadedMessage = listOf(oldestMessage, firstMarkedMessage).minByOrNull {
            it?.createdDateTime ?: Long.MAX_VALUE
        }
        // Elvis binds tighter than >, so this reads (loaded oldest ?: MIN) > (cached oldest ?:
        // MAX). Example: loaded oldest at 2000 and cached oldest at 1000 gives true, which means
        // the page has not yet reached the cached messages. If either side is null, the result is
        // false.
        val isCurrentFirstLoadedMessageLessThanStored = actualFirstLoadedMessage
            ?.createdDateTime
            ?: Long.MIN_VALUE > firstCachedMessage?.createdDateTime ?: Long.MAX_VALUE

        // True for a page of at least 50 markers and no user messages.
        val isSaveLoadingNextHistoryChunk =
            messagesWithMarkers.chatMarkerDisplayedMessages.size >= historyChunkSize && messagesWithMarkers.userMessages.isEmpty()

        // Must run first: it clears loadingInProgressFlag and removes currentFrom from the queue,
        // otherwise the next load would return early.
        onLoadingFinished(currentFrom)
        if (hasUnreadMessages || isCurrentFirstLoadedMessageLessThanStored || isSaveLoadingNextHistoryChunk) {
            // Requests the page before the oldest loaded item. If that item has no extId, no
            // further load starts here.
            actualFirstLoadedMessage?.extId?.let { loadMessagesHistory(it) }
        } else {
            loadNextFromQueue()
        }
    }

    /**
     * Из полученных сообщений проветить отправленные нами сообщения,
     * у которых есть стэма о просмотре, и обновить у них состояние отправки.
     *
     * [MessagesWithMarkers.chatMarkerDisplayedMessages] - информация о стэмах
     * [MessagesWithMarkers.userMessages] - сообщения, которым нужно обновить данные о состоянии
     */
    private fun setMessagesDisplayedFlag(messagesWithMarkers: MessagesWithMarkers): List<ChatMessage> {
        displayMarkerMessages.addAll(messagesWithMarkers.chatMarkerDisplayedMessages)
        // The newest marker time decides which outgoing messages count as displayed.
        val latestMessage = displayMarkerMessages.maxByOrNull { it.createdDateTime ?: 0L }
        val outgoingMessagesWithoutRecipients = messagesWithMarkers.userMessages.filter {
            it.isOutgoing == true && it.group.isNullOrEmpty()
        }
        outgoingMessagesWithoutRecipients.forEach {
            // Example: the latest marker is at 500. A message at 400 becomes "Displayed" and one
            // at 600 stays "Sent". Without markers, or with a null message time, the result is
            // "Sent".
            it.sentState = if ((it.createdDateTime ?: Long.MAX_VALUE) <= (latestMessage?.createdDateTime
                    ?: 0L)
            ) "Displayed"
            else "Sent"
        }
        // The same list is returned, with its outgoing entries changed in place.
        return messagesWithMarkers.userMessages
    }

    /**
     * Помечает входящие сообщения как новые ([ChatMessage.viewed]), пока не исчерпан
     * счётчик непрочитанных из [chatUnreadInfo] / [ChatUnreadMessagesCount].
     *
     * Возвращает true, если после этого остались непомеченные непрочитанные сообщения.
     */
    private fun setIncomingMessagesIsNewFlag(messages: List<ChatMessage>): Boolean {
        // Reloaded from the cache whenever it was cleared after reaching zero.
        if (chatUnreadInfo == null) chatUnreadInfo = chatCache.getChatUnreadCount(chatJid)
        return chatUnreadInfo?.run {
            var unread = count
            var markedCount = 0
            messages.forEach {
                if (unread > 0) {
                    // Right after the decrement, unread is at least 0, so each marked message gets
                    // isViewed false.
                    unread--
                    markedCount++
                    it.isViewed = unread < 0
                }
            }
            // Example: count 70 and 50 incoming messages leave 20, return true, and cause
            // handleHistory to load an older page that marks the last 20.
            chatUnreadInfo = copy(count = unread)
            log("Marked $markedCount messages as new")
            // Clearing the field makes the next call read the count from the cache again.
            if (unread <= 0) chatUnreadInfo = null
            return@run unread > 0
        } ?: false
    }

    private fun log(message: String) {
        if (debugEnabled) {
            Log.d("ChatHistoryLoader", message)
        }
    }
}
