/*
 * Fragment for the class rating tab. The component injects it in onCreate, where the subjects
 * adapter is also built. The presenter then drives the list, progress, errors, tabs header and
 * paid container through the RatingGroupView callbacks. View references live from onViewCreated to
 * onDestroyView; callbacks outside that span fall through their null checks.
 */
package ru.jaltatec.app.ui.main.rating.common.ratingGroup.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.components.DaggerRatingGroupScreenComponent
import ru.jaltatec.app.core.di.components.RatingGroupScreenComponent
import ru.jaltatec.app.core.di.dependencies.RatingGroupScreenDependencies
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.ui.main.rating.common.ratingGroup.presenter.RatingGroupPresenter
import ru.jaltatec.app.ui.main.rating.common.ratingTabs.RatingTabsFragment
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.ratingCommonScreen.group.RatingSubject
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.openUrl
import ru.jaltatec.core_ui.rating.IRankingPlaceHoldingFrameResProvider
import ru.jaltatec.core_ui.safeNavigate

/**
 * The class rating tab of the common rating: the person's group places by subject.
 */
class RatingGroupFragment : CoreFragment(R.layout.fragment_rating_group), RatingGroupView {

    override val name = "GroupRating"

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var presenter: RatingGroupPresenter

    @Inject
    lateinit var rankingPlaceHoldingFrameResProvider: IRankingPlaceHoldingFrameResProvider

    /**
     * Created by the delegate from the RatingGroupScreenDependencies that findDependenciesByClass
     * locates.
     */
    private val component: RatingGroupScreenComponent by nonConfigurationInstance {
        DaggerRatingGroupScreenComponent.factory()
            .create(findDependenciesByClass(RatingGroupScreenDependencies::class.java))
    }

    private var swipeToRefresh: SwipeRefreshLayout? = null
    private var paidContainer: View? = null
    /**
     * Built in onCreate before any view exists, and kept when the view is recreated.
     */
    private lateinit var subjectsAdapter: RatingGroupSubjectsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the adapter is built, because the adapter receives the injected frame
        // provider and its click handler uses the injected presenter and analytics.
        component.inject(this)
        subjectsAdapter = RatingGroupSubjectsAdapter(rankingPlaceHoldingFrameResProvider) {
            presenter.onSubjectClicked(it)
            // Logged after the presenter call, even when the presenter reports a missing id as an
            // error.
            analytics.logAction(this, METRICS_EXTRA_SUBJECT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeToRefresh = view.findViewById(R.id.ratingGroupSwipeToRefresh)
        paidContainer = view.findViewById(R.id.ratingGroupPaidContainer)
        // The same adapter instance is set on each new RecyclerView, so its list survives when the
        // view is recreated.
        view.findViewById<RecyclerView>(R.id.ratingGroupRecyclerView).adapter = subjectsAdapter
        swipeToRefresh?.setOnRefreshListener { presenter.refreshData() }
        paidContainer?.findViewById<MaterialButton>(R.id.goToPaymentScreenButton)?.apply {
            text = getString(R.string.know_rating_place)
            setOnClickListener {
                openPaymentScreen()
                analytics.logAction(this@RatingGroupFragment, METRICS_EXTRA_IMPORTANT_BUTTON)
            }
        }
        // Called last, so the presenter's first callbacks find the swipe layout and paid container
        // already looked up.
        presenter.onAttachView(this, lifecycle)
    }

    override fun setTabsScreenHeader(subtitle: String?) {
        (parentFragment as? RatingTabsFragment)?.also {
            it.setSubtitle(subtitle)
            it.setHelpButtonListener { presenter.getHelp() }
        }
    }

    override fun showSubjectsRating(subjects: List<RatingSubject>) {
        subjectsAdapter.submitList(subjects)
    }

    override fun showPaidContainer(visibility: Boolean) {
        paidContainer?.setVisibility(visibility)
    }

    override fun getHelp(url: String) {
        // There is no context once the fragment is detached, and then no URL is opened.
        context?.openUrl(url)
    }

    override fun openRatingBySubjectScreen(ratingBySubjectRequest: RatingBySubjectRequest) {
        // The request is passed as the argument of the global navigation action.
        findNavController().safeNavigate(
            MainNavigationGraphDirections.actionGlobalRatingBySubjectScreen(ratingBySubjectRequest)
        )
    }

    private fun openPaymentScreen() {
        // Tagged with the rating campaign and entry point constants from the companion.
        findNavController().safeNavigate(
            MainNavigationGraphDirections.actionGlobalPaymentScreen(PAYMENT_ARG_UTM_CAMPAIGN_RATING)
                .setEntryPointType(PAYMENT_ARG_ENTRY_POINT_RATING)
        )
    }

    override fun displayProgress(visibility: Boolean) {
        // The swipe layout's refresh spinner serves as the progress indicator.
        swipeToRefresh?.isRefreshing = visibility
    }

    override fun showError(throwable: Throwable) {
        // Falls back to the generic string for an error without a message; without a view, no
        // snackbar is shown.
        val message = throwable.message ?: getString(R.string.unknown_error)
        swipeToRefresh?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }

    override fun onDestroyView() {
        // Cleared because the fragment outlives its view; later presenter callbacks then leave the
        // views alone.
        swipeToRefresh = null
        paidContainer = null
        super.onDestroyView()
    }

    companion object {
        const val PAYMENT_ARG_UTM_CAMPAIGN_RATING = "rating_screen"
        const val PAYMENT_ARG_ENTRY_POINT_RATING = "Rating"
        const val METRICS_EXTRA_IMPORTANT_BUTTON = "ImportantButton"
        const val METRICS_EXTRA_SUBJECT = "GroupRatingSubject"
    }
}
