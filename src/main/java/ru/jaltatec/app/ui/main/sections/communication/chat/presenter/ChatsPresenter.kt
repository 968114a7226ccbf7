/*
 * Builds the chats screen list from the cached chats, a contact list and the filter text, and
 * sends the result to whichever ChatsView is attached. Construction connects the dispatcher, asks
 * for close contacts and starts the unread count feed, which runs apart from any view. Each
 * onAttachView drops the view subscriptions and subscribes again for progress, errors and items.
 * Two BehaviorSubjects hold the filter and the all-contacts flag, so a newly attached view gets
 * their current values at once.
 */
package ru.jaltatec.app.ui.main.sections.communication.chat.presenter

import android.view.View
import androidx.lifecycle.Lifecycle
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function4
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.ui.main.sections.communication.chat.view.ChatsView
import ru.jaltatec.app.ui.main.sections.communication.chat.view.ContactNotFoundItem
import ru.jaltatec.app.ui.main.sections.communication.chat.view.LoadAllContactsItem
import ru.jaltatec.app.ui.main.sections.communication.chat.view.NoContactsItem
import ru.jaltatec.app.ui.main.sections.communication.chat.view.adapter.ChatInfoItemClickListener
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.ChatsRemoteRepository
import ru.jaltatec.chat.data.ChatInfoItem
import ru.jaltatec.chat.data.ChatWithMessages
import ru.jaltatec.chat.db.entity.Contact
import ru.jaltatec.chat.main.v2.ChatDispatcher
import ru.jaltatec.chat.main.v2.ChatOperationProgress
import ru.jaltatec.core.INewContentIndicatorsProvider
import ru.jaltatec.core.repository.SettingsRepository

/**
 * The chats list. Chats and contacts come from the chat cache that ChatDispatcher fills; this
 * presenter filters and orders them, reports the unread chats count and opens a chat on click.
 */
