/*
 * Shows one ad with its author, body, attachments and preview image, plus a comment thread with a
 * send box. onCreate builds an AdsDetailsPresenter backed by RemoteAdsRepository, wires the
 * swipe-to-refresh, send and load-more controls to it, then passes the launch intent to the
 * presenter. The presenter drives the screen back through the AdsDetailsView methods here, which
 * switch between the comment list, empty, unavailable, loading and sending states. The presenter
 * owns the comments adapter and is destroyed in onDestroy.
 */
package ru.jaltatec.app.ui.main.sections.communication.ads.views

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_ads_details.*
import ru.jaltatec.app.R
import ru.jaltatec.app.core.activities.CoreActivity
import ru.jaltatec.app.core.hideKeyBoard
import ru.jaltatec.app.core.networking.models.Attachment
import ru.jaltatec.app.core.networking.responses.Ads
import ru.jaltatec.app.core.openUrl
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.sections.communication.ads.presenters.AdsDetailsPresenter
import ru.jaltatec.app.ui.main.sections.communication.ads.repositories.RemoteAdsRepository

class AdsDetailsActivity : CoreActivity(), AdsDetailsView {

    /**
     * Assigned first in onCreate; any listener or callback reaching it earlier would fail, since
     * it is lateinit.
     */
    private lateinit var presenter: AdsDetailsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = AdsDetailsPresenter(this, RemoteAdsRepository())
        setContentView(R.layout.activity_ads_details)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Pulling down reloads comments; the spinner is stopped only when the presenter calls
        // hideLoadingProgress.
        adsCommentsSwipeRefresh.setOnRefreshListener {
            Log.logViewAction(javaClass, adsCommentsSwipeRefresh)
            presenter.reloadComments()
        }
        initViews()
        // Runs last, so the adapter and click listeners are in place before the presenter starts
        // pushing data to the view.
        presenter.handleIntent(intent)
    }

    private fun initViews() {
        sendImageView.setOnClickListener {
            presenter.sendComment(message.text.toString())
            Log.logViewAction(javaClass, it)
        }

        loadMoreComments.setOnClickListener {
            presenter.loadMorePrimaryComments(false)
            Log.logViewAction(javaClass, it)
        }

        // The adapter's data lives in the presenter; showAdsComments only tells it to redraw.
        adsCommentsRecyclerView.adapter = presenter.getCommentsAdapter()
    }

    @SuppressLint("SetTextI18n")
    override fun showAds(ads: Ads) {
        adsTitle.text = ads.title
        adsAuditory.text = ads.subtitle
        // A null or empty subtitle hides the audience line.
        adsAuditory.setVisibility(!ads.subtitle.isNullOrEmpty())
        adsCreator.text = ads.fio
        // The pattern gives day, short month name and 24-hour time, such as "05 Mar, 14:30".
        adsDate.text = DateFormat.dateFromTimestamp(ads.createdDateTime?.toLong(), "dd MMM, HH:mm")

        // The author photo is circle-cropped; if it fails to load, an avatar drawn from the
        // author's initials is shown instead, also cropped to a circle.
        Glide.with(this).load(ads.authorImageUrl).apply(RequestOptions.circleCropTransform())
            .error(Glide.with(this).load(LetterAvatar.createAvatar(this, ads.authorInitials)).apply(RequestOptions.circleCropTransform()))
            .apply(RequestOptions.circleCropTransform())
            .into(avatarImageView)

        // A null body is shown as empty text.
        body.text = HtmlCompat.fromHtml(ads.text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // HTML links are made clickable as they are; plain text gets its links detected
        if (ads.text?.contains("href") == true) {
            body.movementMethod = LinkMovementMethod.getInstance()
        } else {
            body.autoLinkMask = Linkify.ALL
            Linkify.addLinks(body, Linkify.ALL)
        }

        // Attachments are rebuilt only when the list is non-empty; a null or empty list leaves the
        // container unchanged.
        ads.files?.let {
            if (it.isNotEmpty()) displayAttachments(it, filesContainer)
        }

        // The image view is hidden when there is no preview URL, but the load below still runs.
        contentImage.visibility = if (ads.previewUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        loadContentImage(ads.previewUrl, contentImage)
    }

    /**
     * When comments are unavailable, the list, empty notice and input row are all hidden, so
     * nothing can be sent.
     */
    override fun showCommentsUnavailable() {
        emptyDataContainer.visibility = View.GONE
        adsCommentsRecyclerView.visibility = View.GONE
        commentUnavailable.visibility = View.VISIBLE
        messageContainer.visibility = View.GONE
    }

    private fun loadContentImage(previewUrl: String?, view: ImageView) {
        // Cross-fades over 1000 ms with 16-pixel rounded corners; on a load error it shows the
        // login background drawable with the same corners.
        Glide.with(view.context).load(previewUrl).transition(DrawableTransitionOptions.withCrossFade(1000))
            .apply(RequestOptions().transform(RoundedCorners(16)))
            .error(Glide.with(view.context).load(R.drawable.login_background).apply(RequestOptions().transform(RoundedCorners(16))))
            .into(view)
    }

    private fun displayAttachments(attachments: List<Attachment>, container: ViewGroup) {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)

        for (attachment in attachments) {
            val attachmentView = inflater.inflate(R.layout.item_attachment, container, false) as TextView
            // A file named "plan" with extension "pdf" is labelled "plan.pdf".
            attachmentView.text = attachment.fileName + "." + attachment.extension
            attachmentView.setOnClickListener {
                onAttachmentClick(attachment)
            }
            container.addView(attachmentView)
        }
    }


    internal fun onAttachmentClick(attachment: Attachment) {
        // Attachments without a link do nothing when clicked.
        attachment.fileLink?.let { openUrl(it) }
    }

    override fun showAdsComments() {
        emptyDataContainer.visibility = View.GONE
        adsCommentsRecyclerView.visibility = View.VISIBLE
        // Redraws the whole list instead of single items.
        adsCommentsRecyclerView.adapter?.notifyDataSetChanged()
    }

    override fun hideLoadingProgress() {
        adsCommentsSwipeRefresh.isRefreshing = false
    }

    override fun showLoadingProgress() {
        adsCommentsSwipeRefresh.isRefreshing = true
    }

    override fun clearInput() {
        message.text.clear()
        message.clearFocus()
    }

    /**
     * Shows the throwable's own message, while showLoadingErr below shows a fixed loading-error
     * text.
     */
    override fun showError(throwable: Throwable) {
        Toast.makeText(this, throwable.localizedMessage, Toast.LENGTH_LONG).show()
    }

    override fun showLoadingErr(throwable: Throwable) {
        throwable.printStackTrace()
        Toast.makeText(this, getString(R.string.loading_error), Toast.LENGTH_LONG).show()
    }

    /**
     * Here message is a string resource id, not text.
     */
    override fun showSendingError(message: Int) {
        Toast.makeText(this, getString(message), Toast.LENGTH_LONG).show()
    }

    override fun showEmptyData() {
        emptyDataContainer.visibility = View.VISIBLE
        adsCommentsRecyclerView.visibility = View.GONE
    }

    override fun showSendingProgress() {
        sendImageView.visibility = View.INVISIBLE
        sendProgress.visibility = View.VISIBLE
    }

    override fun hideSendingProgress() {
        sendImageView.visibility = View.VISIBLE
        sendProgress.visibility = View.INVISIBLE
    }

    override fun scrollToLastMessage(position: Int) {
        // A failed scroll is printed and ignored so it cannot crash the screen.
        try {
            adsCommentsRecyclerView.scrollToPosition(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun hideLoadMore() {
        loadMoreComments.visibility = View.GONE
    }

    override fun showLoadMore() {
        loadMoreComments.visibility = View.VISIBLE
    }

    override fun hideKeyboard() {
        // Does nothing when no view has focus.
        this.currentFocus?.let { view -> hideKeyBoard(view) }
    }

    override fun getCurrentContext(): Context = this

    override fun getCurrentActivity(): Activity = this

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }

    /**
     * A no-op; loading is shown through the swipe-refresh spinner instead.
     */
    override fun displayProgress(visibility: Boolean) = Unit

    companion object {
        /**
         * Starts the screen with the ad stored under the "NewPost" extra; the activity hands that
         * intent unchanged to the presenter's handleIntent.
         */
        fun open(context: Context, ads: Ads) {
            context.startActivity(Intent(context, AdsDetailsActivity::class.java).apply {
                putExtra("NewPost", ads as Serializable)
            })
        }

    }
}
