/*
 * Shows a single post: its title, author, date, topic avatar, HTML body with tappable links,
 * attachment list, preview image, reactions and a comment thread with a send box. The presenter
 * drives the screen. onViewCreated attaches this view and passes the navigation argument to
 * handlePost, and the presenter then calls back through the PostDetailsView methods to fill it in.
 * The view binding is the state those callbacks share; it exists only between onViewCreated and
 * onDestroyView, so each callback goes through the nullable viewBinding and does nothing once the
 * view is gone. Dependencies are injected in onCreate from a screen component held in a view
 * model, so the presenter must not be touched earlier.
 */
package ru.jaltatec.app.ui.main.sections.post.views

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.MenuProvider
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.github.pgreze.reactions.ReactionPopup
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.core.doOnApplyWindowInsets
import ru.jaltatec.app.core.getReactionsConfig
import ru.jaltatec.app.core.hideKeyBoard
import ru.jaltatec.app.core.setTextOrHide
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.di.components.DaggerPostDetailsScreenComponent
import ru.jaltatec.app.core.di.components.PostDetailsScreenComponent
import ru.jaltatec.app.core.di.dependencies.PostDetailsScreenDependencies
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.ReactionFactory
import ru.jaltatec.app.databinding.FragmentPostDetailsBinding
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedAdapter
import ru.jaltatec.app.ui.main.sections.post.presenters.PostDetailsPresenter
import ru.jaltatec.app.ui.main.sections.post.views.adapters.LoadMoreCommentsViewHolder
import ru.jaltatec.app.ui.main.sections.post.views.adapters.ShowPrevViewHolder
import ru.jaltatec.app.ui.main.sections.post.views.adapters.decoration.PostCommentItemDecoration
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.NonConfigurationInstanceHolder
import ru.jaltatec.core.NonConfigurationInstanceLazy
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.models.Attachment
import ru.jaltatec.core.networking.models.Likes
import ru.jaltatec.core.networking.models.PostComment
import ru.jaltatec.core.networking.responses.Post
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.openUrl
import ru.jaltatec.core_ui.toPx

/**
 * Besides the presenter's view interface, it implements the click listeners of the load-more and
 * show-previous comment rows and hands itself to the comment adapter.
 */