class ChatsPresenter(
    private val chatDispatcher: ChatDispatcher,
    private val remoteRepository: ChatsRemoteRepository,
    private val settingsRepository: SettingsRepository,
    private val backgroundScheduler: Scheduler,
    private val mainThreadScheduler: Scheduler,
    private val newContentIndicatorsProvider: INewContentIndicatorsProvider
) : BasePresenter<ChatsView>(), ChatInfoItemClickListener {

    companion object {
        /**
         * The kinds of chat jids, by the part of the jid that names them: group rooms live on the
         * MUC Light host, personal chats are users.
         */
        val chatTypes = listOf("muclight", "user")
    }

    /**
     * Subscriptions that feed the attached view; a newly attached view replaces them.
     */
    private val viewDisposables = CompositeDisposable()

    /**
     * It starts empty, so the first list is unfiltered.
     */
    private val filterSubject = BehaviorSubject.createDefault("")
    /**
     * Only the load-all click sets this, and only to true, so once set the load-all row stays gone
     * for the life of the presenter.
     */
    private val allContactsRequestedSubject = BehaviorSubject.createDefault(false)

    init {
        chatDispatcher.connect()
        chatDispatcher.requestCloseContacts()
        observeUnreadChatsCount()
    }

    override fun onAttachView(view: ChatsView, viewLifecycle: Lifecycle) {
        super.onAttachView(view, viewLifecycle)
        // clear disposes the previous view's subscriptions but leaves the container usable for the
        // new ones.
        viewDisposables.clear()
        observeOperationsProgress()
        observeChatItems()
    }

    private fun observeUnreadChatsCount() {
        // This goes into compositeDisposable, not viewDisposables, so attaching a new view does
        // not restart the unread count.
        compositeDisposable.add(chatDispatcher.getUnreadChatsCount()
            .subscribeOn(backgroundScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe({ newContentIndicatorsProvider.updateChatsCount(it) }, { it.printStackTrace() }))
    }

    private fun observeOperationsProgress() {
        viewDisposables.add(chatDispatcher.operationProgressSubject
            .observeOn(mainThreadScheduler)
            .subscribe({ progress ->
                if (progress is ChatOperationProgress.ContactsLoading) {
                    view?.displayProgress(progress.inProgress)
                }
            }, { view?.showError(it) }))
        viewDisposables.add(chatDispatcher.errorsSubject
            .observeOn(mainThreadScheduler)
            .subscribe({ view?.showError(it) }, { it.printStackTrace() }))
    }

    private fun observeChatItems() {
        // When the flag turns true, switchMap drops the close contacts query and subscribes to all
        // contacts.
        val contacts = allContactsRequestedSubject.toFlowable(BackpressureStrategy.LATEST)
            .switchMap { all ->
                if (all) chatDispatcher.chatCache.getAllContacts() else chatDispatcher.chatCache.getCloseContacts()
            }
        // combineLatest emits only after each source has emitted once. The subjects emit at once,
        // so the first list waits for both database queries. The flag also arrives on its own, so
        // one emission can pair the new flag with the previous contact list until the switched
        // query delivers.
        viewDisposables.add(Flowable.combineLatest(
            chatDispatcher.chatCache.getChatsWithMessages(),
            contacts,
            filterSubject.toFlowable(BackpressureStrategy.LATEST),
            allContactsRequestedSubject.toFlowable(BackpressureStrategy.LATEST),
            Function4<List<ChatWithMessages>, List<Contact>, String, Boolean, List<ChatInfoItem>> { chats, contactList, filter, all ->
                buildItems(chats, contactList, filter, all)
            })
            .subscribeOn(backgroundScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe({ view?.showChatItems(it, settingsRepository.trustedHosts) }, { view?.showError(it) }))
    }

    /**
     * Chats come first, newest last message first; then the contacts that have no chat yet, by
     * name. While only close contacts are shown, the load-all row follows them.
     */
    private fun buildItems(
        chats: List<ChatWithMessages>,
        contacts: List<Contact>,
        filter: String,
        allContactsRequested: Boolean
    ): List<ChatInfoItem> {
        // The user's own jid is dropped from both chats and contacts.
        val myJid = chatDispatcher.username
        val query = filter.trim()
        // A chat without a last message sorts as time 0, so it comes after every chat that has
        // one.
        val filteredChats = chats
            .filter { it.chat.jid != myJid && it.chat.name.matches(query) }
            .sortedByDescending { it.lastMessage?.message?.createdDateTime ?: 0L }
        // Only chats that passed the filter count here, so a contact whose chat was filtered out
        // by name can still show up as a contact.
        val chatJids = filteredChats.map { it.chat.jid }.toSet()
        val filteredContacts = contacts
            .filter { it.jid != myJid && it.jid !in chatJids && it.name.matches(query) }
            .sortedBy { it.name ?: "" }

        val items = mutableListOf<ChatInfoItem>()
        items.addAll(filteredChats)
        items.addAll(filteredContacts)
        // Example: with no matches, a filter of spaces trims to empty and gives NoContactsItem,
        // while "ann" gives ContactNotFoundItem. Either is followed by LoadAllContactsItem while
        // only close contacts are shown.
        if (items.isEmpty()) {
            items.add(if (query.isEmpty()) NoContactsItem else ContactNotFoundItem)
        }
        if (!allContactsRequested) {
            items.add(LoadAllContactsItem)
        }
        return items
    }

    /**
     * An empty query matches everything, null names included; otherwise a null name never matches.
     */
    private fun String?.matches(query: String): Boolean =
        query.isEmpty() || this?.contains(query, ignoreCase = true) == true

    override fun destroy() {
        // viewDisposables is separate from compositeDisposable, so it is cleared here.
        viewDisposables.clear()
        super.destroy()
    }

    fun onFilterChanged(text: String) {
        filterSubject.onNext(text)
    }

    fun refresh() {
        chatDispatcher.refreshChats()
        // This reloads the contact set the list is showing, so a refresh does not narrow all
        // contacts back to close ones.
        if (allContactsRequestedSubject.value == true) {
            chatDispatcher.requestAllContacts()
        } else {
            chatDispatcher.requestCloseContacts()
        }
    }

    override fun chatClick(view: View, chat: ChatWithMessages) {
        this.view?.showChatDetails(chat.chat.jid)
    }

    override fun contactClick(view: View, contact: Contact) {
        this.view?.showChatDetails(contact.jid)
    }

    override fun onLoadAllContactsClick(view: View) {
        // The flag is set first so the item stream switches to all contacts before the load
        // request fills them in.
        allContactsRequestedSubject.onNext(true)
        chatDispatcher.requestAllContacts()
    }
}
