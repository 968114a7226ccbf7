/*
 * Drives a screen that shows one ad and its comment thread. handleIntent must run first, because
 * it sets currentAds, and every request reads its event key. Top-level comments are fetched in
 * pages and flattened into the single comments list that the adapter is built from. That list
 * holds top comments, their replies and placeholder rows standing for older replies not yet
 * loaded. Placeholder clicks return through showPrewClick and splice fetched replies in after the
 * placeholder; each request reads the token from Storage on the io scheduler, retries via
 * retryManager and reports to the view on the main thread.
 */
package ru.jaltatec.app.ui.main.sections.communication.ads.presenters

import android.accounts.Account
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers

import ru.jaltatec.app.R
import ru.jaltatec.app.core.account.AccountUtils
import ru.jaltatec.app.core.fragments.NetworkingPresenter
import ru.jaltatec.app.core.networking.responses.Ads
import ru.jaltatec.app.core.networking.responses.AdsCommentsResponse
import ru.jaltatec.app.core.networking.responses.AdsIndicator
import ru.jaltatec.app.core.networking.responses.AdsIndicatorsWrapper
import ru.jaltatec.app.core.networking.responses.Comment
import ru.jaltatec.app.core.networking.responses.CommentUser
import ru.jaltatec.app.core.networking.responses.SendMessageResponse
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.sections.communication.ads.repositories.RemoteAdsRepository
import ru.jaltatec.app.ui.main.sections.communication.ads.views.AdsDetailsView
import ru.jaltatec.app.ui.main.sections.communication.ads.views.adapters.AdsCommentsRecyclerViewAdapter

