/*
 * Drives a post details screen: it shows one post, marks it viewed, pages its comments into a flat
 * list, loads older replies under a comment, sends new comments, sets or removes a reaction,
 * unsubscribes from a club and reloads the post. handlePost must run first, because it sets
 * currentPost, which every request reads. Each request runs on the io scheduler, delivers on the
 * main thread and is added to the inherited compositeDisposable. The shared comments list changes
 * only in those main-thread callbacks, and each change is handed to the view as a whole list.
 * Changes to the post itself are also passed to postPipeline.publishPost.
 */
package ru.jaltatec.app.ui.main.sections.post.presenters

import android.app.Application

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.ui.main.sections.post.repositories.PostDetailsRepository
import ru.jaltatec.app.ui.main.sections.post.views.PostDetailsView
import ru.jaltatec.app.ui.main.sections.post.views.adapters.CommentsMessageItem
import ru.jaltatec.app.ui.main.sections.post.views.adapters.LoadMoreCommentsItem
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.networking.feedScreen.LikesResponse
import ru.jaltatec.core.networking.models.CommentUser
import ru.jaltatec.core.networking.models.Likes
import ru.jaltatec.core.networking.models.PostComment
import ru.jaltatec.core.networking.requests.LikesRequest
import ru.jaltatec.core.networking.responses.Post
import ru.jaltatec.core.networking.responses.PostCommentsResponse
import ru.jaltatec.core.networking.responses.PostIndicator
import ru.jaltatec.core.networking.responses.PostIndicatorsWrapper
import ru.jaltatec.core.networking.responses.SendMessageResponse
import ru.jaltatec.core.repository.SettingsRepository

/**
 * application is used only to reach its applicationContext for string lookups.
 */
