/*
 * Shows the region already known for the user and lets them continue with it or choose another.
 * onCreate builds an EsiaSelectedRegionPresenter from the host activity's API provider, and
 * onViewCreated sets up two buttons before attaching this view to the presenter. The presenter
 * then reports progress, errors and the region to display. Choosing another region goes straight
 * to the host's EsiaRegionFragmentsInteractor, while continuing goes through the presenter, whose
 * result reaches the host via regionSelected or selectRegion.
 */
package ru.jaltatec.esiaauthorizator.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import ru.jaltatec.esiaauthorizator.R
import ru.jaltatec.esiaauthorizator.data.EsiaRegion
import ru.jaltatec.esiaauthorizator.databinding.FragmentEsiaSelectedRegionBinding
import ru.jaltatec.esiaauthorizator.presenter.EsiaSelectedRegionPresenter
import ru.jaltatec.esiaauthorizator.repository.EsiaRegionsRemoteRepositoryImpl
import ru.jaltatec.esiaauthorizator.setVisibility
import androidx.fragment.app.Fragment

@Suppress("unused")
class EsiaSelectedRegionFragment : Fragment(), EsiaSelectedRegionView {
    
    private var viewBinding: FragmentEsiaSelectedRegionBinding? = null
    
    /**
     * Must be set in onCreate before onViewCreated uses it, which needs the host to be
     * EsiaAuthorizationActivity with a non-null API provider.
     */
    lateinit var presenter: EsiaSelectedRegionPresenter
    
    private var remoteLogger: RemoteLogger? = null
    
    private var listener: EsiaRegionFragmentsInteractor? = null
    
    /**
     * Unlike the regions list, dependencies are built in onCreate; onAttach only requires the host
     * to implement the interactor and throws otherwise.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EsiaRegionFragmentsInteractor) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement EsiaRegionFragmentsInteractor")
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is EsiaAuthorizationActivity) {
            val apiProvider =  (activity as EsiaAuthorizationActivity).getApiProvider()
            if (apiProvider != null) {
                presenter = EsiaSelectedRegionPresenter(
                        repository = EsiaRegionsRemoteRepositoryImpl(apiProvider)
                )
            }
            val logger =
                    (activity as EsiaAuthorizationActivity).remoteLogger
            if (logger != null) this.remoteLogger = logger
        }
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentEsiaSelectedRegionBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        presenter.onAttachView(this)
    }
    
    private fun initViews() {
        activity?.title = getString(R.string.you_region)
        // Choosing another region skips the presenter and asks the host directly.
        viewBinding?.selectOtherButton?.setOnClickListener { view ->
            remoteLogger?.logViewAction(this::class.java, view)
            listener?.selectRegion() }
        viewBinding?.continueButton?.setOnClickListener { view ->
            remoteLogger?.logViewAction(this::class.java, view)
            // Continuing is left to the presenter; its outcome comes back through this view's
            // callbacks.
            presenter.continueWithExistsRegion()
        }
    }
    
    override fun showError(throwable: Throwable) {
        Toast.makeText(
                context, throwable.localizedMessage,
                Toast.LENGTH_LONG
        ).show()
    }
    
    override fun displayProgress(visibility: Boolean) {
        // setVisibility(Boolean) here is the project's own extension function, not
        // View.setVisibility(Int).
        viewBinding?.progressBar?.setVisibility(visibility)
    }
    
    override fun displayRegionInfo(newRegion: EsiaRegion) {
        // Makes the content group visible once a region is known, then shows its name.
        viewBinding?.allViews?.visibility = View.VISIBLE
        viewBinding?.regionName?.text = newRegion.getName()
    }
    
    override fun selectRegion() {
        listener?.selectRegion()
    }
    
    override fun regionSelected(region: EsiaRegion) {
        listener?.regionSelected(region)
    }
    
    override fun onDetach() {
        super.onDetach()
        listener = null
    }
    
    /**
     * presenter.onDestroy runs only when the host activity is finishing, so a configuration change
     * does not reach it.
     */
    override fun onDestroy() {
        super.onDestroy()
        val activity = activity
        if (activity != null && activity.isFinishing) {
            presenter.onDestroy()
        }
    }
    
    companion object {
        const val TAG = "EsiaSelectedRegionFragment"
    }
}
