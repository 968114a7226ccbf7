/*
 * Loads the user's chat list, turns it into titled sections for a feed adapter, and keeps it
 * current by polling for chat updates. On construction it requests chats, and the response is
 * filtered, grouped by type, flattened with section titles and diffed into the adapter. It then
 * starts a repeating poll over the group chats' event keys. Non-empty update results fetch fresh
 * last messages, which are merged into the adapter rows, and they also reload the list when an
 * unknown chat appears. The adapter's item list is the shared state read by clicks, EventBus
 * additions and onStart. onPause stops the poll, onStart restarts it, and destroy unregisters from
 * EventBus.
 */
package ru.jaltatec.app.ui.main.sections.communication.chats.presenter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.DiffUtil

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ru.jaltatec.app.R
import ru.jaltatec.app.core.eventBus.ChangeChatEvent
import ru.jaltatec.app.core.fragments.NetworkingPresenter
import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.responses.ChatInfo
import ru.jaltatec.app.core.networking.responses.ChatsLastMessagesResponse
import ru.jaltatec.app.core.networking.responses.ChatsResponse
import ru.jaltatec.app.core.networking.responses.UpdateInfo
import ru.jaltatec.app.core.networking.responses.UpdatedChatsResponse
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.core.view.FeedItemDiffCallback
import ru.jaltatec.app.ui.main.sections.communication.chats.repository.ChatsRemoteRepository
import ru.jaltatec.app.ui.main.sections.communication.chats.view.ChatsView
import ru.jaltatec.app.ui.main.sections.communication.view.adapter.ChatGroupTitle
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.adapters.FeedAdapter

