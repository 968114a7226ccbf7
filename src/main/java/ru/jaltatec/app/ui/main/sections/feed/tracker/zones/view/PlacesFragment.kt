/*
 * Shows a person's zones as a list and as filled circles on a map, loading them through the
 * presenter for the personId argument. The presenter answers with showZones, which keeps the zones
 * in a field. Circles are drawn from that field both when zones arrive and when the map becomes
 * ready, so the order of those two events does not matter. List taps move the camera to a zone.
 * Delete taps and the add button go to the presenter, which can then open the add-place flow or
 * the payment screen.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import androidx.core.content.ContextCompat
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.components.DaggerPlacesScreenComponent
import ru.jaltatec.app.core.di.dependencies.PlacesScreenDependencies
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.IAddressProvider
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.presenter.PlacesPresenter
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.adapter.PlacesAdapter
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.models.Zone
import ru.jaltatec.core_ui.CoreFragment

/**
 * The child's places on a map and in a list. The child comes in the personId argument.
 */
class PlacesFragment : CoreFragment(R.layout.fragment_places), PlacesView, OnMapReadyCallback {

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var presenter: PlacesPresenter

    @Inject
    lateinit var addressProvider: IAddressProvider

    override val name = "TrackerPlaces"

    /**
     * View-bound references, set in onViewCreated or onMapReady and cleared in onDestroyView.
     */
    private var mapView: MapView? = null
    private var googleMap: GoogleMap? = null
    private var progress: View? = null
    /**
     * The last zones from the presenter, kept so onMapReady can draw zones that arrived before the
     * map did.
     */
    private var zones: List<Zone> = emptyList()
    /**
     * Created with the fragment, so it survives view recreation; a delete tap is logged before the
     * presenter is asked to delete.
     */
    private val placesAdapter = PlacesAdapter(
        onZoneClick = { zone -> focusZone(zone) },
        onDeleteClick = { zone ->
            analytics.logAction(this, METRICS_DELETE_ZONE)
            presenter.deleteZone(zone)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerPlacesScreenComponent.factory()
            .create(findDependenciesByClass(PlacesScreenDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before loadZones is called at the end of this method.
        presenter.onAttachView(this, viewLifecycleOwner.lifecycle)
        progress = view.findViewById(R.id.progressBar)
        view.findViewById<Toolbar>(R.id.placesToolbar).apply {
            title = getString(R.string.places)
            setNavigationOnClickListener { findNavController().popBackStack() }
        }
        view.findViewById<RecyclerView>(R.id.placesRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = placesAdapter
        }
        view.findViewById<View>(R.id.addPlaceButton).setOnClickListener {
            analytics.logAction(this, METRICS_ADD_ZONE)
            presenter.addZone()
        }
        // The MapView gets onCreate with the saved state here and the rest of its lifecycle calls
        // from the fragment callbacks below.
        mapView = view.findViewById<MapView>(R.id.map).apply {
            onCreate(savedInstanceState)
            getMapAsync(this@PlacesFragment)
        }
        // Runs on each view creation, so the list reloads whenever the view is rebuilt; a missing
        // argument gives 0.
        presenter.loadZones(requireArguments().getLong(ARG_PERSON_ID))
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        showZonesOnMap()
    }

    override fun showZones(zones: List<Zone>) {
        // If the map is not ready yet, only the field and the list change, and onMapReady draws
        // the circles later.
        this.zones = zones
        placesAdapter.zones = zones
        showZonesOnMap()
    }

    private fun showZonesOnMap() {
        // Nothing is drawn until the map exists; onMapReady calls this again once it does.
        val map = googleMap ?: return
        // Clears earlier circles first, so repeated calls redraw rather than stack them.
        map.clear()
        val fillColor = ContextCompat.getColor(requireContext(), R.color.map_zone)
        // Zones without coordinates stay in the list but get no circle.
        zones.filter { it.hasCoordinates() }.forEach { zone ->
            map.addCircle(
                CircleOptions()
                    .center(LatLng(zone.latitude!!, zone.longitude!!))
                    .radius((zone.radius ?: Zone.DEFAULT_RADIUS.toInt()).toDouble())
                    .fillColor(fillColor)
                    .strokeWidth(0f)
            )
        }
        // The camera moves to the first zone that has coordinates; with none, it stays where it
        // was.
        zones.firstOrNull { it.hasCoordinates() }?.let { focusZone(it) }
    }

    private fun focusZone(zone: Zone) {
        // Zones without coordinates are ignored, which also keeps the !! on the next line from
        // throwing.
        if (!zone.hasCoordinates()) return
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(zone.latitude!!, zone.longitude!!), 15f))
    }

    override fun showDefaultLocation(center: LatLng) {
        // Jumps without animation to zoom 10, wider than the zoom 15 used to focus a zone.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 10f))
    }

    override fun showAddPlace(personId: Long) {
        // The address step forwards this person id to the description step.
        findNavController().safeNavigate(
            R.id.action_placesFragment_to_addPlaceAddressFragment,
            bundleOf(ARG_PERSON_ID to personId)
        )
    }

    override fun showPayment() {
        // This screen's name is passed to the payment screen.
        findNavController().safeNavigate(MainNavigationGraphDirections.actionGlobalPaymentScreen(name))
    }

    override fun displayProgress(visibility: Boolean) {
        progress?.setVisibility(visibility)
    }

    override fun showError(throwable: Throwable) {
        Toast.makeText(context, throwable.message ?: getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // Map and view references go with the view; zones and the adapter stay with the fragment.
        mapView?.onDestroy()
        mapView = null
        googleMap = null
        progress = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_PERSON_ID = "personId"
        const val METRICS_ADD_ZONE = "AddZoneButton"
        const val METRICS_DELETE_ZONE = "DeleteZoneButton"
    }
}
