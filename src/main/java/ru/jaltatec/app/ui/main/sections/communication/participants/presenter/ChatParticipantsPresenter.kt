/*
 * Loads a chat's participants into a FeedAdapter for a ChatParticipantsView. requestParticipants
 * stores the chat and shows its info. It then reads the access token and fetches the participants
 * on the io scheduler, retrying through retryManager, and delivers the result on the main thread
 * with the progress indicator toggled around the call. The list is sorted and diffed against the
 * adapter's current items so that only changed rows update.
 */
package ru.jaltatec.app.ui.main.sections.communication.participants.presenter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.app.core.fragments.NetworkingPresenter
import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.models.Role
import ru.jaltatec.app.core.networking.responses.ChatInfo
import ru.jaltatec.app.core.networking.responses.ChatParticipantsResponse
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.core.view.FeedItemDiffCallback
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.ChatDetailsRemoteRepository
import ru.jaltatec.app.ui.main.sections.communication.participants.view.ChatParticipantsView
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.adapters.FeedAdapter

class ChatParticipantsPresenter(
    view: ChatParticipantsView,
    val repository: ChatDetailsRemoteRepository
) :
    NetworkingPresenter(view), FeedItemClickListener {

    /**
     * Nullable so that destroy can detach it; every callback goes through ?. and is silently
     * skipped afterwards.
     */
    var view: ChatParticipantsView? = view
    val adapter = FeedAdapter(emptyList(), true, this)
    lateinit var currentChatInfo: ChatInfo

    override fun onAttachView(view: CoreView?) {
        if (view is ChatParticipantsView) {
            this.view = view
        }
    }

    override fun feedItemClick(feedItem: FeedItem?, view: View?, pos: Int?) {
    }

    fun requestParticipants(chatInfo: ChatInfo) {

        currentChatInfo = chatInfo

        view?.dispalyChatInfo(currentChatInfo)

        // Falls back to user id 0 when no user context is stored.
        val userId = Storage.userContext?.info?.userId ?: 0L

        // fromCallable reads Storage.accessToken at subscription time, so every resubscription
        // triggered by retryWhen picks up the current token.
        compositeDisposable.add(Single.fromCallable {
            Storage.accessToken
        }.flatMap {
            // A null eventKey throws here and travels down the chain as an error.
            repository.getParticipants(it, userId, currentChatInfo.eventKey!!)
        }.subscribeOn(Schedulers.io())
            .retryWhen { it.flatMap { throwable -> retryManager.observeRetry(throwable) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.displayProgress(true) }
            .doFinally { view?.displayProgress(false) }
            .subscribe({
                handlePartiсipantsResponse(it)
            }, {
                handleErrResponse(it)
            })
        )
    }

    private fun handlePartiсipantsResponse(it: ChatParticipantsResponse) {
        // Teachers get the key "", so they sort ahead of everyone else; for example, a teacher
        // comes before a student whose short name starts with "A".
        val participants =
            it.participants?.sortedBy { if (it.userRole == Role.Teacher.name) "" else it.getShortUserName("") }
        val diffResult =
            DiffUtil.calculateDiff(FeedItemDiffCallback(adapter.items, participants))
        // The diff is computed against the old items first, and the new list is set before the
        // updates are dispatched, so the adapter already holds it when the notifications fire.
        adapter.setItems(participants)
        diffResult.dispatchUpdatesTo(adapter)
    }

    private fun handleErrResponse(it: Throwable) {
        it.printStackTrace()
    }

    override fun destroy() {
        super.destroy()
        view = null
    }
}
