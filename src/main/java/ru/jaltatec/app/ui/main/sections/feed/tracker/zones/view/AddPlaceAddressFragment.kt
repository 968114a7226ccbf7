/*
 * Lets the user pick a point by panning a map or by choosing an address suggestion, then forwards
 * the presenter's point and address to the description step. When the camera stops moving, the new
 * centre goes to the presenter; typed text goes to it as a search query. The presenter answers
 * through the view methods with suggestions, an address line or a new map position. The MapView
 * inside the binding gets each lifecycle callback by hand, from onCreate in onViewCreated to
 * onDestroy in onDestroyView.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.components.DaggerAddPlaceAddressScreenComponent
import ru.jaltatec.app.core.di.dependencies.AddPlaceAddressScreenDependencies
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.app.databinding.FragmentAddAddressBinding
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.presenter.AddPlaceAddressPresenter
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.adapter.AddressSuggestionsAdapter
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core_ui.CoreFragment

/**
 * First step of adding a place: the point is chosen on the map or by address search. "Further"
 * passes it on to the description step.
 */
class AddPlaceAddressFragment : CoreFragment(R.layout.fragment_add_address), AddPlaceAddressView, OnMapReadyCallback {

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var presenter: AddPlaceAddressPresenter

    override val name = "TrackerAddPlaceAddress"

    /**
     * Set in onViewCreated and cleared in onDestroyView; googleMap is set only once onMapReady has
     * run, so both are null outside the view's life.
     */
    private var viewBinding: FragmentAddAddressBinding? = null
    private var googleMap: GoogleMap? = null
    /**
     * The adapter is created with the fragment and outlives the view; the safe call skips hiding
     * the search view if a click arrives after the binding was cleared.
     */
    private val suggestionsAdapter = AddressSuggestionsAdapter { placeId, text ->
        viewBinding?.searchView?.hide()
        presenter.selectSuggestion(placeId, text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both lateinit fields are already set when the
        // base class's onCreate runs; reading them earlier would throw.
        DaggerAddPlaceAddressScreenComponent.factory()
            .create(findDependenciesByClass(AddPlaceAddressScreenDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the view lifecycle, which ends at onDestroyView, rather than the fragment's own.
        presenter.onAttachView(this, viewLifecycleOwner.lifecycle)
        viewBinding = FragmentAddAddressBinding.bind(view).apply {
            addPlaceToolbar.setNavigationOnClickListener { findNavController().popBackStack() }
            addressRecyclerView.layoutManager = LinearLayoutManager(view.context)
            addressRecyclerView.adapter = suggestionsAdapter
            searchView.setupWithSearchBar(searchBar)
            // Each text change, including clearing the field, sends the current text as a query; a
            // null Editable becomes an empty string.
            searchView.editText.doAfterTextChanged { presenter.findAddress(it?.toString().orEmpty()) }
            furtherButton.setOnClickListener {
                analytics.logAction(this@AddPlaceAddressFragment, METRICS_FURTHER)
                // The point is read from the presenter at click time, not from the camera. If the
                // fragment has no arguments the person id is stored as null, and the description
                // step reads that back as 0 and treats it as no person.
                val location = presenter.selectedLocation
                findNavController().safeNavigate(
                    R.id.action_addPlaceAddressFragment_to_addPlaceDescriptionFragment,
                    bundleOf(
                        PlacesFragment.ARG_PERSON_ID to arguments?.getLong(PlacesFragment.ARG_PERSON_ID),
                        AddPlaceDescriptionFragment.ARG_LATITUDE to location.latitude,
                        AddPlaceDescriptionFragment.ARG_LONGITUDE to location.longitude,
                        AddPlaceDescriptionFragment.ARG_ADDRESS to presenter.selectedAddress,
                    )
                )
            }
            // The MapView needs its own onCreate with the saved state before getMapAsync; the map
            // itself arrives later in onMapReady.
            map.onCreate(savedInstanceState)
            map.getMapAsync(this@AddPlaceAddressFragment)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Starts on the presenter's point at zoom 15, the same zoom moveMapTo uses.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(presenter.selectedLocation, 15f))
        // Fires after each camera move ends, including the animation moveMapTo starts, so the
        // centre is reported whether the user dragged the map or a suggestion moved it.
        googleMap.setOnCameraIdleListener {
            presenter.onMapCenterChanged(googleMap.cameraPosition.target)
        }
    }

    override fun showAddressSuggestions(suggestions: List<Pair<String, String>>) {
        suggestionsAdapter.suggestions = suggestions
    }

    /**
     * A null address shows the address_not_defined text.
     */
    override fun showAddress(address: String?) {
        viewBinding?.searchBar?.setText(address ?: getString(R.string.address_not_defined))
    }

    override fun moveMapTo(location: LatLng) {
        // Does nothing before onMapReady has stored the map or after onDestroyView has cleared it.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))
    }

    /**
     * This screen shows no progress indicator, so these calls are ignored.
     */
    override fun displayProgress(visibility: Boolean) = Unit

    override fun showError(throwable: Throwable) {
        Toast.makeText(context, throwable.message ?: getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
    }

    override fun onStart() {
        super.onStart()
        viewBinding?.map?.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewBinding?.map?.onResume()
    }

    override fun onPause() {
        // Pause and stop forward to the map before the base call, while start and resume forward
        // after it, so the map is active only inside the fragment's active span.
        viewBinding?.map?.onPause()
        super.onPause()
    }

    override fun onStop() {
        viewBinding?.map?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The map is destroyed with the view and both references are dropped; later presenter
        // callbacks then fall through the null checks.
        viewBinding?.map?.onDestroy()
        viewBinding = null
        googleMap = null
        super.onDestroyView()
    }

    companion object {
        const val METRICS_FURTHER = "Further"
    }
}
