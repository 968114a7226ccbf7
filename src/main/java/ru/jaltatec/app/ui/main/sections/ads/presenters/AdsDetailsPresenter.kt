/*
 * Presenter for a single ad's details screen. It reads the ad from the launching intent, reports
 * it as viewed, and loads its comments in pages. Two-level comment threads are flattened into one
 * list, which the adapter reads through commentsList; a placeholder row marks replies that are
 * still unloaded. Every request goes through compositeDisposable, retries through retryManager,
 * runs on the io scheduler and, apart from the viewed report, delivers results on the main thread.
 * handleIntent must run first, because currentAds is lateinit and every request reads it.
 */
package ru.jaltatec.app.ui.main.sections.ads.presenters

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ru.jaltatec.app.R
import ru.jaltatec.app.core.account.AccountUtils
import ru.jaltatec.app.core.fragments.NetworkingPresenter
import ru.jaltatec.app.core.networking.responses.Ads
import ru.jaltatec.app.core.networking.responses.AdsCommentsResponse
import ru.jaltatec.app.core.networking.responses.AdsIndicatorModel
import ru.jaltatec.app.core.networking.responses.AdsIndicatorsModel
import ru.jaltatec.app.core.networking.responses.Comment
import ru.jaltatec.app.core.networking.responses.CommentUser
import ru.jaltatec.app.core.networking.responses.SendMessageResponse
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.sections.ads.repositories.RemoteAdsRepository
import ru.jaltatec.app.ui.main.sections.ads.views.AdsDetailsView
import ru.jaltatec.app.ui.main.sections.ads.views.adapters.AdsCommentsRecyclerViewAdapter