class AdsDetailsPresenter(val view: AdsDetailsView,
                          private val repository: RemoteAdsRepository) : NetworkingPresenter(view), AdsCommentsRecyclerViewAdapter.CommentClickListener {

    /**
     * Cursor for paging top-level comments: set to the id of the first comment of each non-empty
     * batch, sent with the next request, and reset to null by reloadComments.
     */
    private var lastLoadedCommentId: Long? = null
    /**
     * Page size for top-level comments: 4 for the first request, raised to 25 by showContent once
     * a batch with comments and participants arrives, and set back to 4 by reloadComments.
     */
    private var limit: Int = 4
    /**
     * Flat display list in order: each level 1 comment, then an optional placeholder row, then its
     * level 2 replies; insertComments treats indexes here as adapter positions.
     */
    private val comments: MutableList<Comment> = mutableListOf()
    private val commentsAdapter = AdsCommentsRecyclerViewAdapter(comments, this@AdsDetailsPresenter)
    /**
     * Assigned only in handleIntent; loading, paging or sending before that throws on the
     * uninitialized property.
     */
    private lateinit var currentAds: Ads
    private var account: Account? = null;

    init {
        DnevnikApp.dnevnikAppComponent.inject(this)
        account = AccountUtils.getStoredAccount(view.currentContext)
    }

    fun getAccount() = account

    fun setAccount(account: Account?) {
        this.account = account
    }

    fun getCommentsAdapter() = commentsAdapter

    fun handleIntent(intent: Intent) {
        intent.hasExtra("NewPost")
        // The cast throws if the "NewPost" extra is absent or holds another type.
        currentAds = intent.getSerializableExtra("NewPost") as Ads
        view.showAds(currentAds)
        // Marking as viewed and loading comments start together; neither waits for the other.
        markAsReaded(currentAds)
        loadMorePrimaryComments(false)
    }

    private fun markAsReaded(ads: Ads) {
        val adsWrapper = AdsIndicatorsWrapper(arrayOf(AdsIndicator(ads)))
        // A missing selected person is sent as id 0; the result is ignored and failures are only
        // printed, so no main-thread observer is needed.
        val single = repository.markAdsAsViewed(Storage.getAccessToken(), Storage.getSelectedPerson()?.personId ?: 0, adsWrapper)
                .subscribeOn(Schedulers.io())

        compositeDisposable.add(single.subscribe({}, {
            it.printStackTrace()
        }))
    }

    /**
     * With reload false the new batch is prepended to the rows already shown, which is how older
     * pages are added; with true the list is replaced, but only when the batch is non-empty.
     */
    fun loadMorePrimaryComments(reload: Boolean) {
        compositeDisposable.add(SingleFromCallable {
            Storage.getAccessToken()
        }
                .flatMap {
                    // The access token arrives from the callable above, so a retry reads it again
                    // from Storage.
                    repository.getAdsCommentsList(it, currentAds.eventKey!!, lastLoadedCommentId.toString(), limit)
                }.retryWhen { observable ->

                    observable.flatMap { throwable ->
                        retryManager.observeRetry(throwable)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.showLoadingProgress()
                }
                .doFinally {
                    view.hideLoadingProgress()
                }
                .subscribe({ commentsResponse ->
                    showContent(commentsResponse, reload)
                }, { t ->
                    view.showLoadingErr(t)
                })
        )
    }

    /**
     * Resetting cursor and page size first makes the request fetch the same small newest page as
     * the first load.
     */
    fun reloadComments() {
        lastLoadedCommentId = null
        limit = 4
        loadMorePrimaryComments(true)
    }

    /**
     * Fetches up to 25 replies of parentCommentId older than fromCommentId; holder only drives the
     * progress indicator.
     */
    private fun loadMoreSecondaryComments(parentCommentId: Long, fromCommentId: Long, holder: RecyclerView.ViewHolder) {
        compositeDisposable.add(SingleFromCallable {
            Storage.getAccessToken()
        }
                .flatMap {
                    repository.getCommentCommentsList(it, currentAds.eventKey!!, parentCommentId, fromCommentId, 25)
                }.retryWhen { observable ->

                    observable.flatMap { throwable ->
                        retryManager.observeRetry(throwable)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.showPreviousLoadingProgress(holder)
                }
                .doFinally {
                    view.hidePreviousLoadingProgress(holder)
                }
                .subscribe({ commentsResponse ->
                    // The placeholder row is looked up when the reply arrives; the holder may show
                    // another row by then.
                    val position = comments.indexOfFirst { it.parentCommentId == parentCommentId && it.lastID == fromCommentId }
                    if (position >= 0) insertComments(commentsResponse, position)
                }, { t ->
                    view.showLoadingErr(t)
                })
        )
    }

    /**
     * Example: placeholder at position 5 and 3 new replies. They go to 6..8; with hasPrevious true
     * the placeholder's lastID becomes the id of the reply at 8, with false the placeholder is
     * removed and the replies shift to 5..7. A null comment list returns at once, and an empty one
     * changes nothing.
     */
    private fun insertComments(commentsResponse: AdsCommentsResponse, holderAdapterPosition: Int) {
        var commentsNewBatch = commentsResponse.comments ?: return

        if (commentsNewBatch.isNotEmpty()) {
            setCommentAuthor(commentsNewBatch, commentsResponse.participants!!)

            commentsNewBatch.forEach { comment ->
                comment.level = 2
            }

            //добавляем выбранному комментарию новый "пакет"
            comments.addAll(holderAdapterPosition+1, commentsNewBatch)

            when (commentsResponse.hasPrevious) {
                true -> {
                    comments[holderAdapterPosition].lastID = commentsNewBatch.last().id
                }
                false -> {
                    comments.removeAt(holderAdapterPosition)
                }
            }

            view.showAdsComments()
        }

    }

    private fun showContent(commentsResponse: AdsCommentsResponse, reload: Boolean) {
        // Without any role for the current user no comments are shown or stored.
        if (commentsResponse.currentUser?.roles.isNullOrEmpty()) {
            view.showCommentsUnavailable()
        } else {
            if (commentsResponse.comments != null && commentsResponse.participants != null) {
                limit = 25
                var commentsNewBatch = commentsResponse.comments

                if (commentsNewBatch!!.isNotEmpty()) {
                    // The first comment's id becomes the paging cursor, and the batch is placed at
                    // the top of the list.
                    lastLoadedCommentId = commentsNewBatch.first().id
                }
                setCommentAuthor(commentsNewBatch, commentsResponse.participants!!)

                if (commentsResponse.hasPrevious == true) {
                    view.showLoadMore()
                } else {
                    view.hideLoadMore()
                }
                // Clearing happens only for a non-empty batch, so a reload that returns nothing
                // leaves the earlier rows on screen.
                if (commentsNewBatch.isNotEmpty()) {
                    if (reload) {
                        comments.clear()
                    }
                    comments.addAll(0, flattenComments(commentsNewBatch))
                }
                if (comments.isEmpty()) {
                    view.showEmptyData()
                } else {
                    view.showAdsComments()
                }
            } else {
                view.showLoadingErr(Exception("Empty data"))
                view.showEmptyData()
            }
        }
    }

    /**
     * Example: comment A with hasPrevious and replies r1, r2 yields A, a placeholder with lastID
     * r2.id and parentCommentId A.id, then r1 and r2. A deleted comment keeps its own row but
     * contributes no placeholder and no replies. Replies must not be null, or the assertions
     * throw.
     */
    private fun flattenComments(sourceComments: List<Comment>): List<Comment> {
        var resultComments = mutableListOf<Comment>()

        sourceComments.forEach { comment ->

            comment.level = 1
            resultComments.add(comment)

            // The placeholder row carries only lastID and parentCommentId, which showPrewClick
            // later sends back as the paging bounds.
            if (comment.comments!!.isNotEmpty() && comment.hasPrevious && !comment.isDeleted) {
                resultComments.add(Comment(lastID = comment.comments!!.last().id, parentCommentId = comment.id)) //специальный коммент с показать предыдущие сообщения

            }
            if (!comment.isDeleted) {
                comment.comments!!.forEach { secondLevelComment ->
                    secondLevelComment.level = 2
                }
                resultComments.addAll(comment.comments!!)
            }
        }

        return resultComments
    }

    /**
     * Matches every participant against every comment and its direct replies by authorID, so cost
     * grows with participants times comments; participants with a null id match nothing, and if
     * ids repeat the last matching participant wins.
     */
    private fun setCommentAuthor(commentsNewBatch: List<Comment>, participants: List<CommentUser>) {
        participants.forEach { participant ->
            commentsNewBatch.forEach { comment ->
                if (participant.id != null && participant.id == comment.authorID) {
                    comment.author = participant
                }
                comment.comments?.forEach { inComment ->
                    if (participant.id != null && participant.id == inComment.authorID) {
                        inComment.author = participant

                    }
                }
            }
        }
    }

    fun sendComment(message: String) {
        // An empty message triggers no request; the view gets an error built from a string
        // resource instead.
        if (message.isNotEmpty()) {
            compositeDisposable.add(SingleFromCallable {
                Storage.getAccessToken()
            }
                    .flatMap {
                        // The ad's eventKey, eventSign and eventUrl must all be non-null, or the
                        // assertions throw inside the chain and reach handleSendCommentError.
                        repository.addComment(it, message, eventKey = currentAds.eventKey!!, eventSign = currentAds.eventSign!!, commentedEventUrl = currentAds.eventUrl!!)
                    }
                    .retryWhen { observable ->

                        observable.flatMap { throwable ->
                            retryManager.observeRetry(throwable)
                        }
                    }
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
                    })
            )
        } else {
            view.showError(Throwable(view.getContext().getString(R.string.message_cant_be_empty)))
        }
    }

    private fun handleSendCommentError(it: Throwable) {
        it.printStackTrace()
        view.showSendingError(R.string.sending_comment_error)
    }

    private fun handleSendCommentResponse(it: SendMessageResponse) {
        // A response flagged as an error shows a generic message and leaves list and input
        // untouched.
        if (it.hasError())
            view.showSendingError(R.string.unknown_error)
        else {
            // A response without a comment also changes nothing on screen.
            it.comment?.let { comment ->
                comment.level = 1
                val listOf = mutableListOf<Comment>(comment)
                setCommentAuthor(listOf, it.participants!!)
                // A new comment is appended as a level 1 row at the end, not merged into any page,
                // so a later reload is what places it among fetched comments.
                comments.add(comment)
                view.clearInput()
                view.showAdsComments()
                view.hideKeyboard()
                // The position is looked up after appending, which here is the last index of the
                // list.
                view.scrollToLastMessage(comments.indexOf(comment))
            }
        }
    }

    /**
     * The adapter calls this for placeholder rows; their parentCommentId and lastID select which
     * older replies to fetch.
     */
    override fun showPrewClick(holder: RecyclerView.ViewHolder, comment: Comment) {
        loadMoreSecondaryComments(comment.parentCommentId, comment.lastID, holder)
    }

    override fun commentClick(comment: Comment, itemView: View) {
    }

}