class PostDetailsFragment : CoreFragment(R.layout.fragment_post_details),
    PostDetailsView,
    LoadMoreCommentsViewHolder.ClickListener, ShowPrevViewHolder.ClickListener {

    /**
     * Filled by component.inject in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: PostDetailsPresenter

    @Inject
    override lateinit var analytics: Analytics

    override val name: String = "PostDetails"

    private val args: PostDetailsFragmentArgs by navArgs()

    /**
     * Created with the fragment, so it outlives each view; onDestroyView detaches it from the
     * RecyclerView.
     */
    private val commentsAdapter = FeedAdapter(false, this)

    // Screen component kept across configuration changes in a view-model holder
    private val component: PostDetailsScreenComponent by run {
        // The owner is the fragment itself, so the holder lives in this fragment's ViewModelStore;
        // NONE is used because it is only read on the main thread.
        val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
        // The first lambda builds the component from PostDetailsScreenDependencies found by class;
        // the second argument is the lazily created NonConfigurationInstanceHolder, using the
        // owner's default extras and factory or, if the owner lacks them, CreationExtras.Empty and
        // the fragment's own factory.
        NonConfigurationInstanceLazy(
            { _: CoroutineScope ->
                DaggerPostDetailsScreenComponent.factory()
                    .create(findDependenciesByClass(PostDetailsScreenDependencies::class.java))
            },
            createViewModelLazy(
                NonConfigurationInstanceHolder::class,
                { owner.viewModelStore },
                {
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                },
                {
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: defaultViewModelProviderFactory
                }
            )
        )
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView; null in between views.
     */
    private var viewBinding: FragmentPostDetailsBinding? = null

    /**
     * A private copy made with MotionEvent.obtain, recycled before it is replaced, so the original
     * event can be reused by the framework.
     */
    private var lastTouchEvent: MotionEvent? = null

    /**
     * One shared instance, so removeMenuProvider in initToolbarMenu and showSuccessUnsubscribe can
     * find and remove the same object that was added.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            // Cleared first so inflating never duplicates items already in the menu.
            menu.clear()
            menuInflater.inflate(R.menu.post_details, menu)
        }

        override fun onPrepareMenu(menu: Menu) {}

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            if (menuItem.itemId == R.id.actionUnsubscribe) {
                presenter.clubUnsubscribe()
                analytics.logAction(this@PostDetailsFragment, METRICS_EXTRA_UNSUBSCRIBE_FROM_COMMUNITY)
            }
            // Returns false even after handling unsubscribe, so the selection is not reported as
            // consumed.
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which calls the presenter.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentPostDetailsBinding.bind(view)
        // Attached before any other presenter call below, so the presenter has a view to call back
        // into.
        presenter.onAttachView(this, lifecycle)

        // A pull refresh reloads both the comments and the post itself.
        viewBinding?.postCommentsSwipeRefresh?.setOnRefreshListener {
            presenter.reloadComments()
            presenter.reloadPost()
        }

        initViews()
        // Called after initViews so the list, send box and toolbar are set up before the presenter
        // calls showPost.
        presenter.handlePost(args.newPost)
    }

    private fun initViews() = viewBinding?.run {
        commentSendView.run {
            setOnSendClickListener {
                presenter.sendComment(commentSendView.text)
                analytics.logAction(this@PostDetailsFragment, METRICS_EXTRA_POST_ADD_COMMENT)
            }
            setOnMessageClickListener { }
            setOnKeyboardStateClickListener { }
            // The attach action is hidden, so only text comments can be sent.
            displayAttachAction(show = false)
        }
        postCommentsRecyclerView.run {
            adapter = commentsAdapter
            addItemDecoration(PostCommentItemDecoration())
        }
        commentSendView.setHint(R.string.write_comment)
        postDetailsToolbar.apply {
            // The inset lambda sets top padding to status bar height plus the padding it is given,
            // e.g. 24 px plus 8 px gives 32 px; the other sides stay as they are.
            initToolbar(this)
        }.doOnApplyWindowInsets { v, insets, padding ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingLeft, statusBarHeight + padding.top, v.paddingRight, v.paddingBottom)
            insets
        }
        // Same scheme at the bottom: navigation bar height plus the given bottom padding keeps the
        // send box above the navigation bar.
        postDetailsFragmentRoot.doOnApplyWindowInsets { v, insets, padding ->
            val navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, navigationBarHeight + padding.bottom)
            insets
        }
    }

    private fun initToolbar(toolbar: Toolbar) {
        toolbar.title = getString(R.string.post_details_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_wild_gray)
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // Only children without an id get one: an ImageButton becomes toolbarBackButton and a
        // TextView becomes toolbarTitle; children that already have an id keep it.
        for (view in toolbar.children) {
            if (view.id == View.NO_ID && view is ImageButton) {
                view.id = R.id.toolbarBackButton
            } else if (view.id == View.NO_ID && view is TextView) {
                view.id = R.id.toolbarTitle
            }
        }
    }

    /**
     * Removing before adding keeps the provider registered once even when showPost runs several
     * times.
     */
    private fun initToolbarMenu(toolbar: Toolbar) {
        toolbar.removeMenuProvider(menuProvider)
        toolbar.addMenuProvider(menuProvider)
    }

    override fun showPost(post: Post) {
        viewBinding?.run {
            val circleCrop = RequestOptions.circleCropTransform()
            postTitleTextView.text = post.title
            postCreatorTextView.text = post.authorName.orEmpty()
            // Formats the creation time as day, short month name and 24-hour time.
            dateTextView.text = DateFormat.format(post.createdDateTime, "dd MMM, HH:mm")
            // The fallback request carries its own circle crop, so the empty-topic drawable is
            // cropped like the logo when the logo fails to load.
            Glide
                .with(this@PostDetailsFragment)
                .load(post.topicLogoUrl)
                .error(Glide.with(this@PostDetailsFragment).load(R.drawable.topic_empty_avatar).apply(circleCrop))
                .apply(circleCrop)
                .into(avatarImageView)
            // Missing text becomes an empty body rather than an error.
            setTextViewHTML(bodyTextView, html = post.text.orEmpty())

            // A null attachment list is treated as empty, which still clears any earlier
            // attachment views.
            val attachments = post.getNamedAttachments() ?: emptyList()
            displayAttachments(attachments, filesContainer)

            contentImageView.apply {
                // Hidden when previewUrl is null or empty; a tap opens the same URL through the
                // activity.
                setVisibility(!post.previewUrl.isNullOrEmpty())
                loadContentImage(post.previewUrl, this)

                setOnClickListener {
                    post.previewUrl?.let { activity?.openUrl(it) }
                }
            }
            postCommentCountTextView.setTextOrHide(post.commentsCount.toString())
            // The comparison with true also covers null, so the unsubscribe menu appears only when
            // the flag is explicitly true; false does not remove a provider added earlier.
            if (post.unsubscribeIsPossible == true) {
                postDetailsToolbar?.let { initToolbarMenu(it) }
            }
        }
    }

    /**
     * Swaps a URLSpan for a ClickableSpan over the same range with the same flags, so taps go
     * through activity.openUrl. A null url or a non-TextView target does nothing.
     */
    private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                if (view is TextView) {
                    span.url?.let { activity?.openUrl(it) }
                }
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    /**
     * Raw newlines become <br /> before parsing because HTML collapses them; "a\nb" thus renders
     * on two lines. Links are collected after the first trim so their offsets match the builder
     * they are taken from.
     */
    private fun setTextViewHTML(view: TextView, html: String) {
        val sequence = HtmlCompat.fromHtml(html.replace("\n", "<br />"), HtmlCompat.FROM_HTML_MODE_LEGACY)
        val sequenceTrim = sequence.trim()
        val strBuilder = SpannableStringBuilder(sequenceTrim)
        val urls = strBuilder.getSpans(0, sequenceTrim.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(strBuilder, span)
        }
        view.text = strBuilder.trim()
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Hides the whole send box, not just its button.
     */
    override fun disableSendingView() {
        viewBinding?.commentSendView?.visibility = View.GONE
    }

    override fun enableSendingView() {
        viewBinding?.commentSendView?.run {
            visibility = View.VISIBLE
            displaySendAction(true)
        }
    }

    /**
     * The image is centre-cropped, then its corners are rounded by 6 dp converted to pixels, and
     * it fades in over 500 ms.
     */
    private fun loadContentImage(url: String?, imageView: ImageView) {
        val options = RequestOptions().transform(CenterCrop(), RoundedCorners(6.toPx()))
        val transitionOptions = DrawableTransitionOptions.withCrossFade(500)
        Glide.with(imageView.context).load(url).transition(transitionOptions).apply(options).into(imageView)
    }

    /**
     * Removes old views first, so calling it again replaces the list rather than adding to it.
     * Each label is name plus extension, e.g. "report" and "pdf" give "report.pdf"; views are
     * inflated with attachToRoot false and added by hand.
     */
    private fun displayAttachments(files: List<Attachment>, container: ViewGroup) {
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        for (attach in files) {
            val textView = inflater.inflate(R.layout.item_post_attachment, container, false) as TextView
            textView.text = "${attach.fileName}.${attach.extension}"
            textView.setOnClickListener { onAttachmentClick(attach) }

            container.addView(textView)
        }
    }

    private fun onAttachmentClick(attachment: Attachment) {
        val fileLink = attachment.fileLink
        if (fileLink != null) {
            activity?.openUrl(fileLink)
        }
        // Logged on every tap, even when the attachment has no link.
        analytics.logAction(this, METRICS_EXTRA_POST_ATTACHMENT)
    }

    /**
     * Copies the items into a new list, so the adapter gets its own instance rather than the
     * caller's list.
     */
    override fun showPostComments(items: List<FeedItem>) {
        val commentsList = ArrayList<FeedItem>()
        commentsList.addAll(items)
        commentsAdapter.submitList(commentsList)
        viewBinding?.commentSendView?.displaySendAction(true)
    }

    /**
     * Called again on each likes update; the click listener is replaced each time, so it always
     * sees the latest likes.
     */
    override fun showLikes(likes: Likes, postId: Long) {
        initFBReactionPopup(likes, postId)
        displayLikeButton(likes)
        displayLikesCounter(likes)

        viewBinding?.likeTextview?.setOnClickListener {
            likes.externalId?.let {
                // A plain tap toggles: with no vote it sends Like, with any vote it sends null.
                // Nothing is sent when externalId is null.
                val vote = if (likes.userVote == null) Likes.ReactionType.Like else null
                presenter.onLikeClick(it, vote)
                analytics.logAction(this, METRICS_EXTRA_POST_REACTION)
            }
        }
    }

    private fun initFBReactionPopup(likes: Likes, postId: Long) {
        // Negative positions are ignored; the lambda returns true in every case.
        val onReactionClick: (Int) -> Boolean = { position ->
            if (position >= 0) {
                val reaction = ReactionFactory.getReactionByPosition(position)
                onReactionSelected(likes, reaction, postId)
            }
            true
        }
        val popup =
            ReactionPopup(context, requireContext().getReactionsConfig(), onReactionClick)

        // The long click has no coordinates, so the last touch event is remembered for the popup
        viewBinding?.likeTextview?.setOnTouchListener { _, event -> run { lastTouchEvent?.recycle(); lastTouchEvent = MotionEvent.obtain(event) }; false }
        // The touch listener returns false, so normal click and long-click handling still runs. On
        // a long press the stored event is handed to the popup, then dropped. If no touch was
        // recorded, the press is consumed and no popup opens.
        viewBinding?.likeTextview?.setOnLongClickListener { view -> popup.onTouch(view, lastTouchEvent ?: return@setOnLongClickListener true); lastTouchEvent = null ; true }
    }

    /**
     * Analytics is logged even when externalId is null and no vote is sent.
     */
    fun onReactionSelected(likes: Likes, reaction: Likes.ReactionType, postId: Long) {
        likes.externalId?.let {
            presenter.onLikeClick(it, reaction)
        }
        analytics.logAction(this, METRICS_EXTRA_POST_REACTION)
    }

    /**
     * With no reaction name or image for the user's vote, it falls back to the "like" text and the
     * thumb-up icon; the text colour always follows the vote.
     */
    private fun displayLikeButton(likes: Likes) = viewBinding?.likeTextview?.run {
        text = ReactionFactory.getReactionName(likes.userVote)?.let { getString(it) }
            ?: this@PostDetailsFragment.context.getString(R.string.like)
        setCompoundDrawablesWithIntrinsicBounds(
            ReactionFactory.getReactionImage(likes.userVote) ?: R.drawable.feed_post_thumb_up,
            0,
            0,
            0
        )
        setTextColor(
            ContextCompat.getColor(
                this@PostDetailsFragment.context,
                ReactionFactory.getReactionTextColorRes(likes.userVote)
            )
        )
    }

    /**
     * Up to three reaction icons are shown: icon n is visible when iconsVotes has at least n
     * entries, and its image is set only when a drawable exists. A null iconsVotes leaves the
     * icons as they were.
     */
    private fun displayLikesCounter(likes: Likes) {
        viewBinding?.let {
            val iconsVotes = likes.iconsVotes
            iconsVotes?.let {
                it.isNotEmpty().let {
                    viewBinding?.reactionImage1?.setVisibility(it)
                }
                ReactionFactory.getReactionImage(iconsVotes.getOrNull(0))?.let {
                    viewBinding?.reactionImage1?.setImageResource(it)
                }
                viewBinding?.reactionImage2?.setVisibility(iconsVotes.size >= 2)
                ReactionFactory.getReactionImage(iconsVotes.getOrNull(1))?.let {
                    viewBinding?.reactionImage2?.setImageResource(it)
                }
                viewBinding?.reactionImage3?.setVisibility(iconsVotes.size >= 3)
                ReactionFactory.getReactionImage(iconsVotes.getOrNull(2))?.let {
                    viewBinding?.reactionImage3?.setImageResource(it)
                }
            }

            viewBinding?.likesCounterTextview?.run {
                val countWithoutUser = likes.countWithoutUser
                val userVote = likes.userVote
                val fragmentContext = this@PostDetailsFragment.context
                // The four cases cover every mix of count and vote: 0 with no vote shows
                // like_post, 0 with a vote shows "you", 5 with no vote shows "5", and 5 with a
                // vote shows you_and followed by 5.
                text = when {
                    countWithoutUser == 0 && userVote == null -> fragmentContext.getString(R.string.like_post)
                    countWithoutUser == 0 && userVote != null -> fragmentContext.getString(R.string.you)
                    countWithoutUser != 0 && userVote == null -> countWithoutUser.toString()
                    countWithoutUser != 0 && userVote != null -> "${fragmentContext.getString(R.string.you_and)}$countWithoutUser"
                    else -> countWithoutUser.toString()
                }
            }
        }
    }

    override fun displayProgress(visibility: Boolean) {

    }

    /**
     * Shows the pull-to-refresh spinner while the presenter loads.
     */
    override fun showLoadingProgress() {
        viewBinding?.postCommentsSwipeRefresh?.isRefreshing = true
    }

    override fun hideLoadingProgress() {
        viewBinding?.postCommentsSwipeRefresh?.isRefreshing = false
    }

    override fun clearInput() {
        viewBinding?.commentSendView?.clearInput()
    }

    /**
     * Falls back to unknown_error when the throwable has no message. Nothing is shown once the
     * view is gone.
     */
    override fun showError(throwable: Throwable) {
        val message = throwable.message ?: getString(R.string.unknown_error)
        viewBinding?.run {
            Snackbar.make(postDetailsFragmentRoot, message, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun showLoadingError(throwable: Throwable) {
        showError(throwable)
    }

    override fun showSendingError(@StringRes message: Int) {
        // Wraps the string in a Throwable only to reuse showError.
        showError(Throwable(getString(message)))
    }

    /**
     * Disabling comes before the progress is shown; hideSendingProgress does the same steps in
     * reverse.
     */
    override fun showSendingProgress() {
        viewBinding?.run {
            commentSendView.disableView()
            commentSendView.displaySendProgress(true)
        }
    }

    override fun hideSendingProgress() {
        viewBinding?.run {
            commentSendView.displaySendProgress(false)
            commentSendView.enableView()
        }
    }

    /**
     * Any exception from scrolling is printed and swallowed, so a bad position never crashes the
     * screen.
     */
    override fun scrollToLastMessage(position: Int) {
        try {
            viewBinding?.postCommentsRecyclerView?.scrollToPosition(position)

        } catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    override fun feedItemClick(feedItem: FeedItem, view: View?, pos: Int?) {}

    /**
     * Closes the send box's popup first, then hides the keyboard for the focused view; nothing is
     * hidden when no view has focus.
     */
    override fun hideKeyboard() {
        viewBinding?.commentSendView?.dismissPopup()
        activity?.run {
            currentFocus?.let { activity?.hideKeyBoard(it) }
        }
    }

    /**
     * Returns the activity as a non-null Context, which lets code here use context without null
     * checks; it throws IllegalStateException when the fragment is not attached.
     */
    override fun getContext(): Context {
        return requireActivity()
    }

    override fun onShowPreviousClick(holder: RecyclerView.ViewHolder, comment: PostComment, view: View) {
        presenter.onLoadMoreSecondaryCommentsClick(holder, comment)
        analytics.logAction(this, METRICS_EXTRA_POST_PREVIOUS_COMMENT)
    }

    override fun onLoadMoreCommentsClick(view: View) {
        presenter.loadMorePrimaryComments(false)
        analytics.logAction(this, METRICS_EXTRA_POST_MORE_COMMENTS)
    }

    /**
     * Removing the provider takes the unsubscribe item off the toolbar before the success dialog
     * opens.
     */
    override fun showSuccessUnsubscribe() {
        viewBinding?.postDetailsToolbar?.run {
            removeMenuProvider(menuProvider)
        }
        activity?.run {
            AlertDialog.Builder(this)
                .setMessage(R.string.success_unsubscribe_message)
                .setPositiveButton(R.string.close) {
                    dialog, _ -> dialog.dismiss()
                }.show()
        }
    }

    /**
     * Always shows the already-unsubscribed message, whatever the throwable.
     */
    override fun showUnsubscribeError(throwable: Throwable) {
        activity?.run {
            AlertDialog.Builder(this)
                .setMessage(R.string.already_unsubscribed_message)
                .setPositiveButton(R.string.ok) {
                    dialog, _ -> dialog.dismiss()
                }.show()
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the destroyed RecyclerView be released while the adapter, a
        // fragment field, lives on.
        viewBinding?.postCommentsRecyclerView?.adapter = null
        viewBinding = null
        super.onDestroyView()
    }

    /**
     * Action names passed to analytics.logAction from the handlers above.
     */
    companion object {
        const val METRICS_EXTRA_POST_MORE_COMMENTS = "PostMoreComments"
        const val METRICS_EXTRA_POST_PREVIOUS_COMMENT = "PostPreviousComments"
        const val METRICS_EXTRA_POST_ADD_COMMENT = "PostAddComment"
        const val METRICS_EXTRA_POST_ATTACHMENT = "PostAttachment"
        const val METRICS_EXTRA_POST_REACTION = "PostReaction"
        const val METRICS_EXTRA_UNSUBSCRIBE_FROM_COMMUNITY = "UnsubscribeFromCommunity"
    }
}
