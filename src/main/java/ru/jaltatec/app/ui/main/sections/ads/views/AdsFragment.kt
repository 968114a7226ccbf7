/*
 * Shows the ads list screen and forwards user actions to an AdsFragmentPresenter, which is built
 * in onCreate with a RemoteAdsRepository. Once the view exists, the fragment attaches the
 * presenter's adapter to the RecyclerView, wires swipe-to-refresh, and requests ads. The presenter
 * then calls back through AdsFragmentView to toggle progress, show the list or the empty state,
 * report errors, or open AdsDetailsActivity. A refresh starts on view creation, on swipe and on
 * person change, and each one reads the selected person from Storage.
 */
package ru.jaltatec.app.ui.main.sections.ads.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import java.io.Serializable
import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.networking.responses.Ads
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.ui.main.sections.PersonChangeListener
import ru.jaltatec.app.ui.main.sections.ads.presenters.AdsFragmentPresenter
import ru.jaltatec.app.ui.main.sections.ads.repositories.RemoteAdsRepository
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class AdsFragment : CoreFragment(), AdsFragmentView, PersonChangeListener {

    /**
     * This is set in onCreate, and onViewCreated and the later callbacks run after it, so they can
     * use the presenter.
     */
    lateinit var presenter: AdsFragmentPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter = AdsFragmentPresenter(this, RemoteAdsRepository())
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? =
            inflater.inflate(R.layout.fragment_ads, container, false)

    override fun onDestroy() {
        super.onDestroy()

        // The presenter is destroyed with the fragment, not with its view.
        presenter.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before the first request, so notifyDataSetChanged in showAdsList
        // has an adapter to act on.
        initViews()
        refreshData()
    }

    /**
     * The index is ignored; refreshData reads the current selection from Storage.
     */
    override fun onPersonChanged(index: Int) = refreshData()

    override fun contentWasViewed(feedItem: FeedItem?) =
            presenter.itemViewed(feedItem)

    /**
     * With no selected person, both ids fall back to 0, so the call becomes getAds(0, 0).
     */
    override fun refreshData() =
            presenter.getAds(Storage.userContext.lastSelectedPerson()?.personId ?: 0,
                    Storage.userContext.lastSelectedPerson()?.school?.id ?: 0)

    override fun displayProgress(status: Boolean) {
        // view!! throws once the view is gone; the ?. only covers a layout without the
        // SwipeRefreshLayout.
        view!!.findViewById<SwipeRefreshLayout>(R.id.adsListSwipeRefresh)?.isRefreshing = status
    }

    /**
     * This throws while the fragment is not attached to an activity.
     */
    override fun getContext(): Context = activity!!

    override fun showError(throwable: Throwable) =
            Toast.makeText(context, throwable.localizedMessage, Toast.LENGTH_LONG).show()

    override fun showLoadingErr(throwable: Throwable) {
        throwable.printStackTrace()
        Toast.makeText(context, throwable.localizedMessage, Toast.LENGTH_LONG).show()
    }


    /**
     * adsList is not read here; the rows come from the presenter's adapter, and this method only
     * swaps visibility and refreshes it.
     */
    override fun showAdsList(adsList: List<Ads>) {
        view!!.findViewById<View>(R.id.emptyDataContainer).visibility = View.GONE
        view!!.findViewById<RecyclerView>(R.id.adsListRecyclerView).visibility = View.VISIBLE
        view!!.findViewById<RecyclerView>(R.id.adsListRecyclerView).adapter
                .notifyDataSetChanged()
    }

    override fun showEmptyData() {
        view!!.findViewById<View>(R.id.emptyDataContainer).visibility = View.VISIBLE
        view!!.findViewById<RecyclerView>(R.id.adsListRecyclerView).visibility = View.GONE
    }

    override fun showAdsDetails(ads: Ads, itemView: View?) {
        // The ad travels as a Serializable extra under the key "Ads"; itemView is unused.
        startActivity(Intent(context, AdsDetailsActivity::class.java).apply { putExtra("Ads", ads as Serializable) })
    }

    private fun initViews() {
        initRecyclerView()

        view!!.findViewById<SwipeRefreshLayout>(R.id.adsListSwipeRefresh)
                .setOnRefreshListener { refreshData() }
    }

    private fun initRecyclerView() {
        view!!.findViewById<RecyclerView>(R.id.adsListRecyclerView).layoutManager =
                LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.adsListRecyclerView).adapter =
                presenter.getAdapter()
    }

    /**
     * This closes the whole hosting activity and does nothing when detached.
     */
    override fun finish() {
        activity?.finish()
    }
}
