/*
 * Shows one ad with its comment thread and a reply box, and is driven by AdsDetailsPresenter
 * through the AdsDetailsView callbacks. open() stores the ad in the Intent under the "Ads" key,
 * and onCreate hands that Intent to the presenter last, after the views and adapter exist.
 * onCreate must create the presenter before initRecycler, because the adapter is built from
 * presenter.commentsList, and showAdsComments redraws the list with notifyDataSetChanged. Send,
 * load-more and pull-to-refresh actions are forwarded to the presenter. The ad body is rendered in
 * a WebView that is collapsed to a fixed height once if it lays out tall, with a read-more button
 * to expand it.
 */
package ru.jaltatec.app.ui.main.sections.ads.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.android.synthetic.main.activity_ads_details.*
import ru.jaltatec.app.R
import ru.jaltatec.app.core.activities.CoreActivity
import ru.jaltatec.app.core.networking.responses.Ads
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.sections.ads.presenters.AdsDetailsPresenter
import ru.jaltatec.app.ui.main.sections.ads.repositories.RemoteAdsRepository
import ru.jaltatec.app.ui.main.sections.ads.views.adapters.AdsCommentsRecyclerViewAdapter

class AdsDetailsActivity : CoreActivity(), AdsDetailsView {
    private lateinit var presenter: AdsDetailsPresenter
    /**
     * While true, the WebView layout listener may still collapse the view; it is cleared after the
     * first collapse or a read-more tap.
     */
    private var shot = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = AdsDetailsPresenter(this, RemoteAdsRepository())
        setContentView(R.layout.activity_ads_details)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Pull-to-refresh reloads the comments; the spinner is stopped through
        // hideLoadingProgress.
        adsCommentsSwipeRefresh.setOnRefreshListener { presenter.reloadComments() }
        initViews()
        initRecycler()
        // Runs last so that callbacks such as showAds and showAdsComments find the views and the
        // adapter ready.
        presenter.handleIntent(intent)
    }

    private fun initRecycler() {
        adsCommentsRecyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter receives presenter.commentsList and the presenter itself; showAdsComments
        // refreshes it.
        adsCommentsRecyclerView.adapter =
            AdsCommentsRecyclerViewAdapter(presenter.commentsList, presenter)
    }

    private fun initViews() {
        // Pads the toolbar by the status bar height so its content sits below the status bar.
        toolbar.setPadding(0, getStatusBarHeight(), 0, 0)
        sendImageView.setOnClickListener {
            presenter.sendComment(message.text.toString())
            Log.logViewAction(this::class.java, it)
        }
        loadMoreComments.setOnClickListener {
            // Requests the next page of top-level comments.
            presenter.loadMorePrimaryComments(retry = false)
            Log.logViewAction(this::class.java, it)
        }

        // Collapse long content once, after the first layout, and offer a "read more" button
        webview.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            if (shot) {
                // Example: a layout from top 0 to bottom 150 gives a height of 150, which is
                // within 0..200, so the button stays hidden and shot stays true. A height of 450
                // schedules a collapse to 300 and clears shot.
                val height = bottom - top
                if (height in 0..200) {
                    readMoreButton.visibility = View.GONE
                } else {
                    // The resize is posted 10 ms later, so the layoutParams change happens outside
                    // the layout callback.
                    Handler().postDelayed({
                        val params = webview.layoutParams
                        params.height = 300
                        webview.layoutParams = params
                        readMoreButton.visibility = View.VISIBLE
                    }, 10)
                    // Cleared at once, so the layout pass caused by the collapse does not schedule
                    // it again.
                    shot = false
                }
            }
        }

        // A transparent view lets the body background set in changeHtmlBackground show through.
        webview.setBackgroundColor(Color.TRANSPARENT)
        readMoreButton.setOnClickListener {
            // Keeps the listener from collapsing the view again once it grows back to
            // WRAP_CONTENT.
            shot = false
            val params = webview.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            webview.layoutParams = params
            it.visibility = View.GONE
            Log.logViewAction(this::class.java, it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes teardown on to the presenter after the Activity's own teardown.
        presenter.destroy()
    }

    override fun hideLoadingProgress() {
        adsCommentsSwipeRefresh.isRefreshing = false
    }

    override fun showLoadingProgress() {
        adsCommentsSwipeRefresh.isRefreshing = true
    }

    override fun showSendingProgress() {
        sendImageView.visibility = View.INVISIBLE
        sendProgress.visibility = View.VISIBLE
    }

    override fun hideSendingProgress() {
        sendImageView.visibility = View.VISIBLE
        sendProgress.visibility = View.INVISIBLE
    }

    override fun displayProgress(status: Boolean) {}

    override val currentContext: Context
        get() = this

    override val currentActivity: Activity
        get() = this

    override fun showError(throwable: Throwable) {
        Toast.makeText(
            this, throwable.localizedMessage,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun hideKeyboard() {
        val view = currentFocus
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    override fun clearInput() {
        message.text.clear()
        message.clearFocus()
    }

    /**
     * message here is a string resource id resolved with getString; it shadows the message input
     * field.
     */
    override fun showSendingError(message: Int) {
        Toast.makeText(
            this, getString(message),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showAdsComments() {
        emptyDataContainer.visibility = View.GONE
        adsCommentsRecyclerView.visibility = View.VISIBLE
        // Non-null because initRecycler sets the adapter during onCreate.
        adsCommentsRecyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun showEmptyData() {
        emptyDataContainer.visibility = View.VISIBLE
        adsCommentsRecyclerView.visibility = View.GONE
    }

    override fun showLoadingErr(throwable: Throwable) {
        throwable.printStackTrace()
        Toast.makeText(
            this, getString(R.string.loading_error),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showLoadMore() {
        loadMoreComments.visibility = View.VISIBLE
    }

    override fun hideLoadMore() {
        loadMoreComments.visibility = View.GONE
    }

    /**
     * Exceptions from scrollToPosition are printed and swallowed, so a bad position leaves the
     * list where it is.
     */
    override fun scrollToLastMessage(position: Int) {
        try {
            adsCommentsRecyclerView.scrollToPosition(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showAds(ads: Ads) {
        adsTitle.text = ads.title
        adsAuditory.text = ads.subtitle
        adsCreator.text = ads.fio
        // createdDateTime is converted to Long before formatting; a null value is passed on as
        // null.
        adsDate.text = DateFormat.dateFromTimestamp(ads.createdDateTime?.toLong(), DateFormat.HUMAN_FORMAT_6)

        initials.text = ads.authorInitials
        Glide.with(this)
            .load(ads.authorImageUrl)
            .apply(RequestOptions.circleCropTransform())
            .into(avatarImageView)

        // Uses an empty base URL and an empty history URL; the content is the ad text wrapped in a
        // body tinted with the header color.
        webview.loadDataWithBaseURL(
            "",
            changeHtmlBackground(
                ads.text!!, resources
                    .getColor(R.color.ads_details_header_background)
            ), "text/html", "UTF-8", ""
        )
    }

    private fun changeHtmlBackground(html: String, color: Int): String {
        // Example: a color with red 255, green 240 and blue 200 gives the string "rgb( 255, 240,
        // 200);".
        val colorString = "rgb( ${Color.red(color)}, ${Color.green(color)}, ${Color.blue(color)});"
        // The ad HTML is nested inside this new body tag.
        return "<body style=\"background-color:$colorString;\">$html</body>"
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow behaves like the back button and closes this screen.
        onBackPressed()
        return true
    }

    companion object {
        /**
         * The ad goes into the Intent under the "Ads" key, so Ads must be a type putExtra accepts,
         * such as Parcelable or Serializable.
         */
        fun open(context: Context, ads: Ads) {
            val intent = Intent(context, AdsDetailsActivity::class.java)
            intent.putExtra("Ads", ads)
            context.startActivity(intent)
        }
    }
}
