/*
 * Shows a bottom sheet listing the ranking places passed in the navigation arguments, with a
 * filter that switches between all places and only the places that have a group ranking. onCreate
 * injects dependencies from a Dagger component and builds the adapter, then onViewCreated binds
 * the view and initViews sets up insets, colours, labels, the filter and a paid-content banner.
 * The filter field is shared state: toggleFilter flips it, then showFilterState and
 * showRankingPlaces both read it again. When the group's content is restricted, the filter button
 * and the banner button both navigate to the payment screen.
 */
package ru.jaltatec.app.ui.main.rating.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import java.io.Serializable
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.doOnApplyWindowInsets
import ru.jaltatec.app.core.fragments.CoreBottomSheet
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.BottomSheetRatingBinding
import ru.jaltatec.app.ui.main.rating.bottomSheet.di.DaggerRatingBottomSheetScreenComponent
import ru.jaltatec.app.ui.main.rating.bottomSheet.di.RatingBottomSheetScreenComponent
import ru.jaltatec.app.ui.main.rating.bottomSheet.di.RatingBottomSheetScreenDependencies
import ru.jaltatec.app.ui.main.rating.rankingPlaceAdapter.extended.RankingPlacesExtendedAdapter
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.ratingGlobal.RatingBottomSheet
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlace
import ru.jaltatec.core_ui.safeNavigate

class RatingBottomSheetDialogFragment : CoreBottomSheet() {

    companion object {
        const val METRICS_EXTRA_GROUPS_FILTER = "GroupsFilter"
        const val METRICS_EXTRA_IMPORTANT_BUTTON = "ImportantButton"
        const val PAYMENT_ARG_UTM_CAMPAIGN_RATING = "rating_screen"
        const val PAYMENT_ARG_ENTRY_POINT_RATING = "Rating"
    }

    override val name: String = "RatingBottomSheet"

    @Inject
    override lateinit var analytics: Analytics

    private lateinit var adapter: RankingPlacesExtendedAdapter

    private var viewBinding: BottomSheetRatingBinding? = null

    private val args: RatingBottomSheetDialogFragmentArgs by navArgs()

    /**
     * Replaced in initFilterState from the arguments before the first render, so the All default
     * only holds until then.
     */
    var filter: Filter = Filter.All

