/*
 * Fills a ranking screen from calls made by its presenter: the header with the user's place, the
 * period label, the list of places, the spinner and the empty state. Injection runs in onCreate
 * before the presenter is built, because the presenter takes the injected repository. The view is
 * attached to the presenter on each resume and detached in onDestroyView, and the presenter is
 * destroyed in onDestroy. Each update reads the paid status from the host activity's billing
 * client; it decides the list rows, the place number, the crown and the payment prompt.
 */
package ru.jaltatec.app.ui.main.sections.rating.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import javax.inject.Named
import kotlinx.android.synthetic.main.fragment_rating_details.*
import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.networking.responses.AverageMark
import ru.jaltatec.app.core.networking.responses.Period
import ru.jaltatec.app.core.networking.responses.RankingPlace
import ru.jaltatec.app.core.networking.responses.RatingResponse
import ru.jaltatec.app.core.payments.BillingActivity
import ru.jaltatec.app.core.payments.BillingUtils
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.toPx
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.sections.rating.dialogs.RatingBottomSheetDialogFragment
import ru.jaltatec.app.ui.main.sections.rating.presenter.RatingDetailsPresenter
import ru.jaltatec.app.ui.main.sections.rating.repository.RatingRemoteRepository
import ru.jaltatec.app.ui.payments.view.PaymentActivity

class RatingDetailsFragment : CoreFragment(R.layout.fragment_rating_details), RatingDetailsView,
    RankingPlaceAdapter.ClickListener {

    @Inject
    lateinit var repository: RatingRemoteRepository

    @Inject
    @Named("AnimatedButton") lateinit var shareButtonTouchListener: View.OnTouchListener

    lateinit var presenter: RatingDetailsPresenter

    /**
     * Starts with an empty list and paid set to false, so the first showPlaces that finds a paid
     * status rebinds every row.
     */
    val adapter = RankingPlaceAdapter(emptyList(), this, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills repository, which the next line passes to the presenter, so it must come first.
        DnevnikApp.dnevnikAppComponent.inject(this)
        presenter = RatingDetailsPresenter(this, repository, context?.applicationContext!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the view can be attached more than once before onDestroyView
        // detaches it.
        presenter.onAttachView(this)
    }

    private fun initViews() {
        ratingRecyclerView.adapter = adapter
        swipeToRefresh.setOnRefreshListener { presenter.loadRating() }
        swipeToRefresh.setProgressViewOffset(true, 50.toPx(), 100.toPx())
        openAllButton.setOnClickListener {
            Log.logViewAction(javaClass, it)
            presenter.showAllPlaces()
        }
        button.setOnTouchListener(shareButtonTouchListener)
        button.text = getString(R.string.know_class_place)
        // The tap is logged first; if the fragment has no context, the payment screen is not
        // opened.
        button.setOnClickListener {
            Log.logViewAction(javaClass, it)
            (context)?.let { context -> PaymentActivity.show(context, 1) }
        }
    }

    override fun showPlaces(
        rankingPlaces: List<RankingPlace>,
        diffResult: DiffUtil.DiffResult
    ) {
        // If the host is not a BillingActivity, the new rows are dropped and diffResult is not
        // used.
        if (activity is BillingActivity) {
            val isPaid = BillingUtils.isPaid((activity as BillingActivity).billingClient)
            // For example, the adapter starts at false; if billing now reports paid, this is true
            // and the whole list is rebound.
            val isStatusChanged = adapter.paid != isPaid

            adapter.places = rankingPlaces
            adapter.paid = isPaid

            // A changed paid status affects every row, so rebind them all
            if (isStatusChanged) adapter.notifyDataSetChanged()
            else diffResult.dispatchUpdatesTo(adapter)

            // The payment prompt shows only while unpaid.
            payContainer.setVisibility(isPaid.not())
        }
    }

    override fun showAllPlaces(places: List<RankingPlace>) {
        RatingBottomSheetDialogFragment.newInstance(places)
            .show(childFragmentManager, "RatingBottomSheetDialogFragment")
    }

    override fun logRatingScreen(content: String) {
        context?.let {
            Log.logScreenRating(it, this.javaClass, content)
        }
    }

    override fun showError(throwable: Throwable) {
        throwable.printStackTrace()
        // Falls back to a fixed text when the throwable has no localized message.
        Snackbar.make(swipeToRefresh, throwable.localizedMessage ?: "unknown  error", Snackbar.LENGTH_LONG)
            .show()
    }

    override fun displayProgress(visibility: Boolean) {
        swipeToRefresh.isRefreshing = visibility
    }

    override fun showPersonRating(ratingResponse: RatingResponse) {
        // The host must be a BillingActivity, because this cast is not checked, unlike the one in
        // showPlaces.
        val isPaid = (activity as BillingActivity).billingClient.let { BillingUtils.isPaid(it) }
        // For example, a paid user with 8 places sees the button; with 7 places or a null list it
        // is hidden.
        openAllButton.setVisibility(isPaid && (ratingResponse.rankingPlaces?.size ?: 0) > 7)
        content.setVisibility(true)
        RequestOptions.bitmapTransform(RoundedCorners(16.toPx())).also {
            Glide.with(this)
                .load(ratingResponse.imageUrl)
                .apply(it)
                .into(backImage)
        }
        // Null when no row is flagged as the context user. The crown is then hidden, the
        // background is white, the text is dusk and the place text is empty.
        val userPlace = ratingResponse.rankingPlaces?.firstOrNull { it.isContextUser }
        crown.setVisibility(userPlace?.place == 1 && isPaid)

        // For example, place 2 gets the yellow background and dusk text, while place 1 gets
        // yellow, olive_drab text and the crown if paid.
        val bgImage =
            if (userPlace?.place in 1..3) R.drawable.place_bg_image_yellow else R.drawable.place_bg_image_white

        val textColor = if (userPlace?.place == 1) R.color.olive_drab else R.color.dusk

        context?.let { place.setTextColor(ContextCompat.getColor(it, textColor)) }
        placeBackground.setImageDrawable(context?.let { ContextCompat.getDrawable(it, bgImage) })
        // When unpaid, the number is blanked and the lock icon below is shown instead.
        place.text = if (isPaid) userPlace?.place?.toString() ?: "" else ""
        placeLock.setVisibility(isPaid.not())
    }

    override fun displayPeriod(period: Period?, averageMark: AverageMark?) {
        // Does nothing when the fragment is detached or period is null, so the label keeps its old
        // text.
        context?.let { context ->
            period?.let { it ->
                val periodName = it.getLocalizedNameWithNumber(context)
                // A null averageMark selects the plain average string.
                val resId =
                    if (averageMark?.hasWeightedMark() == true) R.string.weighted_avg
                    else R.string.avg

                label.text = getString(
                    R.string.progress_description, getString(resId),
                    periodName
                )
            }
        }
    }

    override fun displayEmptyDataContainer(visibility: Boolean) {
        emptyDataContainer.setVisibility(visibility)
    }

    override fun finish() {
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Null detaches the view, pairing with the attach in onResume.
        presenter.onAttachView(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }
}