class ChatsPresenter(var view: ChatsView, private val remoteRepository: ChatsRemoteRepository) :
    NetworkingPresenter(view),
    FeedItemClickListener {

    /**
     * Holds only the current polling subscription, kept apart from other requests so a restart can
     * dispose just the poll.
     */
    var updatesDisposable: Disposable? = null
    /**
     * The adapter's items are the presenter's record of which chats are shown; later lookups by
     * eventKey search this list.
     */
    val adapter = FeedAdapter(mutableListOf(), true, this)
    /**
     * Seconds to wait between polls. The repeatWhen lambda reads it on every completion, so a
     * change affects the next wait without resubscribing.
     */
    private var polingDelay = 2L

    /**
     * Chats are requested as soon as the presenter is built, before any view is attached. The
     * EventBus registration is undone in destroy.
     */
    init {
        requestChats()
        EventBus.getDefault().register(this)
    }

    override fun onAttachView(view: CoreView?) {
        if (view is ChatsView) {
            this.view = view
        }
        // The retry manager's context is updated even when the view is not a ChatsView, and it
        // becomes null when the view is null.
        retryManager.context = view?.context
    }

    /**
     * The token is read inside fromCallable, so every subscription and every retry uses the token
     * stored at that moment. Errors resubscribe whenever retryManager emits, and reach showError
     * only if it signals an error.
     */
    fun requestChats() {
        compositeDisposable.add(
            Single.fromCallable { Storage.accessToken }
                .flatMap {
                    remoteRepository.getChats(it, Storage.userId)
                }
                .subscribeOn(Schedulers.io())
                .retryWhen { errors -> errors.flatMap { retryManager.observeRetry(it) } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayProgress(true) }
                .doFinally { view?.displayProgress(false) }
                .subscribe(
                    { handleChatsResponse(it) },
                    { view?.showError(it) }
                )
        )
    }

    private fun handleChatsResponse(response: ChatsResponse) {
        val currentUserId = Storage.userContext.info?.userId

        response.chatsInfo?.forEach {
            it.setGroupsByExistsGroupId(response.groups)

            if (it.lastMessage?.isViewed == false && it.lastMessage?.authorId == currentUserId) {
                view?.context?.let { context -> it.sendViewEventBroadcast(context) }
                it.lastMessage?.isViewed = true
            }
        }


        // Chats with no last message are dropped unless they are group chats, so empty groups
        // still show but empty personal chats do not.
        val filteredChats =
            response.chatsInfo?.filterNot { it.lastMessage == null && it.type != ChatInfo.Type.Group.name }
        val groupedChats = groupChatsByType(filteredChats)
        updateChatsList(flattenChatGroups(groupedChats, view?.context))

        view?.showUnviewedChatsCount(response.chatsInfo?.filter { it.lastMessage?.isViewed == false })
        // Only group chats are polled here.
        val groupChats = response.chatsInfo?.filter { it.type == ChatInfo.Type.Group.name }

        restartPolling(
            groupChats
        )
    }

    private fun restartPolling(groupChats: List<ChatInfo>?) {
        // A null or empty list returns without touching an existing poll, which keeps running.
        if (!groupChats.isNullOrEmpty()) {
            val keys = mutableListOf<String>()
            groupChats.forEach {
                keys.add(it.eventKey)
            }

            // The previous poll is disposed and removed first, so at most one poll runs and the
            // composite does not collect old subscriptions.
            updatesDisposable?.let {
                if (!it.isDisposed) {
                    it.dispose()
                }
                compositeDisposable.remove(it)
            }

            // Each success completes the Single, waits polingDelay seconds and then resubscribes
            // with a fresh token.
            updatesDisposable = Single.fromCallable { Storage.accessToken }
                .flatMap {
                    remoteRepository.getUpdates(it, Storage.userId, keys)
                }
                .subscribeOn(Schedulers.io())
                .retryWhen { errors -> errors.flatMap { retryManager.observeRetry(it) } }
                .repeatWhen { completed -> completed.flatMap { Flowable.timer(polingDelay, TimeUnit.SECONDS) } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleChatsUpdates(it) },
                    {

                        handleChatsError(it)
                    }
                )

            compositeDisposable.add(updatesDisposable!!)
        }
    }

    /**
     * Polling restarts with the group chats currently in the adapter. If there are none, polling
     * stays stopped.
     */
    private fun handleChatsError(it: Throwable) {
        it.printStackTrace()
        val groupItems = adapter.items
            ?.filterIsInstance<ChatInfo>()
            ?.filter { it.type == ChatInfo.Type.Group.name }

        restartPolling(groupItems)
    }


    /**
     * Last messages are fetched for the response's eventKeys, not for the keys inside
     * updatedChats.
     */
    private fun handleChatsUpdates(response: UpdatedChatsResponse) {
        response.updatedChats
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                requestLastMessagesForChats(response.eventKeys)
                checkStartedChats(it)
            }
    }

    /**
     * If any updated key is missing from the adapter, the whole list is reloaded once; the return
     * leaves the function, ending the loop. When the adapter has no chats, nothing is reloaded.
     */
    private fun checkStartedChats(updatedChats: List<UpdateInfo>) {
        updatedChats.forEach {
            adapter.items
                ?.filterIsInstance<ChatInfo>()
                ?.takeIf { it.isNotEmpty() }
                ?.let { items ->
                    /*Если чат не найден*/
                    val chatExists =
                        items.find { chatItem ->
                            chatItem.eventKey == it.eventKey
                        }

                    if (chatExists == null) {
                        requestChats()
                        return
                    }
                }
        }
    }

    /**
     * Follows the same token and retry pattern as requestChats, but shows no progress indicator.
     */
    private fun requestLastMessagesForChats(eventKeys: List<String>?) {
        compositeDisposable.add(
            Single.fromCallable { Storage.accessToken }
                .flatMap {
                    remoteRepository.getLastMessages(it, Storage.userId, eventKeys)
                }
                .subscribeOn(Schedulers.io())
                .retryWhen { errors -> errors.flatMap { retryManager.observeRetry(it) } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleChatsLastMessagesResponse(it) },
                    { view?.showError(it) }
                )
        )
    }

    private fun handleChatsLastMessagesResponse(response: ChatsLastMessagesResponse) {
        var hasChanges = false
        response.chats?.forEach { updateInfo ->
            updateInfo.messagesUsers?.let {
                // The message's author is replaced with messagesUsers whenever it is present.
                updateInfo.lastMessage?.messageAuthor = it
            }

            /*Если обновление для текущего чата, то обновим блок последнего сообщения*/
            val chatItem = adapter.items
                ?.filterIsInstance<ChatInfo>()
                ?.firstOrNull { it.eventKey == updateInfo.eventKey }
            /*Если идентификаторы различаются, то сбросим частоту обновлений*/
            if (chatItem != null && chatItem.lastMessage?.id != updateInfo.lastMessage?.id) {
                hasChanges = true
                polingDelay = 2L
                // The adapter row's own object is changed, so indexOf finds the same instance and
                // only that row is redrawn.
                chatItem.lastMessage = updateInfo.lastMessage

                adapter.items?.let { items ->
                    val index = items.indexOf(chatItem)
                    adapter.notifyItemChanged(index)
                }

                view?.showUnviewedChatsCount(adapter.items?.filterIsInstance<ChatInfo>()
                    ?.filter { it.lastMessage?.isViewed == false })
            }

        }
        // Each poll without changes doubles the delay while it is under 30: 2, 4, 8, 16, then 32,
        // where it stops. Any change resets it to 2.
        if (!hasChanges && polingDelay < 30) {                                   /*В противном случае постепенно увеличиваем интервал опроса*/
            polingDelay *= 2
        }
    }

    /**
     * Sorting by type before insertion into the insertion-ordered map puts the sections in
     * alphabetical order of type name. A null input gives null.
     */
    private fun groupChatsByType(chats: List<ChatInfo>?): Map<String, MutableList<ChatInfo>>? {
        return chats?.let { list ->
            val groupedItems = mutableMapOf<String, MutableList<ChatInfo>>()
            list.sortedBy { it.type }.forEach {
                groupedItems.getOrPut(it.type) { mutableListOf() }.add(it)
            }

            groupedItems
        }
    }

    private fun flattenChatGroups(
        chatGroups: Map<String, List<ChatInfo>>?,
        context: Context?
    ): MutableList<FeedItem> {
        val mutableItems = mutableListOf<FeedItem>()
        // A title row is added only when a context exists, and unknown types get an empty title.
        chatGroups?.forEach { (type, items) ->
            context?.let {
                val title = when (type) {
                    ChatInfo.Type.Group.name -> it.getString(R.string.groups)
                    ChatInfo.Type.Personal.name -> it.getString(R.string.dialogs)
                    else -> ""
                }
                mutableItems.add(ChatGroupTitle(title))
            }
            // b is compared to a, so the newest message comes first; a missing date counts as 0
            // and sorts last. For example, dates 9 and 5 give 9 first.
            mutableItems.addAll(items.sortedWith(Comparator { a, b ->
                /*Вернём последнее сообщение сверху*/
                val aValue = b.lastMessage?.createdDateTime ?: 0L
                val bValue = a.lastMessage?.createdDateTime ?: 0L
                aValue.compareTo(bValue)
            }))
        }

        return mutableItems
    }

    private fun updateChatsList(chats: MutableList<FeedItem>?) {
        // When the list is empty, the no-data state is shown and the adapter's items stay as they
        // were.
        if (chats?.isEmpty() == true)
            view?.displayNoData(true)
        else {
            calcAndDispatchDiff(chats, adapter.items)
            view?.displayContent(true)
        }
    }

    private fun calcAndDispatchDiff(
        newList: MutableList<FeedItem>?,
        oldList: MutableList<FeedItem>?
    ) {
        // The diff is computed against the old list before it is replaced. The items are then
        // swapped before dispatch so the rebound rows read the new list.
        val diffResult = DiffUtil.calculateDiff(FeedItemDiffCallback(oldList, newList))
        adapter.items = newList
        diffResult.dispatchUpdatesTo(adapter)
    }

    override fun feedItemClick(feedItem: FeedItem, view: View?, pos: Int?) {
        // Clicks on title rows are ignored.
        if (feedItem is ChatInfo) {
            markChatAsViewed(feedItem)
            this.view?.showUnviewedChatsCount(adapter.items?.filterIsInstance<ChatInfo>()
                ?.filter { it.lastMessage?.isViewed == false })

            this.view?.context?.let { feedItem.sendViewEventBroadcast(it) }
            this.view?.showChatDetails(feedItem)
        }
    }

    fun markChatAsViewed(chatInfo: ChatInfo) {
        adapter.items?.filterIsInstance<ChatInfo>()
            ?.find { it.eventKey == chatInfo.eventKey }
            ?.let {
                it.lastMessage?.isViewed = true
                adapter.items?.let { items ->
                    val index = items.indexOf(it)
                    adapter.notifyItemChanged(index)
                }

                this.view?.showUnviewedChatsCount(adapter.items?.filterIsInstance<ChatInfo>()
                    ?.filter { it.lastMessage?.isViewed == false })
            }

        chatInfo.lastMessage?.isViewed = true
    }

    /**
     * MAIN_ORDERED delivery runs the handler on the main thread, where the adapter is changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onChangeChatEvent(event: ChangeChatEvent) {
        event.chatInfo.apply {
            showAsContact = false
            addChat(this)
        }
    }

    /**
     * Only the poll is stopped here; other requests keep running, and onStart restarts polling.
     */
    fun onPause() {
        updatesDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    fun onStart() {
        // Every chat in the adapter is passed here, so after a restart the poll also covers
        // personal chats.
        restartPolling(adapter.items?.filterIsInstance<ChatInfo>())
    }

    private fun addChat(chatInfo: ChatInfo) {
        // The list is rebuilt from the adapter's chats without title rows, then regrouped, so
        // titles are generated again.
        val newChats = adapter.items
            ?.filterIsInstance<ChatInfo>()
            ?.filterNot { it.lastMessage == null && it.type != ChatInfo.Type.Group.name }?.toMutableList()

        /*Проверим, если такой элемент уже существует в списке, удалим его*/
        val oldItem = newChats?.firstOrNull { it.eventKey == chatInfo.eventKey }
        if (oldItem != null) {
            newChats?.remove(oldItem)
        }

        /*Добавим контакт*/
        newChats?.add(chatInfo)

        val groupedChats = groupChatsByType(newChats)
        updateChatsList(flattenChatGroups(groupedChats, view?.context))
    }

    override fun destroy() {
        super.destroy()
        // Unregistering after super.destroy stops further ChangeChatEvent deliveries to this
        // presenter.
        EventBus.getDefault().unregister(this)
    }

}
