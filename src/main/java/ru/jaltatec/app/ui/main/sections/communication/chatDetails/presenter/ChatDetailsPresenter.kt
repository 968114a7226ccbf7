/*
 * Drives one chat screen: it turns the cached history of a chat into a bottom-up list of messages,
 * author headers, day dividers and a new-messages marker, and it sends, edits, stashes and deletes
 * messages through the dispatcher and the current conversation. handleArguments must run first,
 * because it sets chatJid, starts the info, presence and history observers and initialises
 * currentChat, which most later calls need. Connection and progress streams update the view, and
 * reaching Authenticated reloads history and checks group membership. Attachment links gathered
 * from uploads live in messageAttachments until a send or edit appends them to the text. Pending
 * viewed marks wait in lastUnViewMessage while the view is inactive.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.presenter

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.lifecycle.Lifecycle

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.URLDecoder
import java.util.concurrent.TimeUnit

import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.networking.UploadAttachmentsManager
import ru.jaltatec.app.ui.main.sections.communication.chat.presenter.ChatsPresenter
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.data.MessengerAttachment
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.ChatDetailsRemoteRepository
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.ChatDetailsFragmentArgs
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.ChatDetailsView
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.AttachmentPreviewProvider
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data.ChatAuthorItem
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data.ChatDayDivider
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data.ChatHistoryItem
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data.ChatMessageWrapper
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data.ChatNewMessageDivider
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data.ChatNoMessagesItem
import ru.jaltatec.chat.data.ChatInfo
import ru.jaltatec.chat.data.ChatMessageWithAuthor
import ru.jaltatec.chat.data.responses.ChatsResponse
import ru.jaltatec.chat.db.entity.Chat
import ru.jaltatec.chat.db.entity.ChatUnreadMessagesCount
import ru.jaltatec.chat.db.entity.Contact
import ru.jaltatec.chat.db.entity.StashedMessage
import ru.jaltatec.chat.main.v2.Authenticated
import ru.jaltatec.chat.main.v2.ChatDispatcher
import ru.jaltatec.chat.main.v2.ChatOperationProgress
import ru.jaltatec.chat.main.v2.ConnectionState
import ru.jaltatec.chat.main.v2.GroupConversation
import ru.jaltatec.chat.main.v2.IConversation
import ru.jaltatec.chat.main.v2.PersonalConversation
import ru.jaltatec.core.repository.SettingsRepository

/**
 * Holds one screen's chat state, all Rx subscriptions in the inherited compositeDisposable, and
 * view calls that are skipped while no view is attached.
 */
