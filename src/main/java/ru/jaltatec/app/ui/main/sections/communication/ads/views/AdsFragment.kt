/*
 * Shows a swipe-to-refresh list of ads for the last selected person, leaving the loading to
 * AdsFragmentPresenter backed by RemoteAdsRepository. The presenter is created in onCreate, before
 * any view exists, so initRecyclerView can attach presenter.adapter when onViewCreated runs.
 * onViewCreated then starts the first load. Later reloads come from the swipe gesture, a person
 * change or the presenter calling refreshData. Results return through showAdsList, showEmptyData
 * and the error methods, which switch between the list and the empty container. onDestroy hands
 * cleanup to the presenter.
 */
package ru.jaltatec.app.ui.main.sections.communication.ads.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.io.Serializable

import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.networking.responses.Ads
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.general.PersonChangeListener
import ru.jaltatec.app.ui.main.sections.communication.ads.presenters.AdsFragmentPresenter
import ru.jaltatec.app.ui.main.sections.communication.ads.repositories.RemoteAdsRepository
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class AdsFragment : CoreFragment(), AdsFragmentView, PersonChangeListener {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: AdsFragmentPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter =
            AdsFragmentPresenter(this, RemoteAdsRepository())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ads, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        // Runs after initViews so the adapter and the refresh listener are in place before the
        // first result arrives.
        refreshData()
    }

    private fun initViews() {
        initRecyclerView()
        requireView().findViewById<SwipeRefreshLayout>(R.id.adsListSwipeRefresh)
            .setOnRefreshListener {
                Log.logViewAction(
                    this.javaClass,
                    requireView().findViewById<SwipeRefreshLayout>(R.id.adsListSwipeRefresh)
                )
                refreshData()
            }
    }

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.adsListRecyclerView).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.adsListRecyclerView).adapter =
            presenter.adapter
    }

    /**
     * Overrides Fragment.getContext to return the host activity with a non-null assertion, so it
     * throws NullPointerException while detached. LinearLayoutManager(context) and the toasts go
     * through this override.
     */
    override fun getContext(): Context {
        return activity!!
    }

    override fun refreshData() {
        // With no selected person both ids fall back to 0, and the presenter is still asked to
        // load with them.
        presenter.getAds(
            Storage.userContext.lastSelectedPerson()?.personId ?: 0,
            Storage.userContext.lastSelectedPerson()?.school?.id ?: 0
        )
    }

    override fun showAdsDetails(ads: Ads, itemView: View) {
        Intent(context, AdsDetailsActivity::class.java).also {
            // The ad travels as a Serializable extra under the key "NewPost", which
            // AdsDetailsActivity must read with the same key.
            it.putExtra("NewPost", ads as Serializable)
            startActivity(it)
        }
    }

    override fun showError(throwable: Throwable) {
        Toast.makeText(context, throwable.localizedMessage, Toast.LENGTH_LONG).apply {
            show()
        }
    }

    override fun displayProgress(visibility: Boolean) {
        // The swipe spinner doubles as the presenter's progress indicator, so manual and
        // programmatic loads share one spinner.
        requireView().findViewById<SwipeRefreshLayout>(R.id.adsListSwipeRefresh)?.let {
            it.isRefreshing = visibility
        }
    }

    override fun showAdsList(adsList: List<Ads>) {
        // Binds no items itself: it only swaps visibility and redraws the attached adapter, which
        // shows whatever presenter.adapter holds.
        requireView().findViewById<View>(R.id.emptyDataContainer)?.let {
            it.visibility = View.GONE
        }
        requireView().findViewById<RecyclerView>(R.id.adsListRecyclerView)?.let {
            it.visibility = View.VISIBLE
        }
        requireView().findViewById<RecyclerView>(R.id.adsListRecyclerView)?.adapter?.let {
            it.notifyDataSetChanged()
        }
    }

    override fun showLoadingErr(throwable: Throwable) {
        // Prints the stack trace before showing the same toast as showError.
        throwable.printStackTrace()
        Toast.makeText(context, throwable.localizedMessage, Toast.LENGTH_LONG).apply {
            show()
        }
    }

    override fun showEmptyData() {
        requireView().findViewById<View>(R.id.emptyDataContainer)?.let {
            it.visibility = View.VISIBLE
        }
        requireView().findViewById<RecyclerView>(R.id.adsListRecyclerView)?.let {
            it.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleanup of the presenter runs after the framework's own onDestroy.
        presenter.destroy()
    }

    override fun finish() {
        activity?.finish()
    }

    override fun onPersonChanged(personId: Long) {
        // The personId argument is not forwarded; refreshData rereads the current selection from
        // Storage.
        refreshData()
    }

    override fun contentWasViewed(feedItem: FeedItem?) {
        presenter.itemViewed(feedItem)
    }
}
