/*
 * Builds the member list for one chat screen and can make the user leave a group chat. It combines
 * the cached members stream with a show-all flag, then sorts, filters and trims the members before
 * passing them to the view. handleIntent must be called first: it stores the JIDs, requests missed
 * members and starts the member and chat-info subscriptions. When chat info arrives, the flag is
 * emitted again so the list is rebuilt with the current class teacher.
 */
package ru.jaltatec.app.ui.main.sections.communication.members.presenter

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.ui.main.sections.communication.members.view.ChatMembersView
import ru.jaltatec.app.ui.main.sections.communication.members.view.MembersFragmentArgs
import ru.jaltatec.app.ui.main.sections.communication.members.view.adapter.data.MemberItem
import ru.jaltatec.app.ui.main.sections.communication.members.view.adapter.data.MemberItem.MemberItemImpl
import ru.jaltatec.app.ui.main.sections.communication.members.view.adapter.data.MemberItem.NoMembersItem
import ru.jaltatec.app.ui.main.sections.communication.members.view.adapter.data.MemberItem.ShowAllItem
import ru.jaltatec.chat.data.ChatInfo
import ru.jaltatec.chat.data.ContactWithPresence
import ru.jaltatec.chat.db.entity.Chat
import ru.jaltatec.chat.db.entity.Contact
import ru.jaltatec.chat.main.v2.ChatDispatcher

class ChatMembersPresenter(
    private val chatDispatcher: ChatDispatcher,
    private val backgroundScheduler: Scheduler,
    private val mainThreadScheduler: Scheduler
) : BasePresenter<ChatMembersView>() {

    private var chatInfo: ChatInfo? = null
    /**
     * Holds the show-all flag; combineLatest needs a value from it before it can emit a member
     * list.
     */
    private val refreshSubject = BehaviorSubject.create<Boolean>()
    private var myJid: String = ""
    private var chatJid: String = ""

    private val previewMembersCount = 10

    init {
        chatDispatcher.connect()
        // Seeding false lets members appear before showAllMembers is ever called.
        refreshSubject.onNext(false)
    }

    fun handleIntent(args: MembersFragmentArgs) {
        myJid = args.myJid
        chatJid = args.chatJid

        chatDispatcher.loadMissedChatMembers(chatJid)

        observeChatMembers(chatJid)
        observeChatInfo(chatJid)
    }

    private fun observeChatMembers(chatJid: String) {
        compositeDisposable.add(Flowable.combineLatest(
            listOf(
                chatDispatcher.chatCache.getChatMembersWithPresence(chatJid),
                refreshSubject.toFlowable(BackpressureStrategy.LATEST)
            )
        ) { res -> res[0] as List<ContactWithPresence> to res[1] as Boolean }
            .subscribeOn(backgroundScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe(
                { handleMembersResponse(it) },
                { view?.showError(it) }
            ))
    }

    private fun observeChatInfo(chatJid: String) {
        compositeDisposable.add(
            chatDispatcher.chatCache.getChatInfo(chatJid)
            .observeOn(mainThreadScheduler)
            .map {
                // Once a group chat is known, only another Chat may replace it
                when {
                    chatInfo == null || chatInfo is Contact -> chatInfo = it
                    it is Chat -> chatInfo = it
                }

                // Returns the kept value, which may be an earlier Chat rather than the item just
                // emitted.
                return@map chatInfo
            }
            .subscribeOn(backgroundScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe({
                view?.displayProgress(false)
                view?.displayChatInfo(it)
                // Emitting the current flag again makes combineLatest rerun handleMembersResponse,
                // so markClassTeacher sees the new classTeacher.
                refreshSubject.onNext(refreshSubject.value ?: false)
            }, { view?.showError(it) }))
    }

    private fun handleMembersResponse(data: Pair<List<ContactWithPresence>, Boolean>) = with(data) {
        // Changes the shared contact objects in place before sorting, because the sort key reads
        // isClassTeacher.
        markClassTeacher(first)
        // False sorts before true, so the class teacher comes first and the rest follow by name;
        // only jids starting with "user", in any case, are kept.
        val listWithTypes = first.sortedWith(compareBy({ !it.contact.isClassTeacher }, { it.contact.name }))
            .filter { it.contact.jid.startsWith("user", ignoreCase = true) }
            .run {
                // Marks the user's own entry by the dispatcher's username, not by the myJid taken
                // from the args.
                val myJid = chatDispatcher.username
                map { MemberItemImpl(it, it.contact.jid == myJid) as MemberItem }
            }
            .toMutableList()

        // With 15 members and the flag false, the view gets the first 10 members plus
        // ShowAllItem(5). With 10 or fewer members, or after showAllMembers, it gets the whole
        // list, and an empty list becomes a single NoMembersItem.
        if (!second && listWithTypes.size > previewMembersCount) {
            with(listWithTypes) {
                val viewableItems = take(previewMembersCount).toMutableList()
                viewableItems.add(ShowAllItem(size - previewMembersCount))
                return@with viewableItems
            }
        } else {
            with(listWithTypes) {
                if (isEmpty()) {
                    add(NoMembersItem)
                }
                return@with this
            }
        }.let { view?.showContacts(it) }
    }

    private fun markClassTeacher(list: List<ContactWithPresence>) {
        list.forEach {
            // Every contact is reassigned, so a changed teacher clears the old mark; while
            // chatInfo is null, no contact is marked.
            it.contact.isClassTeacher = it.contact.jid == chatInfo?.classTeacher
        }
    }

    fun showAllMembers() {
        // Sends true, so the combined stream rebuilds the full list; no shown call sets the flag
        // back to false.
        refreshSubject.onNext(true)
    }

    fun leaveGroupChat() {
        // Until chat info has arrived, chatInfo is null and the error branch runs.
        if (chatInfo?.isGroupChat == true) {
            val chatJid = chatInfo?.jid ?: ""

            compositeDisposable.add(
                chatDispatcher.leaveGroupChat(chatJid)
                    .subscribeOn(backgroundScheduler)
                    .observeOn(mainThreadScheduler)
                    .doOnSubscribe { view?.displayProgress(true) }
                    .doFinally { view?.displayProgress(false) }
                    .subscribe({
                        view?.closeSelfAndChatDetailsScreen()
                    }, {
                        view?.showError(it)
                    })
            )
        } else {
            view?.showError(Exception("Personal chat can't be left"))
        }
    }
}
