/*
 * Shows final grades in a list, driven by an injected presenter that calls back through
 * FinalGradesView. The retained Dagger component injects the presenter in onCreate. onViewCreated
 * then binds the layout and attaches this view with the lifecycle. The presenter pushes items, the
 * paid state, the payment banner and progress. Pull-to-refresh goes back to the presenter, and the
 * banner button opens the payment screen. The binding is cleared in onDestroyView, so later
 * callbacks find no views and change nothing.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.toPx
import ru.jaltatec.app.core.di.components.DaggerFinalGradesScreenComponent
import ru.jaltatec.app.core.di.components.FinalGradesScreenComponent
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.databinding.FragmentFinalGradesBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.adapters.FeedAdapter
import ru.jaltatec.app.ui.main.sections.grades.presentation.FinalGradesPresenter

class FinalGradesFragment : CoreFragment(R.layout.fragment_final_grades), FinalGradesView, FeedItemClickListener {

    @Inject
    lateinit var presenter: FinalGradesPresenter
    private var viewBinding: FragmentFinalGradesBinding? = null

    /**
     * Lives as long as the fragment, not its view, so it keeps its list across view recreation. It
     * is attached to the RecyclerView in showGrades.
     */
    var adapter = FeedAdapter(false, this)

    companion object {
        const val METRICS_EXTRA_IMPORTANT_BUTTON = "ImportantButton"
        const val PAYMENT_ARG_ENTRY_POINT_GRADES = "Grades"
        const val PAYMENT_ARG_UTM_CAMPAIGN_GRADES = "grades_screen"
    }

    override val name: String
        get() = "MarksListFinals"

    // Survives configuration changes; null while the fragment has no context
    private val component: FinalGradesScreenComponent? by nonConfigurationInstance {
        // Built from the application context, so the retained component holds no reference to the
        // activity.
        context?.applicationContext?.let { applicationContext ->
            DaggerFinalGradesScreenComponent.factory().create(applicationContext)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads the lateinit presenter.
        component?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentFinalGradesBinding.bind(view)
        // The binding is set first so that presenter callbacks made during attach can already
        // reach the views.
        presenter.onAttachView(this, lifecycle)
        initViews()
    }

    private fun initViews() {
        viewBinding?.apply {
            paidContainer.goToPaymentScreenButton.setOnClickListener {
                showPaymentScreen()
                paidContainer.goToPaymentScreenButton.context?.let { context ->
                    Log.logViewActionNew(
                        context,
                        this@FinalGradesFragment,
                        METRICS_EXTRA_IMPORTANT_BUTTON
                    )
                }
            }
            // Default label; showPaidContainer replaces it with text from the presenter.
            paidContainer.goToPaymentScreenButton.text =
                getString(R.string.know_marks_and_rating)

            swipeRefreshLayoutFinalGrades.setOnRefreshListener {
                presenter.refreshData()
            }
        }
    }

    private fun showPaymentScreen() {
        val action =
            MainNavigationGraphDirections.actionGlobalPaymentScreen(
                PAYMENT_ARG_UTM_CAMPAIGN_GRADES
            )
                .setEntryPointType(
                    PAYMENT_ARG_ENTRY_POINT_GRADES
                )
        findNavController().navigate(action)
    }

    override fun showGrades(newItems: List<FeedItem>, paid: Boolean) {
        // Attaches the adapter on the first data after each view creation, because onDestroyView
        // detaches it.
        if (viewBinding?.recyclerViewFinalGrades?.adapter == null) {
            viewBinding?.recyclerViewFinalGrades?.adapter = adapter
        }
        // submitList only diffs the items, so a change of the paid flag alone would not rebind
        // rows. For example, the same list with paid going from false to true needs the full
        // notify.
        val differs = adapter.paid != paid
        adapter.paid = paid
        adapter.submitList(newItems)
        if (differs) adapter.notifyDataSetChanged()
    }

    override fun showPaidContainer(text: String, visibility: Boolean, needPadding: Boolean) {
        viewBinding?.paidContainer?.apply {
            root.setVisibility(visibility)
            goToPaymentScreenButton.text = text
        }
        setListBottomPadding(needPadding)
    }

    private fun setListBottomPadding(needPadding: Boolean) {
        // Leaves room at the bottom for the payment banner so it does not cover the last rows. The
        // start, top and end padding are kept.
        val addForPaid = if (needPadding) toPx(90) else toPx(0)
        viewBinding?.recyclerViewFinalGrades?.also {
            it.setPadding(it.paddingStart, it.paddingTop, it.paddingEnd, addForPaid)
        }
    }

    override fun displayProgress(visibility: Boolean) {
        viewBinding?.swipeRefreshLayoutFinalGrades?.isRefreshing = visibility
    }

    override fun showError(throwable: Throwable) {
        // Uses the generic error string when the throwable has no message.
        val message = throwable.message ?: getString(R.string.unknown_error)
        viewBinding?.apply {
            Snackbar.make(finalGradesFragmentRoot, message, Snackbar.LENGTH_LONG)
                .show()
        }
    }

    override fun onDestroyView() {
        // Detaching first releases the link between the retained adapter and the RecyclerView
        // being destroyed.
        viewBinding?.recyclerViewFinalGrades?.adapter = null
        viewBinding = null
        super.onDestroyView()
    }

    override fun feedItemClick(feedItem: FeedItem?, view: View?, pos: Int?) {

    }
}