class AdsDetailsPresenter(val view: AdsDetailsView,
                          private val repository: RemoteAdsRepository
) : NetworkingPresenter(view), AdsCommentsRecyclerViewAdapter.CommentClickListener {

    @Inject
    lateinit var accountManager: AccountManager
    /**
     * Set only by handleIntent; any load or send before that throws.
     */
    private lateinit var currentAds: Ads
    /**
     * Cursor for primary pages, taken from the first comment of the latest page. While it is null,
     * toString() sends the text "null".
     */
    private var lastLoadedCommentId: Long? = null
    /**
     * The first page asks for 4 comments. showContent raises this to 25 after the first
     * well-formed response, and reloadComments sets it back to 4.
     */
    private var limit = 4
    /**
     * Flat display list: top-level comments have level 1, replies have level 2, and placeholder
     * rows carry only parentCommentId and lastID.
     */
    private val comments = mutableListOf<Comment>()
    var account: Account? = null

    val commentsList: List<Comment>
        get() = comments

    init {
        DnevnikApp.dnevnikAppComponent.inject(this)

        account = AccountUtils.getStoredAccount(view.currentContext)
    }

    fun handleIntent(intent: Intent) {

        intent.hasExtra("Ads")
        // The intent must carry a serializable Ads under "Ads", or this cast fails.
        currentAds = intent.getSerializableExtra("Ads") as Ads
        view.showAds(currentAds)
        markAsReaded(currentAds)
        loadMorePrimaryComments(false)
    }

    /**
     * Example: A with replies [r1, r2] and hasPrevious set gives A, placeholder(parent=A.id,
     * lastID=r2.id), r1, r2. A deleted A gives only its own row. Every source comment must have a
     * non-null comments list.
     */
    private fun flattenComments(sourceComments: List<Comment>): List<Comment> {

        val displayComments = mutableListOf<Comment>()

        sourceComments.forEach {

            it.level = 1
            displayComments.add(it)

            // placeholder row that loads the rest of the replies
            if (it.comments!!.isNotEmpty() && it.hasPrevious && !it.isDeleted) {
                // The placeholder's lastID is the cursor that showPrewClick later passes to the
                // reply request.
                displayComments.add(Comment(parentCommentId = it.id, lastID = it.comments!!.last().id))
            }

            if (!it.isDeleted) {
                it.comments!!.forEach {
                    it.level = 2
                }
                displayComments.addAll(it.comments!!)
            }
        }

        return displayComments
    }

    private fun handleSendCommentError(throwable: Throwable) {

        throwable.printStackTrace()

        view.showSendingError(R.string.sending_comment_error)
    }

    /**
     * A sent comment is appended at the end as a top-level row, with its author taken from the
     * response's participants, and the list scrolls to it.
     */
    private fun handleSendCommentResponse(response: SendMessageResponse) {
        if (response.hasError()) {
            view.showSendingError(R.string.unknown_error)
        } else if (response.comment != null) {
            response.comment!!.level = 1
            setCommentAuthor(mutableListOf(response.comment!!), response.participants as MutableList<CommentUser>)
            comments.add(response.comment!!)
            view.clearInput()
            view.showAdsComments()
            view.hideKeyboard()
            view.scrollToLastMessage(comments.indexOf(response.comment!!))
        }
    }

    override fun showPrewClick(holder: RecyclerView.ViewHolder, comment: Comment) {

        loadMoreSecondaryComments(comment.parentCommentId, comment.lastID, holder)
    }

    override fun commentClick(comment: Comment, itemView: View) {

    }

    /**
     * position is the placeholder's index, and replies go right after it. If hasPrevious is true,
     * the placeholder's cursor moves to the last new reply. If false, the placeholder is removed,
     * so replies at 4 and 5 shift to 3 and 4. If null, it stays unchanged.
     */
    private fun insertComments(response: AdsCommentsResponse?, position: Int) {

        if (response?.comments?.isNotEmpty() == true) {
            setCommentAuthor(response.comments as MutableList<Comment>, response.participants as MutableList<CommentUser>)
            response.comments!!.forEach {
                it.level = 2
            }
            comments.addAll(position + 1, response.comments!!)
            if (response.hasPrevious == true) {
                comments[position].lastID = response.comments!!.last().id
            } else if (response.hasPrevious == false) {
                comments.removeAt(position)
            }
            view.showAdsComments()
        }
    }

    /**
     * Fetches up to 25 more replies of one parent, older than lastId, and shows progress on the
     * placeholder's holder.
     */
    private fun loadMoreSecondaryComments(parentCommentId: Long, lastId: Long, holder: RecyclerView.ViewHolder) {

        compositeDisposable.add(Single.fromCallable { Storage.accessToken }
                .flatMap { repository.getCommentCommentsList(it, currentAds.eventKey!!, parentCommentId, lastId, 25) }
                .retryWhen { errors -> errors.flatMap { retryManager.observeRetry(it) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.showPreviousLoadingProgress(holder)
                }
                .doFinally {
                    view.hidePreviousLoadingProgress(holder)
                }
                .subscribe({
                    // The placeholder row is looked up when the reply arrives, so rows added in the
                    // meantime do not misplace the inserted replies.
                    val response = it
                    // If no row matches any more, for instance because a reload replaced the list,
                    // the reply page is dropped.
                    val position = comments.indexOfFirst { it.parentCommentId == parentCommentId && it.lastID == lastId }
                    if (position >= 0) {
                        insertComments(response, position)
                    }
                }, {
                    view.showLoadingErr(it)
                }))
    }
    /**
     * Runs without observing on the main thread and without touching the view; failures are only
     * printed. With no selected person it sends personId 0. ads.id and eventKeyForRead must be
     * non-null.
     */
    private fun markAsReaded(ads: Ads) {
        compositeDisposable.add(repository
                .markAdsAsViewed(Storage.accessToken, Storage.selectedPerson?.personId ?: 0, AdsIndicatorsModel(eventKeys = arrayOf(AdsIndicatorModel(ads.id!!, ads.eventKeyForRead!!, ads.type))))
                .subscribeOn(Schedulers.io())
                .doOnSuccess {
                }
                .subscribe({}, {
                    it.printStackTrace()
                }))
    }
    /**
     * The reload flag is handed to showContent, which then clears the old rows before adding the
     * new page.
     */
    fun loadMorePrimaryComments(reload: Boolean) {
        compositeDisposable.add(Single.fromCallable { Storage.accessToken }
                .flatMap { repository.getAdsCommentsList(it, currentAds.eventKey!!, lastLoadedCommentId.toString(), limit) }
                .retryWhen { errors -> errors.flatMap { retryManager.observeRetry(it) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.showLoadingProgress()
                }
                .doFinally {
                    view.hideLoadingProgress()
                }
                .subscribe({
                    showContent(it, reload)
                }, {
                    view.showLoadingErr(it)
                }))
    }

    /**
     * Resetting the cursor and limit makes the next request fetch the first 4-comment page again.
     */
    fun reloadComments() {
        lastLoadedCommentId = null
        limit = 4
        loadMorePrimaryComments(true)
    }

    /**
     * Only an empty string is rejected locally; whitespace still goes to the server. eventUrl,
     * eventSign and eventKey must be non-null.
     */
    fun sendComment(message: String) {

        if (message.isNotEmpty()) {
            compositeDisposable.add(Single.fromCallable { Storage.accessToken }
                    .flatMap { repository.addComment(it, message, eventUrl = currentAds.eventUrl!!, eventSign = currentAds.eventSign!!, eventKey = currentAds.eventKey!!) }
                    .retryWhen { errors -> errors.flatMap { retryManager.observeRetry(it) } }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        view.showSendingProgress()
                    }
                    .doFinally {
                        view.hideSendingProgress()
                    }
                    .subscribe({
                        handleSendCommentResponse(it)
                    }, {
                        handleSendCommentError(it)
                    }))
        } else {
            view.showError(Throwable(view.context.getString(R.string.message_cant_be_empty)))
        }
    }

    /**
     * Each comment and each direct reply gets the participant whose non-null id equals its
     * authorID. If several participants share an id, the later one wins. The cost is participants
     * times comments.
     */
    private fun setCommentAuthor(comments: List<Comment>, participants: List<CommentUser>) {

        for (participant in participants) {

            for (comment in comments) {

                if (participant.id != null && participant.id == comment.authorID) {
                    comment.author = participant
                }
                if (comment.comments != null) {
                    for (secondLevelComment in comment.comments!!) {
                        if (participant.id != null && participant.id == secondLevelComment.authorID) {
                            secondLevelComment.author = participant
                        }
                    }
                }
            }
        }
    }

    /**
     * A response missing comments or participants shows an error and the empty state, and leaves
     * the list untouched.
     */
    private fun showContent(commentsResponse: AdsCommentsResponse, reload: Boolean) {

        if (commentsResponse.comments != null && commentsResponse.participants != null) {
            limit = 25
            if (commentsResponse.comments!!.isNotEmpty()) {
                // The first comment's id becomes the cursor for the next call to
                // loadMorePrimaryComments.
                lastLoadedCommentId = commentsResponse.comments!!.first().id
            }
            // Authors are set before flattening, so replies keep the authors assigned here.
            setCommentAuthor(commentsResponse.comments as MutableList<Comment>, commentsResponse.participants as MutableList<CommentUser>)
            if (commentsResponse.hasPrevious == true) {
                view.showLoadMore()
            } else {
                view.hideLoadMore()
            }
            // The list is cleared only when the new page is non-empty, so a reload that returns
            // nothing keeps the old rows.
            if (commentsResponse.comments!!.isNotEmpty()) {
                if (reload) {
                    comments.clear()
                }
                // Each page is inserted at index 0, ahead of the rows already shown.
                comments.addAll(0, flattenComments(commentsResponse.comments!!))
            }

            val isEmpty = comments.isEmpty()

            if (isEmpty) {
                view.showEmptyData()
            } else if (!isEmpty) {
                view.showAdsComments()
            }
        } else {
            view.showLoadingErr(Exception("Empty data"))
            view.showEmptyData()
        }
    }
}