class ChatDetailsPresenter(
        private val chatDispatcher: ChatDispatcher,
        private val uploadManager: UploadAttachmentsManager,
        private val settingsRepository: SettingsRepository,
        private val backgroundScheduler: Scheduler,
        private val mainThreadScheduler: Scheduler,
        private val remoteRepository: ChatDetailsRemoteRepository
) : BasePresenter<ChatDetailsView>() {

    /**
     * Progress observation and the dispatcher connection start when the presenter is built, before
     * any view or chat argument exists.
     */
    init {
        observeChatDispatcherOperationsProgress()
        chatDispatcher.connect()
    }

    /**
     * Each attach adds another connection-state subscription to the same composite, which is
     * cleared only in destroy.
     */
    override fun onAttachView(view: ChatDetailsView, viewLifecycle: Lifecycle) {
        super.onAttachView(view, viewLifecycle)
        observeChatConnectionState()
    }

    /**
     * HistoryLoading and ContactsLoading both drive the same progress indicator.
     */
    private fun observeChatDispatcherOperationsProgress() {
        val progressSubject = chatDispatcher.operationProgressSubject
        compositeDisposable.add(progressSubject
                .observeOn(mainThreadScheduler)
                .subscribe({ handleOperationProgress(it) },
                        { view?.showError(it) }))
    }

    private fun handleOperationProgress(progress: ChatOperationProgress) {
        when (progress) {
            is ChatOperationProgress.HistoryLoading -> {
                view?.displayProgress(progress.inProgress)
            }
            is ChatOperationProgress.ContactsLoading -> {
                view?.displayProgress(progress.inProgress)
            }
        }
    }

    private fun observeChatConnectionState() {
        val connectionStateProvider = chatDispatcher.connectionStateProvider
        val connectionSubject = connectionStateProvider.connectionStateSubject
        // Debouncing for 700 ms means only a state that has held that long reaches the handler, so
        // quick flips between states collapse into the last one.
        compositeDisposable.add(connectionSubject.debounce(700L, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ handleConnectionState(it) },
                        { view?.showError(it) }))
    }

    private fun handleConnectionState(connectionState: ConnectionState) {
        view?.apply {
            displaySendAction(connectionState is Authenticated)
            displayConnectionState(connectionState)
        }
        // After authentication the newest history page is requested (null start id), then
        // updateChatAttributes may request it again after its membership check.
        if (connectionState is Authenticated) {
            currentChat?.let {
                chatDispatcher.loadMessagesHistory(it.jid, null, it.isGroup)
                updateChatAttributes(it)
            }
        }
    }

    private var currentChat: IConversation? = null
    private var chatInfo: ChatInfo? = null

    /**
     * Observers are started before initChat, so info and history stream even if initChat throws;
     * in that case currentChat stays as it was and history is observed as a personal chat.
     */
    fun handleArguments(args: ChatDetailsFragmentArgs) {
        chatJid = args.chatJId
        observeChatInfo(chatJid)
        observeChatPresence(chatJid)
        try {
            currentChat = chatDispatcher.initChat(chatJid)
        } catch (e: Exception) {
            view?.showInitChatError()
        }
        logChatInitialization(chatJid)
        observeChatHistory(chatJid, currentChat?.isGroup == true)
    }

    private fun logChatInitialization(chatJid: String) {
        // The unread count is read from the cache off the main thread; errors are only printed.
        compositeDisposable.add(
                Single.fromCallable { chatDispatcher.chatCache.getChatUnreadCount(chatJid) }
                        .subscribeOn(backgroundScheduler)
                        .subscribe(
                                { logChatInitialization(chatJid, it) },
                                { it.printStackTrace() })
        )
    }

    private fun logChatInitialization(chatJid: String, unreadMessagesCount: ChatUnreadMessagesCount?) {
        val chatType = ChatsPresenter.chatTypes.firstOrNull { chatJid.contains(it) }
        chatType?.apply {
            val unreadMesage = if (unreadMessagesCount?.count == 0 || unreadMessagesCount?.count == null) {
                "noUnread"
            } else {
                "hasUnread"
            }
            "$this $unreadMesage; "
        }
    }

    /**
     * A group chat loads history and members only after the roster and kick checks pass, while a
     * personal chat loads at once.
     */
    private fun updateChatAttributes(chat: IConversation) {
        when (chat) {
            is GroupConversation -> {
                checkChatJoined(chat) {
                    chatDispatcher.loadMessagesHistory(chat.jid, isGroup = chat.isGroup)
                    chatDispatcher.reloadChatMembers(chat)
                    view?.displaySendAction(true)
                }
            }
            is PersonalConversation -> {
                chatDispatcher.loadMessagesHistory(chat.jid, isGroup = chat.isGroup)
                view?.displaySendAction(true)
            }
        }
    }

    /**
     * The conversation counts as joined when any roster entry's jid string equals the group jid;
     * doOnSuccess runs after observeOn, so onChatJoined runs on the main-thread scheduler.
     */
    private fun checkChatJoined(conversation: GroupConversation, function: () -> Unit) {
        compositeDisposable.add(
                Single.fromCallable { chatDispatcher.rosterEntries }
                        .subscribeOn(backgroundScheduler)
                        .observeOn(mainThreadScheduler)
                        .map { entries ->
                            entries.any { it.jid.toString() == conversation.jid }
                        }
                        .doOnSuccess { onChatJoined(it, conversation, function) }
                        .subscribe({ }, { view?.showError(it) })
        )
    }

    /**
     * A joined group is checked for a kick on the server, and a group that is not joined hands the
     * pending action to the join alert.
     */
    private fun onChatJoined(isJoined: Boolean, conversation: GroupConversation, function: () -> Unit) {
        if (isJoined) {
            compositeDisposable.add(remoteRepository.getChatInfo(conversation.jid)
                    .subscribeOn(backgroundScheduler)
                    .observeOn(mainThreadScheduler)
                    .subscribe({ checkChatKickedState(it, conversation, function) },
                            { it.printStackTrace() }))
        } else {
            view?.showJoinChatAlert(function)
        }
    }

    private fun checkChatKickedState(chatsResponse: ChatsResponse,
                                     conversation: GroupConversation,
                                     function: () -> Unit) {
        // Only the first jidList entry is read; a null or empty list counts as not kicked.
        val isKicked = chatsResponse.jidList?.firstOrNull()?.isKicked ?: false
        if (isKicked) {
            view?.showUserKickedAlert()
        } else {
            try {
                // Reading members is done before the action so that any exception thrown there
                // shows the error and the join alert instead of running it.
                conversation.members
                function.invoke()
            } catch (e: Exception) {
                view?.showError(e)
                view?.showJoinChatAlert(function)
            }
        }
    }

    private var chatJid: String = ""

    /**
     * The online marker is shown only when the presence is non-null and isOnline is true.
     */
    private fun observeChatPresence(chatJid: String) {
        compositeDisposable.add(chatDispatcher.chatCache.getChatPresence(chatJid)
                .subscribeOn(backgroundScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe({ view?.showOnlineMarker(it?.isOnline == true) }, { it.printStackTrace() }))
    }

    private fun observeChatHistory(chatJid: String, isGroupChat: Boolean) {
        // Mapping runs on the io scheduler for every cache emission, and only a result that is
        // followed by 300 ms of quiet reaches showChatItems.
        compositeDisposable.add(chatDispatcher.chatCache.getChatHistory(chatJid, isGroupChat)
                .map { mapStoredMessages(it) }
                .debounce(300L, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showChatItems(it) }, { view?.showError(it) }))
    }

    /**
     * With no view attached, splitMessagesByDate can't run, so the result is empty and
     * showChatItems shows the no-messages item. Deleted messages are dropped before grouping.
     */
    private fun mapStoredMessages(messages: List<ChatMessageWithAuthor>): List<ChatHistoryItem> {
        val chatItems = mutableListOf<ChatHistoryItem>()
        view?.run {
            splitMessagesByDate(messages.filter { !it.isDeleted }).entries.forEach {
                // Sorted newest first, as the days are and as the list is shown bottom-up: by time,
                // with id breaking ties. A null createdDateTime sorts last.
                val sortedMessages = it.value.sortedWith(compareBy<ChatMessageWithAuthor>(
                        { message -> message.message.createdDateTime },
                        { message -> message.message.id }).reversed())
                // Teacher marks are applied only once chat info has arrived, so history mapped
                // earlier gets them on the next emission.
                chatInfo?.let { info -> markClassTeacherMessages(sortedMessages, info) }
                chatItems.addAll(splitMessagesByAuthor(sortedMessages))
                // The day divider goes after that day's messages in this newest-first list.
                chatItems.add(ChatDayDivider(it.key))
            }
        }
        // The oldest incoming message with isViewed false gets the divider; a null isViewed counts
        // as viewed. For example, in [W5, W4, Author, Day] with W4 the oldest unread, index is 1
        // and the next item is an author header, so the divider goes in at 3.
        chatItems.filterIsInstance<ChatMessageWrapper>()
                .filterNot { it.data.message.isViewed ?: true || !it.data.message.isIncoming }
                .minByOrNull { it.data.message.createdDateTime ?: Long.MAX_VALUE }?.let {
                    val index = chatItems.indexOf(it)
                    chatItems.add((if (chatItems.getOrNull(index + 1) is ChatAuthorItem) index + 2 else index + 1),
                            ChatNewMessageDivider(""))
                }
        return chatItems
    }

    /**
     * Runs of consecutive non-system messages from the same author form a group, and index is each
     * message's position within its group. For example, A1, A2, B1 give A1 index 0, A2 index 1,
     * then a flush and B1 index 0.
     */
    private fun splitMessagesByAuthor(messages: List<ChatMessageWithAuthor>): List<ChatHistoryItem> {
        val chatItems = mutableListOf<ChatHistoryItem>()
        val items = mutableListOf<ChatMessageWrapper>()
        val trustedHosts = settingsRepository.trustedHosts ?: arrayListOf()
        var index = 0
        messages.forEach {
            val attachmentLinks = it.getAttachmentLinks(trustedHosts)
            val correctedText = it.getCorrectedTextWithoutAttachments(trustedHosts)
            val parsedLinks = attachmentLinks.parseLinks()
            // A message whose isSystem is null is treated as a system message here and in the
            // check below.
            if ((items.isEmpty() || items.getOrNull(0)?.data?.author == it.author)
                    && it.message.isSystem == false) {
                items.add(ChatMessageWrapper(it, index, parsedLinks, correctedText))
            } else {
                if (items.isNotEmpty()) {
                    chatItems.addAll(items)
                    items.getOrNull(0)?.data?.message?.run {
                        // An author header follows a flushed group only for incoming, non-system
                        // messages with a non-empty group field, so personal chats get no headers.
                        if (isIncoming && isSystem == false && !group.isNullOrEmpty()) {
                            chatItems.add(ChatAuthorItem(items[0].data.author))
                        }
                    }
                    items.clear()
                    index = 0
                }
                // items is always empty here, so index is 0 and every system message gets index 0.
                if (it.message.isSystem != false) {
                    // system messages stand alone and don't advance the index within a group
                    chatItems.add(ChatMessageWrapper(it, index, parsedLinks, correctedText))
                    return@forEach
                }
                items.add(ChatMessageWrapper(it, index, parsedLinks, correctedText))
            }
            index++
        }
        // Flushes the last group in the same way as inside the loop.
        chatItems.addAll(items)
        items.getOrNull(0)?.data?.message?.run {
            if (isIncoming && isSystem == false && !group.isNullOrEmpty()) {
                chatItems.add(ChatAuthorItem(items[0].data.author))
            }
        }
        return chatItems
    }

    /**
     * Each link is URL-decoded before the regexes run, and a link that fails decoding is logged
     * and dropped by filterNotNull.
     */
    private fun List<String>.parseLinks() = map {
        try {
            val link = URLDecoder.decode(it, "UTF-8")
            val fileNameRegex = Regex("(?<=filename=)([^&]+)")
            // The path is everything before the first '?', or the whole link if there is none; the
            // extension is taken after the last dot of that path.
            val filePathRegex = Regex("^([^?])+")
            val fileExtensionRegex = Regex("(?<=\\.)([^.])+\$")
            val fileContainerRegex = Regex("(?<=container=).+\$")
            val name = fileNameRegex.find(link)?.value ?: ""
            val path = filePathRegex.find(link)?.value ?: ""
            val extension = fileExtensionRegex.find(path)?.value ?: ""
            val container = fileContainerRegex.find(link)?.value ?: ""
            // For files/a.png?filename=a.png&container=box1 this gives the name a.png, the path
            // files/a.png, the extension png, the container box1 and isImage true; the check is
            // case-sensitive, so only the listed spellings count.
            val isImage = extension in imageExtensions
            MessengerAttachment(name, path, extension, container, isImage)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }.filterNotNull()

    private var lastUnViewMessage: ChatMessageWithAuthor? = null
    private var viewIsActive = false

    /**
     * Keeps whichever is newer: the newest unviewed incoming non-system message now shown, or the
     * one already pending. A null time sorts lowest.
     */
    private fun onMessagesShowed(messages: List<ChatMessageWrapper>) {
        lastUnViewMessage = messages.map { it.data }
                .filterNot { it.message.isViewed ?: true || !it.message.isIncoming || it.message.isSystem ?: false }
                .maxByOrNull { it.message.createdDateTime ?: Long.MIN_VALUE }.let { max ->
                    listOf(max, lastUnViewMessage).maxByOrNull { it?.message?.createdDateTime ?: Long.MIN_VALUE }
                }
        // While the view is inactive the candidate is held until onViewActive.
        if (viewIsActive) {
            lastUnViewMessage?.let {
                markOlderMessagesAsViewed(it)
            }
        }
    }

    private fun markOlderMessagesAsViewed(lastUnViewMessage: ChatMessageWithAuthor) {
        // The pending message is cleared only when a mark request is actually sent.
        if (currentChat?.jid != null && currentChat?.isGroup != null) {
            chatDispatcher.markIncomingMessagesAsViewed(
                    currentChat?.jid!!,
                    lastUnViewMessage.message.id,
                    currentChat?.isGroup!!)
            this.lastUnViewMessage = null
        }
    }

    /**
     * Changes the author objects in place: the flag is true when the author's jid equals
     * classTeacher, and messages without an author are skipped.
     */
    private fun markClassTeacherMessages(messages: List<ChatMessageWithAuthor>, chatInfo: ChatInfo) {
        messages.forEach { messageWithAuthor ->
            val author = messageWithAuthor.author
            val authorJID = author?.jid
            author ?: return@forEach
            author.isClassTeacher = authorJID == chatInfo.classTeacher
        }
    }

    private fun showChatItems(items: List<ChatHistoryItem>) {
        val shownItems = items.run {
            if (this.isEmpty()) {
                listOf(ChatNoMessagesItem())
            } else this
        }
        // The list counts as mine when its first, newest, item is an outgoing message.
        val isMyMessageList = shownItems.firstOrNull()?.let {
            it is ChatMessageWrapper && it.data.message.isOutgoing == true
        } ?: false
        view?.showMessages(
                shownItems,
                uploadManager.attachmentRepository as AttachmentPreviewProvider,
                isMyMessageList)
        // Viewed tracking uses the mapped items, not the placeholder list.
        items.filterIsInstance<ChatMessageWrapper>().run {
            onMessagesShowed(this)
        }
    }

    /**
     * An empty id requests nothing; any other id asks for the page before that message.
     */
    fun loadMoreMessages(fromMessageId: String) {
        currentChat?.let {
            if (fromMessageId.isNotEmpty()) {
                chatDispatcher.loadMessagesHistory(it.jid, fromMessageId, it.isGroup)
            }
        }
    }

    private fun observeChatInfo(jid: String) {
        compositeDisposable.add(chatDispatcher.chatCache.getChatInfo(jid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ handleChatInfo(it) }, { view?.showError(it) }))
    }

    /**
     * The first info, or any info replacing a Contact, is accepted, while a stored Chat is
     * replaced only by another Chat, so once a Chat arrives, Contact emissions are ignored. The
     * stored info is shown again either way.
     */
    private fun handleChatInfo(chatInfo: ChatInfo) {
        when {
            (this.chatInfo == null || this.chatInfo is Contact) -> {
                this.chatInfo = chatInfo
            }
            (this.chatInfo is Chat && chatInfo is Chat) -> {
                this.chatInfo = chatInfo
            }
        }
        this.chatInfo?.let { info ->
            view?.displayChatInfo(info)
            if (info.isGroupChat) {
                showWelcomeBanner(info.name ?: "")
            }
        }
    }

    private fun showWelcomeBanner(title: String) {
        if (settingsRepository.getShownGroupChatBannersIds().isEmpty()) {
            view?.showWelcomeBanner(title)
        }
    }

    /**
     * Records the banner as shown under the current chatJid.
     */
    fun onWelcomeBannerClose() {
        settingsRepository.setGroupChatBannerShown(chatJid)
    }

    /**
     * Progress is shown on subscribe and hidden in doFinally, so it is cleared on success and on
     * error alike.
     */
    fun joinGroupChat(onJoinSuccess: () -> Unit) {
        currentChat?.jid?.let {
            compositeDisposable.add(chatDispatcher.joinGroupChat(it)
                    .subscribeOn(backgroundScheduler)
                    .observeOn(mainThreadScheduler)
                    .doOnSubscribe { view?.displayProgress(true) }
                    .doFinally { view?.displayProgress(false) }
                    .subscribe({ onJoinSuccess() }) { view?.showError(it) })
        }
    }

    /**
     * Opens members only for a group chat and only once the username is known.
     */
    fun showMembersScreen() {
        if (currentChat?.isGroup == true) {
            currentChat?.jid?.let { chatJId ->
                chatDispatcher.username?.let { username ->
                    view?.showMembersScreen(chatJId, username)
                }
            }
        }
    }

    /**
     * Attachments go after the text, one per line, after a leading newline: "hi" with links l1 and
     * l2 becomes "hi\nl1\nl2". A blank text with no attachments sends nothing, but the send is
     * still logged.
     */
    fun sendMessage(text: String, sendView: View) {
        val messageText = StringBuilder(text.trim())
        if (messageText.isNotEmpty() || messageAttachments.isNotEmpty()) {
            if (messageAttachments.isNotEmpty()) messageText.append(messageAttachments.joinToString("\n", "\n"))
            // An active edit saves into the edited message instead of sending a new one.
            if (editableMessage == null) sendMessage(messageText.toString()) else editMessage(messageText.toString())
        }

        logSend(sendView)
    }

    private fun logSend(sendView: View) {
        val builder = StringBuilder()
        // Every chat type found in the jid is appended with no separator.
        ChatsPresenter.chatTypes.forEach { chatType ->
            if (chatJid.contains(chatType)) {
                builder.append(chatType)
            }
        }
        view?.logSendEvent(sendView, builder.toString())
    }

    private fun sendMessage(text: String) {
        // No current chat counts as a failed send.
        val success = currentChat?.sendMessage(text) ?: false
        if (!success) {
            view?.showChatNoConnected()
            view?.logErrorSend()
        } else {
            chatInfo?.let {
                // After sending in a personal chat opened from a contact, that contact is added to
                // the roster.
                if (it is Contact && !it.isGroupChat) {
                    chatDispatcher.addContactToRoster(it.jid, it.name ?: "", it.isGroupChat)
                }
            }
            messageAttachments.clear()
            view?.run {
                clearInput()
                // After the clear, the size is 0, so the view is told more attachments may be
                // added.
                displayMessageAttachments(messageAttachments,
                        messageAttachments.size < maxAttachmentsSize,
                        fileNameExtractor)
            }
        }
    }

    private fun editMessage(text: String) {
        editableMessage?.message?.id?.let {
            currentChat?.let { chat ->
                if (chat.editMessage(it, text)) {
                    finishEditMessage()
                }
            }
        }
    }

    fun itemClick(item: ChatHistoryItem) {
        when (item) {
            is ChatMessageWrapper -> {
                // Tapping a message opens a chat with its author unless the author is the current
                // user or the current chat itself.
                item.data.author?.let { author ->
                    if (chatDispatcher.username != author.jid && currentChat?.jid != author.jid) {
                        view?.startChat(author.jid)
                    }
                }
            }
        }
    }


    /**
     * The parameter shadows the presenter's view, so the screen view is reached through this.view.
     * A null sender becomes an empty string, and the click is always consumed.
     */
    fun itemLongClick(chatItem: ChatMessageWithAuthor, view: View): Boolean {
        val isMine = chatDispatcher.username == (chatItem.message.from ?: "")
        this.view?.showMessageMenu(chatItem, isMine, view)
        return true
    }

    fun deleteMessage(chatMessage: ChatMessageWithAuthor) {
        currentChat?.deleteMessage(chatMessage.message.id)
    }

    private var editableMessage: ChatMessageWithAuthor? = null

    fun editMessage(chatMessage: ChatMessageWithAuthor) {
        // A copy of the message is kept, with its message copied too.
        editableMessage = chatMessage.copy(message = chatMessage.message.copy())

        messageAttachments.clear()

        // The edited message's attachment links are loaded into messageAttachments so that a save
        // appends them again through sendMessage.
        val trustedHosts = uploadManager.attachmentRepository.trustedHosts
        messageAttachments.addAll(
                chatMessage.getAttachmentLinks(trustedHosts))

        view?.displayEditableMessage(
                chatMessage.getCorrectedTextWithoutAttachments(
                        trustedHosts).replace("null", ""), true)
        view?.displayMessageAttachments(messageAttachments,
                messageAttachments.size < maxAttachmentsSize,
                fileNameExtractor)
    }

    fun finishEditMessage() {
        editableMessage = null
        messageAttachments.clear()
        view?.finishEdit()
    }

    /**
     * Toggles: an already stashed message is removed from the stash, and any other message is
     * stored.
     */
    fun stashMessage(chatMessage: ChatMessageWithAuthor) {
        val stashedMessage = StashedMessage(chatMessage.message)
        val operation =
                if (chatMessage.isStashed) {
                    chatDispatcher.chatCache.deleteStashedMessage(stashedMessage)
                } else {
                    chatDispatcher.chatCache.storeStashedMessage(stashedMessage)
                }
        compositeDisposable.add(operation
                .subscribeOn(backgroundScheduler)
                .subscribe({ }, { it.printStackTrace() }))
    }

    fun unStashMessage(chatMessage: ChatMessageWithAuthor) {
        val stashedMessage = StashedMessage(chatMessage.message)
        compositeDisposable.add(chatDispatcher.chatCache.deleteStashedMessage(stashedMessage)
                .subscribeOn(backgroundScheduler)
                .subscribe({ }, { it.printStackTrace() }))
    }

    /**
     * A viewed mark held while inactive is sent before the view is marked active.
     */
    fun onViewActive() {
        lastUnViewMessage?.let {
            markOlderMessagesAsViewed(it)
        }
        currentChat?.jid?.let { chatDispatcher.enableMessagesAutoViewer(it) }
        viewIsActive = true
    }

    fun onViewInactive() {
        chatDispatcher.disableMessagesAutoViewer()
        viewIsActive = false
    }

    fun attachFile() {
        view?.pickFile()
    }

    private val maxAttachmentsSize: Int = 10
    /**
     * Uploaded links for the message being written or edited, capped at maxAttachmentsSize.
     */
    private var messageAttachments: ArrayList<String> = arrayListOf()
    private val imageExtensions = listOf("jpg", "jpeg", "gif", "png", "JPG", "JPEG", "GIF", "PNG")
    /**
     * Shows a link by its filename parameter, or as the whole link when there is none.
     */
    private val fileNameExtractor: (String) -> String = { link ->
        Regex("(?<=filename=)([^&]+)").find(link)?.value ?: link
    }

    fun scheduleAttachUpload(uriList: List<Uri>) {
        val chekMaxCountFilesUriList = chekMaxCountFiles(uriList)
        val uploadStateListener = object : UploadAttachmentsManager.UploadStateListener {
            override fun onUploadStateChanged(state: UploadAttachmentsManager.UploadState) {
                // Each state is posted to the main looper, so view calls run on the main thread
                // whichever thread the manager reports from.
                Handler(Looper.getMainLooper()).post {
                    when (state) {
                        is UploadAttachmentsManager.UploadState.UploadSessionStarted -> {
                            view?.disableMessageContainer()
                            view?.displayUploadProgress(true)
                        }
                        is UploadAttachmentsManager.UploadState.UploadSessionTerminated -> {
                            view?.enableMessageContainer()
                            view?.displayUploadProgress(false)
                        }
                        is UploadAttachmentsManager.UploadState.UploadSessionFinished -> {
                            view?.enableMessageContainer()
                            view?.displayUploadProgress(false)
                        }
                        is UploadAttachmentsManager.UploadState.FileUploadSuccess -> {
                            addLinkToMessage(state.link)
                        }
                        is UploadAttachmentsManager.UploadState.FileUploadError -> {
                            view?.onAttachError()
                        }
                    }
                }
            }
        }
        try {
            uploadManager.uploadFiles(chekMaxCountFilesUriList, settingsRepository.userId, uploadStateListener)
        } catch (e: Throwable) {
            // A failure whose message is exactly TooLargeFileError gets its own error; any other
            // failure is shown as a general attach error.
            if (e.message.equals("TooLargeFileError")) {
                view?.showErrorTooLargeFile()
            } else view?.onAttachError()
        }
    }

    /**
     * Keeps only as many new files as fit under the cap: with 7 attached and 5 picked, the total
     * of 12 is over 10, so the first 3 are kept and the error is shown.
     */
    private fun chekMaxCountFiles(uriList: List<Uri>): List<Uri> {
        var newuriList = uriList
        val totalCount = messageAttachments.size + uriList.size
        if (totalCount> maxAttachmentsSize)
        {
            val newSize = maxAttachmentsSize - messageAttachments.size
            view?.showErrorTooManyFiles()
            newuriList = uriList.subList(0,newSize)
        }
        return newuriList
    }

    private fun addLinkToMessage(link: String) {
        messageAttachments.add(link)
        view?.displayMessageAttachments(messageAttachments,
                messageAttachments.size < maxAttachmentsSize,
                fileNameExtractor)
    }

    fun deleteAttachment(link: String) {
        // Removes only the first equal link.
        messageAttachments.remove(link)
        view?.displayMessageAttachments(messageAttachments,
                messageAttachments.size < maxAttachmentsSize,
                fileNameExtractor)
    }

    /**
     * Once the composite is disposed, RxJava's CompositeDisposable disposes anything added later
     * straight away.
     */
    override fun destroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
