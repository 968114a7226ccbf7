/*
 * Shows a pull-to-refresh list of regions with a search box in the action bar, driven by
 * EsiaRegionsPresenter. onAttach builds the presenter from the host activity's API provider and
 * takes its remote logger. onViewCreated wires the views and then hands this fragment to the
 * presenter, which calls back displayRegions, displayProgress and showError. Search text and
 * refresh gestures go to the presenter, and a chosen region is forwarded through regionSelected to
 * the host's EsiaRegionFragmentsInteractor.
 */
package ru.jaltatec.esiaauthorizator.view

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable
import ru.jaltatec.esiaauthorizator.R
import ru.jaltatec.esiaauthorizator.data.EsiaRegion
import ru.jaltatec.esiaauthorizator.databinding.FragmentEsiaRegionsBinding
import ru.jaltatec.esiaauthorizator.presenter.EsiaRegionsPresenter
import ru.jaltatec.esiaauthorizator.repository.EsiaRegionsRemoteRepositoryImpl
import ru.jaltatec.esiaauthorizator.view.adapter.BaseItemAdapter

class EsiaRegionsFragment : Fragment(), EsiaRegionsView {
    
    private var subscription: Disposable? = null
    
    /**
     * Null before onCreateView; every access uses safe calls, so presenter callbacks that arrive
     * without a view do nothing.
     */
    private var viewBinding: FragmentEsiaRegionsBinding? = null
    
    /**
     * Assigned only in initSearchView when the options menu is created; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchView: SearchView
    
    /**
     * Built in onAttach and must be set before onViewCreated, which calls onAttachView on it.
     */
    lateinit var presenter: EsiaRegionsPresenter
    
    /**
     * Null unless the host EsiaAuthorizationActivity supplies a logger; all logging goes through
     * safe calls, so it is optional.
     */
    private var remoteLogger: RemoteLogger? = null
    
    /**
     * Cleared in onDetach, so a detached fragment forwards no selection to the host.
     */
    private var listener: EsiaRegionFragmentsInteractor? = null
    
    /**
     * Dependencies come from the activity first; then the context must implement
     * EsiaRegionFragmentsInteractor, or attaching throws instead of failing later on the first
     * selection.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is EsiaAuthorizationActivity) {
            val logger =  (activity as EsiaAuthorizationActivity).remoteLogger
            if (logger != null) this.remoteLogger = logger
            val apiProvider: ApiProvider? =  (activity as EsiaAuthorizationActivity).getApiProvider()
            // A null API provider throws here, so the presenter is never created without a
            // repository.
            val repository = (apiProvider) ?.let { EsiaRegionsRemoteRepositoryImpl(it) }
                ?: throw  Exception("EsiaRegionsFragment parent  activity must implements API provider")
            presenter = EsiaRegionsPresenter(repository =  repository)
        }
        
        if (context is EsiaRegionFragmentsInteractor) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement " + EsiaRegionFragmentsInteractor::class.java)
        }
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        viewBinding = FragmentEsiaRegionsBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before onAttachView so the refresh listener and divider exist before the
        // presenter gets this view.
        initViews()
        presenter.onAttachView(this)
    }
    
    private fun initViews() {
        activity?.title = getString(R.string.you_region)
        setHasOptionsMenu(true)
        // A pull gesture asks the presenter to reload and logs the action against the refresh
        // widget.
        viewBinding?.swipeToRefresh?.setOnRefreshListener {
            presenter.requestRegions()
            viewBinding?.swipeToRefresh?.let { remoteLogger?.logViewAction(Companion.javaClass, it) }
        }
        
        context?.let {
            viewBinding?.regionsRecyclerView?.addItemDecoration(getItemDecorator(context = it))
        }
    }
    
    private fun getItemDecorator(context: Context): RecyclerView.ItemDecoration {
        return DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            // The !! throws if the divider drawable cannot be resolved.
            setDrawable(ContextCompat.getDrawable(context, R.drawable.simple_line_divider)!!)
        }
    }
    
    /**
     * The presenter builds and owns the adapter; the fragment only attaches it to the list.
     */
    override fun displayRegions(adapter: BaseItemAdapter) {
        viewBinding?.regionsRecyclerView?.adapter = adapter
    }
    
    override fun displayProgress(visibility: Boolean) {
        // Progress is shown through the swipe-to-refresh spinner rather than a separate indicator.
        viewBinding?.swipeToRefresh?.isRefreshing = visibility
    }
    
    override fun showError(throwable: Throwable) {
        Toast.makeText(
                context, throwable.localizedMessage,
                Toast.LENGTH_LONG
        ).show()
    }
    
    override fun logViewAction(view: View) {
        remoteLogger?.logViewAction(this::class.java, view)
    }
    
    override fun regionSelected(region: EsiaRegion) {
        listener?.regionSelected(region)
    }
    
    /**
     * Binds the toolbar SearchView to the presenter filter: both submit and every text change call
     * filterChanged, with null text turned into an empty filter, and returning true marks each
     * event handled. The stored filter is then put back into the box without submitting, and the
     * box is expanded when that filter is not empty, e.g. a stored filter "Mos" reopens the box
     * showing "Mos".
     */
    private fun initSearchView(searchItem: MenuItem?) {
        // The cast assumes the action_search item of search_menu hosts an appcompat SearchView.
        searchView = searchItem?.actionView as SearchView
        searchView.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                presenter.filterChanged(query ?: "")
                logViewAction(searchView)
                return true
            }
            
            override fun onQueryTextChange(newText: String?): Boolean {
                presenter.filterChanged(newText ?: "")
                logViewAction(searchView)
                return true
            }
        })
        
        searchView.setQuery(presenter.getSearchFilter(), false)
        if (presenter.getSearchFilter().isNotEmpty()) {
            searchView.isIconified = false
        }
    }
    
    /**
     * Empty string when the host is not EsiaAuthorizationActivity, including while detached, when
     * activity is null.
     */
    override val appName: String
        get() = if (activity is EsiaAuthorizationActivity) {
            (activity as EsiaAuthorizationActivity).getAppName()
        } else {
            ""
        }
    
    
    /**
     * Reached because initViews calls setHasOptionsMenu(true); the search view is configured only
     * here.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search_menu, menu)
        initSearchView(menu.findItem(R.id.action_search))
    }
    
    override fun onDetach() {
        super.onDetach()
        listener = null
    }
    
    /**
     * presenter.onDestroy runs only when the host activity is finishing, not when just the
     * fragment is destroyed, as on a configuration change.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (subscription != null && !subscription!!.isDisposed) {
            subscription!!.dispose()
        }
        val activity = activity
        if (activity != null && activity.isFinishing) {
            presenter.onDestroy()
        }
    }
    
    companion object {
        const val TAG = "EsiaRegionsFragment"
    }
}