class PostDetailsPresenter @Inject constructor(
    private val repository: PostDetailsRepository,
    val retryManager: RetryManager,
    val settingsRepository: SettingsRepository,
    private val postPipeline: PostPipeline,
    application: Application
) : BasePresenter<PostDetailsView>() {

    /**
     * Set by handlePost and replaced by markAsReaded, sendCommentSuccessHandler and reloadPost.
     * Reading it before handlePost throws UninitializedPropertyAccessException.
     */
    private lateinit var currentPost: Post
    /**
     * Cursor for primary-comment paging. It is null before the first page and after
     * reloadComments, and otherwise holds the id of the first comment in the latest non-empty
     * page.
     */
    private var lastLoadedCommentId: Long? = null
    /**
     * Page size is 4 for the first request after construction or reloadComments. showContent
     * raises it to 25 once a page with both comments and participants arrives.
     */
    private var limit = 4
    /**
     * Flat list shown in the view: primary comments at level 1, replies at level 2, placeholder
     * PostComment rows for hidden replies, an optional LoadMoreCommentsItem at index 0, or a
     * CommentsMessageItem.
     */
    private val comments: MutableList<FeedItem> = mutableListOf()
    private val context = application.applicationContext


    /* Новый или обновленный пост */
    fun handlePost(post: Post) {
        currentPost = post

        view?.showPost(currentPost)

        // лайки
        if (currentPost.likes != null && currentPost.id != null) {
            view?.showLikes(currentPost.likes!!, currentPost.id!!)
        }

        markAsReaded(currentPost)
        // reload is false here, so comments already in the list stay and the new page is added
        // above them.
        loadMorePrimaryComments(false)
    }

    private fun markAsReaded(post: Post) {
        val postIndicatorsWrapper = PostIndicatorsWrapper(arrayOf(PostIndicator(post)))
        // When no person is selected, the user id falls back to 0L. Errors from this request are
        // only printed.
        val userId = settingsRepository.getSelectedPerson()?.personId ?: 0L

        compositeDisposable.add(
            repository.markPostAsViewed(userId, postIndicatorsWrapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    // снимаем признак нового поста, но не вызываем обновление поста
                    currentPost = currentPost.copy(isNew = false)
                    // This runs on the main thread. Only the pipeline is
                    // told; the view is not refreshed.
                    postPipeline.publishPost(currentPost)
                }, { it.printStackTrace() })
        )
    }

    /*Загрузить главные комментарии*/
    fun loadMorePrimaryComments(reload: Boolean) {
        // Errors go to retryManager.observeRetry, and RxJava resubscribes each time that
        // observable emits. If it errors instead, that error reaches showLoadingError. doFinally
        // hides the progress on both success and failure.
        compositeDisposable.add(
            repository.getPostCommentsList(
                currentPost.eventKey!!,
                lastLoadedCommentId.toString(),
                limit
            ).retryWhen { it.flatMap { retryManager.observeRetry(it) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showLoadingProgress() }
                .doFinally { view?.hideLoadingProgress() }
                .subscribe({
                    showContent(it, reload)
                }, {
                    view?.showLoadingError(it)
                })
        )
    }

    /*Перезагрузить комментарии*/
    fun reloadComments() {
        // Resetting the cursor and page size makes the next request fetch 4 comments from a null
        // cursor, and reload=true makes showContent clear the old list first.
        lastLoadedCommentId = null
        limit = 4
        loadMorePrimaryComments(true)
    }

    /*Показать предыдущие ответы на комментарии*/
    private fun loadMoreSecondaryCommentsClick(
        parentCommentId: Long,
        fromCommentId: Long,
        holder: RecyclerView.ViewHolder
    ) {
        // Fetches up to 25 replies of parentCommentId starting from fromCommentId. The progress
        // indicator is tied to the clicked placeholder's holder.
        compositeDisposable.add(
            repository.getCommentCommentsList(
                currentPost.eventKey!!,
                parentCommentId,
                fromCommentId,
                25
            )
                .retryWhen { it.flatMap { retryManager.observeRetry(it) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showPreviousLoadingProgress(holder) }
                .doFinally { view?.hidePreviousLoadingProgress(holder) }
                .subscribe({
                    // The position is read when the response arrives, not when the click happened.
                    // NO_POSITION means the row is no longer bound, so the response is dropped.
                    val position = holder.adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        insertSecondaryComments(it, position)
                    }
                }, {
                    view?.showLoadingError(it)
                })
        )
    }

    /*Вставить подгруженные ответы на комментарии под текущей главной позицией*/
    private fun insertSecondaryComments(response: PostCommentsResponse?, position: Int) {
        // A null or empty reply list leaves both the list and the view unchanged.
        if (response?.comments?.isNotEmpty() == true) {
            setCommentAuthor(
                response!!.comments as MutableList<PostComment>,
                response.participants as MutableList<CommentUser>
            )

            response.comments?.forEach { it.level = 2 }

            // position is the placeholder's index, so the replies land directly below it.
            comments.addAll(position + 1, response.comments ?: emptyList())

            // Example: a placeholder at index 3 and replies with ids 40, 37 and 35 fill indices 4
            // to 6. If hasPrevious is true, the placeholder's lastId becomes 35 for the next
            // click. Otherwise the placeholder is removed and the replies shift to indices 3 to 5.
            when (response.hasPrevious == true) {
                true -> (comments[position] as PostComment).lastId =
                    response.comments?.minByOrNull { it.id }?.id ?: 0
                false -> comments.removeAt(position)
            }

            view?.showPostComments(comments)
        }
    }

    /*Установить комментарии к посту*/
    private fun showContent(commentsResponse: PostCommentsResponse, reload: Boolean) {

        // A current user with no roles gets only a message row and a disabled input, and any
        // loaded comments are discarded.
        if (commentsResponse.currentUser?.roles.orEmpty().isEmpty()) {
            comments.clear()
            comments.add(CommentsMessageItem(R.string.comment_unavailable_for_students))
            view?.showPostComments(comments)
            view?.disableSendingView()
            return
        }

        // Missing comments or participants end the method here without changing limit or the
        // cursor. The empty message appears only if nothing was loaded before.
        if (commentsResponse.comments == null || commentsResponse.participants == null) {
            if (comments.isEmpty()) {
                view?.showPostComments(listOf(CommentsMessageItem(R.string.comments_is_empty_yet)))
            }
            return
        }

        // при первой загрузке ответов берем с запасом
        limit = 25
        // задаем id последнего загруженного комментария
        if (commentsResponse.comments?.isNotEmpty() == true) {
            // The first comment of this page becomes the cursor for the next
            // loadMorePrimaryComments call.
            lastLoadedCommentId = commentsResponse.comments?.firstOrNull()?.id
        }

        setCommentAuthor(
            commentsResponse.comments as MutableList<PostComment>,
            commentsResponse.participants as MutableList<CommentUser>
        )

        view?.enableSendingView()


        if (commentsResponse.comments?.isNotEmpty() == true) {
            // если это новый набор комментариев (например, после отправки),
            // стираем предыдущий набор
            if (reload) {
                // The list is cleared only on reload. Otherwise the next statement inserts the
                // flattened page at index 0, above the comments already shown.
                comments.clear()
            }

            // проходим по комментариям и забираем все вложенные ответы в одномерный список
            comments.addAll(
                0,
                flattenComments(commentsResponse.comments ?: emptyList())
            )

            // Every existing LoadMoreCommentsItem is removed in both branches. As a result, at
            // most one remains, and when present it sits at index 0 above the newest prepended
            // page.
            if (commentsResponse.hasPrevious == true) {
                // удаляем кнопку загрузить ранее, если такая уже есть в списке
                comments.filterIsInstance<LoadMoreCommentsItem>().let { comments.removeAll(it) }
                comments.add(0, LoadMoreCommentsItem())
            } else {
                // удаляем кнопку, если такая есть
                comments.filterIsInstance<LoadMoreCommentsItem>().let { comments.removeAll(it) }
            }

        }

        // This point is also reached for a page with no comments. With an empty list, the view
        // gets a one-item message list instead of the comments.
        if (comments.isEmpty()) {
            view?.showPostComments(listOf(CommentsMessageItem(R.string.comments_is_empty_yet)))
        } else {
            view?.showPostComments(comments)
        }

    }

    /*Преобразовать список комментариев в одномерный список (убрать ответы на комментарии)*/
    private fun flattenComments(sourceComments: List<PostComment>): List<PostComment> {
        // For each primary comment the output is: the comment at level 1, then a placeholder if
        // older replies exist, then its replies at level 2. Example: primary 10 with replies 15
        // and 12 and hasPrevious true gives 10, placeholder(parentCommentId 10, lastId 12), 15,
        // 12.
        val flatComments = mutableListOf<PostComment>()

        sourceComments.forEach { primaryComment ->
            primaryComment.level = 1
            flatComments.add(primaryComment)

            // A placeholder needs a non-empty reply list, hasPrevious and a non-deleted parent.
            // Its lastId is the smallest reply id, which loadMoreSecondaryCommentsClick later
            // passes on as fromCommentId.
            if (primaryComment.comments!!.isNotEmpty() && primaryComment.hasPrevious && !primaryComment.isDeleted) {
                val lastId = primaryComment.comments!!.minByOrNull { it.id }?.id ?: 0L
                flatComments.add(
                    PostComment(

                        parentCommentId = primaryComment.id,
                        lastId = lastId
                    )
                )
            }

            // Replies of a deleted primary comment are left out of the flat list.
            if (!primaryComment.isDeleted) {
                primaryComment.comments?.forEach { secondaryComment ->
                    secondaryComment.level = 2
                }
                flatComments.addAll(primaryComment.comments ?: emptyList())
            }

        }

        return flatComments
    }

    /*Установить автора для комментариев*/
    private fun setCommentAuthor(comments: MutableList<PostComment>, participants: MutableList<CommentUser>) {
        // Matches each comment and each nested reply to a participant by authorID, taking the
        // first match. When nothing matches, the existing author is kept.
        comments.forEach { postComment ->
            val primaryCommentAuthor = participants.firstOrNull { it.id == postComment.authorID }
            primaryCommentAuthor?.let { postComment.author = it }

            postComment.comments?.forEach { secondaryComment ->
                val secondaryCommentAuthor = participants.firstOrNull { it.id == secondaryComment.authorID }
                secondaryCommentAuthor?.let { secondaryComment.author = it }

            }

        }
    }

    /*Отправить комментарий*/
    fun sendComment(message: String) {
        // Only an empty string is rejected locally; text made only of spaces passes the check and
        // is sent.
        if (message.isNotEmpty()) {
            // Any error that survives the retryManager retries is printed and shown as
            // sending_comment_error.
            compositeDisposable.add(
                repository.addComment(
                    message,
                    currentPost.eventKey!!,
                    eventSign = currentPost.eventSign!!,
                    eventUrl = currentPost.eventUrl!!
                )
                    .retryWhen { it.flatMap { retryManager.observeRetry(it) } }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { view?.showSendingProgress() }
                    .doFinally { view?.hideSendingProgress() }
                    .subscribe({ sendCommentSuccessHandler(it) }, { sendCommentErrorHandler(it) })
            )
        } else {
            view?.showError(Throwable(context.getString(R.string.message_cant_be_empty)))
        }
    }

    private fun sendCommentErrorHandler(throwable: Throwable) {
        throwable.printStackTrace()
        view?.showSendingError(R.string.sending_comment_error)
    }

    /*Обработка успешной отправки нового комментария*/
    private fun sendCommentSuccessHandler(response: SendMessageResponse) {
        // A response without a comment changes nothing, and the input field is not cleared.
        response.comment?.let { newComment ->

            newComment.level = 1

            setCommentAuthor(mutableListOf(newComment), response.participants as MutableList<CommentUser>)

            // The new comment is appended at the end, unlike loaded pages, which are inserted at
            // the top.
            comments.add(newComment)

            // увеличиваем счетчик комментариев
            currentPost = currentPost.copy(commentsCount = currentPost.commentsCount?.plus(1))
            // commentsCount rises by one through ?.plus, so a null count stays null. The copy
            // replaces currentPost before it is published and shown.
            postPipeline.publishPost(currentPost)

            view?.let { view ->
                view.showPost(currentPost)
                view.clearInput()
                view.showPostComments(comments)
                view.hideKeyboard()
                // The scroll target is the index of the new comment, which is the last index right
                // after the append.
                view.scrollToLastMessage(comments.indexOf(newComment))
            }
        }
    }

    fun onLoadMoreSecondaryCommentsClick(holder: RecyclerView.ViewHolder, comment: PostComment) {
        // The clicked placeholder carries the parentCommentId and lastId set by flattenComments or
        // insertSecondaryComments.
        loadMoreSecondaryCommentsClick(comment.parentCommentId, comment.lastId, holder)
    }

    /*сделать лайк посту*/

    /**
     * Обработчик нажатия на иконки
     *
     * Если типа нет, значит лайк убираем
     * Если тип есть, значит ставим лайк
     *
     * */
    fun onLikeClick(externalId: String, userVote: Likes.ReactionType?) {
        if (userVote == null) {
            removeLike(externalId)
        } else {
            setLike(externalId, userVote)
        }
    }

    private fun setLike(externalId: String, userVote: Likes.ReactionType) {

        // The request still runs on io even though subscribeOn comes before retryWhen. With this
        // delay overload, only successful results wait 300 ms on the main thread; errors reach
        // onLikeError without waiting.
        compositeDisposable.add(
            repository.setLike(externalId, LikesRequest(userVote))
                .subscribeOn(Schedulers.io())
                .retryWhen {
                    it.flatMap { retryManager.observeRetry(it) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                // задержка перед обработкой ответа
                .delay(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe({
                    onLikeSuccess(it)
                }, {
                    onLikeError(it)
                })
        )

    }

    private fun removeLike(externalId: String) {
        // Same chain as setLike but calls the removal request; both end in onLikeSuccess or
        // onLikeError.
        compositeDisposable.add(
            repository.removeLike(externalId)
                .subscribeOn(Schedulers.io())
                .retryWhen {
                    it.flatMap { retryManager.observeRetry(it) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                // задержка перед обработкой ответа
                .delay(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe({
                    onLikeSuccess(it)
                }, {
                    onLikeError(it)
                })
        )
    }

    private fun onLikeSuccess(likesResponse: LikesResponse) {
        // The likes object inside currentPost is updated in place, not copied. A post without
        // likes keeps none, but it is still published.
        currentPost.likes?.let {
            it.iconsVotes = likesResponse.iconsVotes
            it.userVote = likesResponse.userVote
            it.countWithoutUser = likesResponse.countWithoutUser
        }

        if (currentPost.likes != null && currentPost.id != null) {
            view?.showLikes(currentPost.likes!!, currentPost.id!!)
        }

        // The post is published even when likes or id is null and showLikes was skipped.
        postPipeline.publishPost(currentPost)
    }


    private fun onLikeError(throwable: Throwable) {
        view?.showError(throwable)
    }

    /*Отписаться от новостей клуба*/
    fun clubUnsubscribe() {
        // When publicClubId is null, no request is made and the view is not told.
        if (currentPost.publicClubId != null) {
            compositeDisposable.add(
                repository.clubUnsubscribe(currentPost.publicClubId!!)
                    .retryWhen { it.flatMap { retryManager.observeRetry(it) } }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        view?.showSuccessUnsubscribe()
                    }, { view?.showUnsubscribeError(it) })
            )
        }
    }

    fun reloadPost(){
        // Returns silently if either key is missing. On success, the fetched post replaces
        // currentPost, but showLikes is not called and comments are not reloaded.
        val topicEventKey = currentPost.topicEventKey ?: return
        val id = currentPost.id ?: return

        compositeDisposable.add(
            repository.getPost(topicEventKey,id)
                .retryWhen { it.flatMap { retryManager.observeRetry(it) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe{view?.showLoadingProgress()}
                .doFinally { view?.hideLoadingProgress()}
                .subscribe({
                    currentPost = it.post
                    view?.showPost(it.post)
                },{view?.showLoadingError(it)})
        )


    }

}
