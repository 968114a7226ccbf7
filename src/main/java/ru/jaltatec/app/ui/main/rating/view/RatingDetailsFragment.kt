/*
 * Renders a pupil's rating screen from calls made by the presenter: class place, trend, rating
 * history, ranking places and top subjects. onCreate injects the presenter and the touch listener
 * from a Dagger component, and onViewCreated then attaches this view to the presenter, which
 * pushes data back through the show and display methods. Clicks, refreshes and adapter callbacks
 * go back to the presenter or open other screens. A paid flag that comes with most calls decides
 * whether the place number, the lock image, the pay block and the full ranking list are shown, or
 * whether the user is sent to payment instead.
 */
package ru.jaltatec.app.ui.main.rating.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import javax.inject.Named
import kotlin.Lazy
import ru.jaltatec.app.R
import ru.jaltatec.app.core.NonConfigurationInstanceHolder
import ru.jaltatec.app.core.NonConfigurationInstanceLazy
import ru.jaltatec.app.core.di.components.DaggerRatingDetailsScreenComponent
import ru.jaltatec.app.core.di.components.RatingDetailsScreenComponent
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.networking.models.RankingPosition
import ru.jaltatec.app.core.networking.models.RatingHistoryItem
import ru.jaltatec.app.core.networking.models.RatingSubjectItem
import ru.jaltatec.app.core.networking.responses.RankingPlace
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.toPx
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.general.MainActivity
import ru.jaltatec.app.ui.main.general.MainPagerAdapter
import ru.jaltatec.app.ui.main.rating.dialogs.RatingBottomSheetDialogFragment
import ru.jaltatec.app.ui.main.rating.history.RatingHistoryAdapter
import ru.jaltatec.app.ui.main.rating.presenter.RatingDetailsPresenter
import ru.jaltatec.app.ui.main.rating.subjectsTop.RatingSubjectsAdapter
import ru.jaltatec.app.ui.main.rating.view.adapter.RankingPlaceAdapter
import ru.jaltatec.app.ui.main.rating.view.adapter.RatingItem
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.SubjectDetailsActivity
import ru.jaltatec.app.ui.payments.view.PaymentActivity

/**
 * Besides the view contract, it serves as the click listener for the ranking and subject adapters,
 * so item clicks from both lists come back here.
 */