    // The component is kept in a view model holder so it survives configuration changes
    private val component: RatingBottomSheetScreenComponent by nonConfigurationInstance {
        DaggerRatingBottomSheetScreenComponent
            .factory()
            .create(
                findDependenciesByClass(RatingBottomSheetScreenDependencies::class.java)
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any click listener fires, since both listeners use the injected
        // analytics.
        component.inject(this)
        // Built in onCreate rather than with the view, so the same adapter instance is reused when
        // the view is recreated.
        adapter = RankingPlacesExtendedAdapter(args.placesWrapper.backgroundColored)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_rating, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = BottomSheetRatingBinding.bind(view)
        initViews()
    }

    private fun initViews() {
        initInsets()
        // A plain (uncoloured) sheet gets its root background tinted, and the title colour
        // switches to match at the title step below.
        if (!args.placesWrapper.backgroundColored) {
            val newColor = context?.getColor(R.color.dk_background)
            if (newColor != null) {
                viewBinding?.root?.background?.setTint(newColor)
            }
        }
        // A null isCriteria is treated like false and shows the average-mark label.
        viewBinding?.avgLabelTextView?.text = if (args.placesWrapper.isCriteria == true) {
            getString(R.string.score)
        } else {
            getString(R.string.avg_mark_short)
        }
        // Must run before showRankingPlaces and showFilterState at the end of initViews, because
        // both read filter.
        initFilterState(args.placesWrapper.isGroupSelected)
        viewBinding?.placesRecyclerView?.adapter = adapter
        viewBinding?.filterButton?.setOnClickListener {
            checkRestrictionAndToggleFilter()
            analytics.logAction(this, METRICS_EXTRA_GROUPS_FILTER)
        }
        viewBinding?.paidContainer?.goToPaymentScreenButton?.setOnClickListener {
            showPaymentScreen()
            analytics.logAction(this, METRICS_EXTRA_IMPORTANT_BUTTON)
        }
        // The banner is visible only when the group's content is restricted.
        showPaidContainer(
            text = getString(R.string.know_rating_place),
            visibility = args.placesWrapper.group.contentRestricted()
        )
        viewBinding?.titleTextView?.let { titleTextView ->
            titleTextView.setTextColor(
                titleTextView.context.getColor(
                    if (args.placesWrapper.backgroundColored) {
                        R.color.dk_white_const
                    } else {
                        R.color.dk_text_colour
                    }
                )
            )
        }
        showRankingPlaces()
        showFilterState(
            groupName = args.placesWrapper.group.name
        )
    }

    private fun initInsets() {
        viewBinding?.placesDialogRoot?.doOnApplyWindowInsets { view, insets, padding ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            // Keeps the left, top and right padding and sets the bottom to the system-bar inset
            // plus the padding that doOnApplyWindowInsets supplies, e.g. a 48 px inset and 16 px
            // padding give 64 px.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomInset + padding.bottom)
            insets
        }
    }

    private fun initFilterState(isGroupSelected: Boolean?) {
        filter = if (isGroupSelected == true) {
            Filter.OnlyMyGroup
        } else {
            Filter.All
        }
    }

    private fun checkRestrictionAndToggleFilter() {
        // For a restricted group, a tap opens payment and leaves the filter and the list
        // unchanged.
        if (args.placesWrapper.group.contentRestricted()) {
            showPaymentScreen()
        } else {
            toggleFilter()
        }
    }

    private fun showRankingPlaces() {
        val places = when (filter) {
            // Keeps only places with a non-null contextGroupRanking, e.g. 10 places of which 3
            // have one gives 3 rows.
            Filter.OnlyMyGroup -> args.placesWrapper.places.filter { it.contextGroupRanking != null }
            Filter.All -> args.placesWrapper.places
        }
        // The full or filtered list replaces the adapter's current list on each call.
        adapter.submitList(places)
    }

    private fun toggleFilter() {
        // Flips the state first, because the label and list updates that follow read the new
        // value.
        filter = when (filter) {
            Filter.OnlyMyGroup -> Filter.All
            Filter.All -> Filter.OnlyMyGroup
        }
        showFilterState(
            groupName = args.placesWrapper.group.name
        )
        showRankingPlaces()
    }

    private fun showPaymentScreen() {
        val navDirection = MainNavigationGraphDirections
            .actionGlobalPaymentScreen(PAYMENT_ARG_UTM_CAMPAIGN_RATING)
            .setEntryPointType(PAYMENT_ARG_ENTRY_POINT_RATING)
        findNavController().safeNavigate(navDirection)
    }

    private fun showFilterState(
        filter: Filter = this.filter,
        groupName: String?
    ) {
        // The label names the other choice: while only the group is shown it offers show-all, and
        // while all are shown it offers the group, formatted with groupName.
        viewBinding?.filterButton?.text = when (filter) {
            Filter.OnlyMyGroup -> getString(R.string.show_all)
            Filter.All -> getString(R.string.only_s, groupName)
        }
    }

    private fun showPaidContainer(
        text: String,
        visibility: Boolean
    ) {
        viewBinding?.paidContainer?.let {
            it.root.setVisibility(visibility)
            it.goToPaymentScreenButton.text = text
        }
    }

    override fun onDestroyView() {
        // Cleared before super so no view references outlive the view, and any later viewBinding?.
        // call does nothing.
        viewBinding = null
        super.onDestroyView()
    }

    override fun getTheme(): Int = R.style.App_Widget_BottomSheetBlue

    enum class Filter {
        All,
        OnlyMyGroup
    }

    /**
     * Serializable so it can travel as a navigation argument, and backgroundColored defaults to
     * the coloured style.
     */
    data class PlacesWrapper(
        val places: List<RankingPlace>,
        val group: RatingBottomSheet.Group,
        val isGroupSelected: Boolean,
        val isCriteria: Boolean?,
        val backgroundColored: Boolean = true
    ) : Serializable
}