class RatingDetailsFragment :
    CoreFragment(R.layout.fragment_rating_details),
    RatingDetailsView,
    RankingPlaceAdapter.ClickListener,
    RatingSubjectsAdapter.ClickListener {

    /**
     * Set only by component.inject in onCreate, so it must not be read before onCreate has run.
     */
    @Inject
    @Suppress("LateinitUsage")
    lateinit var presenter: RatingDetailsPresenter

    /**
     * The qualifier picks which OnTouchListener binding is injected; initPayButton applies it to
     * the pay button.
     */
    @Inject
    @Suppress("LateinitUsage")
    @Named("AnimatedButton")
    lateinit var shareButtonTouchListener: View.OnTouchListener

    override val name: String = "RatingDetailsScreen"

    /**
     * The adapters are created once per fragment instance and are reattached to their
     * RecyclerViews each time data arrives, so they keep their items and paid state when the view
     * is recreated.
     */
    private val rankingPlacesAdapter = RankingPlaceAdapter(
        this,
        false,
        true
    )

    private val historyAdapter = RatingHistoryAdapter(
        emptyList(),
        false
    )

    private val subjectsAdapter = RatingSubjectsAdapter(
        emptyList(),
        this,
        false
    )

    /**
     * The factory returns null when no context is attached at the first access, and then onCreate
     * injects nothing.
     */
    private val componentDelegate: Lazy<RatingDetailsScreenComponent?>

    private val component: RatingDetailsScreenComponent?
        get() = componentDelegate.value

    init {
        // The component survives configuration changes inside a holder view model
        componentDelegate = NonConfigurationInstanceLazy(
            {
                context?.applicationContext?.let {
                    DaggerRatingDetailsScreenComponent.factory().create(it)
                }
            },
            viewModels<NonConfigurationInstanceHolder>()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onViewCreated reads presenter and initPayButton reads
        // shareButtonTouchListener.
        component?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before initViews, so the presenter may already call the show methods, which
        // only need the inflated view.
        presenter.onAttachView(this, lifecycle)
        initViews()
    }

    private fun initViews() {
        // A pull to refresh reloads everything, and displayProgress turns the spinner off again.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).setOnRefreshListener {
            presenter.loadRating()
        }

        requireView().findViewById<TextView>(R.id.showMoreRating).setOnClickListener {
            Log.logViewAction(this, it)
            presenter.showAllRankingPlaces()
            presenter.logRatingScreen("viewFull")
        }

        // Instead of opening a list here, it switches the main screen to its grades tab and closes
        // this screen.
        requireView().findViewById<TextView>(R.id.showMoreSubjects).setOnClickListener {
            Log.logViewAction(this, it)
            openSubjectGrades()
            presenter.logRatingScreen("viewAll")
        }

        initPayButton()

        requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener {
            activity?.finish()
        }
    }

    private fun initPayButton() {
        // The touch listener and the click listener are set on the same button, so both run.
        requireView().findViewById<MaterialButton>(R.id.goToPaymentScreenButton).setOnTouchListener(shareButtonTouchListener)
        with(requireView().findViewById<MaterialButton>(R.id.goToPaymentScreenButton)) {
            text = getString(R.string.know_class_place)
            setOnClickListener {
                Log.logViewAction(this@RatingDetailsFragment, it)
                presenter.logRatingScreen("purchase")
                this@RatingDetailsFragment.context?.let { ctx ->
                    PaymentActivity.show(ctx, 1)
                }
            }
        }
    }

    override fun showPersonRating(rankingPosition: RankingPosition, paid: Boolean) {
        // The 16 dp corner radius is converted to pixels, because RoundedCorners takes a pixel
        // value.
        val options = RequestOptions.bitmapTransform(RoundedCorners(16.toPx()))

        requireView().findViewById<CardView>(R.id.historyContainer).background =
            context?.let {
                ContextCompat.getDrawable(it, R.drawable.rating_details_cornered_background)
            }

        Glide.with(this)
            .load(rankingPosition.backgroundImageUrl)
            .apply(options)
            .into(requireView().findViewById<ImageView>(R.id.backImage))

        // Places 1 to 3 get the yellow badge and all others the white one, while only place 1 gets
        // the olive drab text. For example, place 2 gives a yellow badge with dusk text.
        val backgroundId = when (rankingPosition.place) {
            1, 2, 3 -> R.drawable.place_bg_image_yellow
            else -> R.drawable.place_bg_image_white
        }

        val textColor = when (rankingPosition.place) {
            1 -> R.color.olive_drab
            else -> R.color.dusk
        }

        context?.let {
            requireView().findViewById<AppCompatTextView>(R.id.place).setTextColor(ContextCompat.getColor(it, textColor))
        }

        val bg = context?.let {
            ContextCompat.getDrawable(it, backgroundId)
        }

        requireView().findViewById<ImageView>(R.id.placeBackground).setImageDrawable(bg)
        requireView().findViewById<ImageView>(R.id.placeTextImage).setImageResource(R.drawable.ic_place_in_class)
        // When unpaid, the number is blanked and the lock image is shown. When paid,
        // setImageResource(0) clears the lock.
        requireView().findViewById<AppCompatTextView>(R.id.place)
            .text = if (paid) rankingPosition.place.toString() else ""

        if (paid) {
            requireView().findViewById<ImageView>(R.id.placeLockedImageView).setImageResource(0)
        } else {
            requireView().findViewById<ImageView>(R.id.placeLockedImageView).setImageResource(R.drawable.ic_lock_duck)
        }
    }

    override fun showTrend(rankingPosition: RankingPosition) {
        val trendIconId: Int?
        val trendTextColorId: Int

        // Up gives the up icon in green and Down gives the down icon in red. Any other trend value
        // shows no icon and blue text.
        when (rankingPosition.placeTrend) {
            RankingPlace.Trend.Up -> {
                trendIconId = R.drawable.ic_trend_up
                trendTextColorId = R.color.grass
            }
            RankingPlace.Trend.Down -> {
                trendIconId = R.drawable.ic_trend_down
                trendTextColorId = R.color.scarlet
            }
            else -> {
                trendIconId = null
                trendTextColorId = R.color.bright_blue
            }
        }

        requireView().findViewById<TextView>(R.id.statusTextView).text = rankingPosition.trendDescription
        context?.let {
            requireView().findViewById<TextView>(R.id.statusTextView).setTextColor(ContextCompat.getColor(it, trendTextColorId))
            // The icon goes in the end slot, and a null icon removes any earlier one.
            requireView().findViewById<TextView>(R.id.statusTextView).setCompoundDrawablesWithIntrinsicBounds(null, null, trendIconId?.let { icon -> ContextCompat.getDrawable(it, icon) }, null)
        }

        requireView().findViewById<TextView>(R.id.descriptionTextView).text = rankingPosition.description
    }

    override fun showRatingHistory(historyItems: List<RatingHistoryItem>, diffResult: DiffUtil.DiffResult, paid: Boolean) {
        requireView().findViewById<RecyclerView>(R.id.historyRecyclerView).adapter = historyAdapter
        // This must be compared before paid is assigned. A paid change alters every row, which the
        // item diff does not cover, so the whole list is redrawn. Otherwise only the diffed
        // changes are dispatched.
        val isNeedNotify = historyAdapter.paid != paid
        historyAdapter.setHistoryItems(historyItems)
        historyAdapter.paid = paid
        if (isNeedNotify) historyAdapter.notifyDataSetChanged() else diffResult.dispatchUpdatesTo(historyAdapter)
        // Three show methods set payContainer, so the last of them to run decides whether it is
        // visible.
        requireView().findViewById<View>(R.id.payContainer).setVisibility(!paid)
    }

    /**
     * true shows the list and hides the empty placeholder, and false does the reverse.
     */
    override fun displayEmptyHistoryDataContainer(visibility: Boolean) {
        requireView().findViewById<RecyclerView>(R.id.historyRecyclerView).setVisibility(visibility)
        requireView().findViewById<TextView>(R.id.emptyHistoryDataContainer).setVisibility(!visibility)
    }

    override fun showRankingPlaces(rankingPlaces: List<RatingItem>, diffResult: DiffUtil.DiffResult, paid: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.ratingContainer).setVisibility(true)
        requireView().findViewById<RecyclerView>(R.id.rankingPlacesRecyclerView).adapter = rankingPlacesAdapter
        // The paid state is set before the new list is submitted.
        rankingPlacesAdapter.setPaid(paid)
        rankingPlacesAdapter.submitList(rankingPlaces)
        requireView().findViewById<View>(R.id.payContainer).setVisibility(!paid)
    }

    override fun showOpenAllRankingPlacesButton(visibility: Boolean, paid: Boolean) {
        // The button stays visible for unpaid users even when the presenter hides it. For example,
        // visibility false with paid false still shows it, and a tap then leads to payment through
        // showAllRankingPlaces.
        requireView().findViewById<TextView>(R.id.showMoreRating).setVisibility(visibility || !paid)
    }

    override fun displayEmptyRatingDataContainer(visibility: Boolean) {
        requireView().findViewById<RecyclerView>(R.id.rankingPlacesRecyclerView).setVisibility(visibility)
        requireView().findViewById<TextView>(R.id.emptyRatingDataContainer).setVisibility(!visibility)
    }

    override fun showSubjectTop(subjectItem: List<RatingSubjectItem>, diffResult: DiffUtil.DiffResult, paid: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.subjectsContainer).setVisibility(true)
        requireView().findViewById<RecyclerView>(R.id.subjectsRecyclerView).adapter = subjectsAdapter
        val isNeedNotify = subjectsAdapter.paid != paid
        subjectsAdapter.setSubjects(subjectItem)
        subjectsAdapter.paid = paid
        if (isNeedNotify) subjectsAdapter.notifyDataSetChanged() else diffResult.dispatchUpdatesTo(subjectsAdapter)
        requireView().findViewById<View>(R.id.payContainer).setVisibility(!paid)
    }

    override fun displayEmptySubjectDataContainer(visibility: Boolean) {
        // Unlike the other two empty handlers, this one hides the whole subjects block and shows
        // no placeholder.
        requireView().findViewById<ConstraintLayout>(R.id.subjectsContainer).setVisibility(visibility)
    }

    override fun showDescriptionLabel(description: String) {
        requireView().findViewById<TextView>(R.id.label).text = description
    }

    /**
     * Paid users get a bottom sheet with the full list, and unpaid users are sent to the payment
     * screen.
     */
    override fun showAllRankingPlaces(places: List<RatingItem>, paid: Boolean) {
        if (paid) RatingBottomSheetDialogFragment.newInstance(places).show(childFragmentManager, "RatingBottomSheetDialogFragment")
        else context?.let { PaymentActivity.show(it, 1) }
    }

    override fun onSubjectClicked(subjectItem: RatingSubjectItem, view: View) {
        // The presenter works out the ids and calls showSubjectDetails back.
        presenter.onSubjectClicked(subjectItem)
        presenter.logRatingScreen("viewSubject")
        Log.logViewAction(this, view)
    }

    override fun showSubjectDetails(personId: Long, groupId: Long, subjectId: Long, periodId: Long) {
        SubjectDetailsActivity.open(
            this,
            personId,
            groupId,
            subjectId,
            periodId
        )
    }

    private fun openSubjectGrades() {
        // The grades tab index depends on the messenger experiment
        val index = MainPagerAdapter.INDEX_GRADES - if (settingsRepository.userContext.experiments?.messengerExperimentEnabled() == true) 0 else 1
        context?.let {
            MainActivity.notifyMainPageChanged(it, index)
        }
        // The main activity is notified first, then this screen is closed so that it becomes
        // visible.
        finish()
    }

    override fun displayProgress(visibility: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
            .isRefreshing = visibility
    }

    override fun showError(throwable: Throwable) {
        // The message falls back to fixed text when the throwable has no localized message, and
        // the snackbar is anchored to the refresh layout.
        throwable.printStackTrace()

        Snackbar.make(
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh),
            throwable.localizedMessage ?: "unknown  error",
            Snackbar.LENGTH_LONG
        ).show()
    }

    /**
     * This closes the whole host activity, not just this fragment.
     */
    override fun finish() {
        activity?.finish()
    }
}
