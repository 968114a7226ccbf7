/*
 * Shows a map inside a parent fragment so the user can pick a zone's location by panning. The
 * parent must act as both ZoneInteractor and AddPlaceView. The MapView gets each fragment
 * lifecycle call passed on by hand. When the map is ready, the camera moves to the interactor's
 * zone. After each pan stops, the centre point goes to the interactor and gets a default-radius
 * circle. The point is also reverse-geocoded off the main thread, and its first address line is
 * reported to the interactor and shown on screen.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.transitionseverywhere.ChangeText
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.repository.RemotePlacesRepository
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.core.networking.models.Zone

class AddAddressFragment : CoreFragment(R.layout.fragment_add_address), OnMapReadyCallback {

    @Inject
    lateinit var repository: RemotePlacesRepository

    private val name = "AddAddressScreen"

    override fun getName(): String {
        return name
    }

    /**
     * Created in onCreate and used on an IO thread by changeAddress; its lookups block, which is
     * why they are not run on the main thread.
     */
    private lateinit var coder: Geocoder
    private var zoneInteractor: ZoneInteractor? = null
    private var googleMap: GoogleMap? = null
    private var circle: Circle? = null
    /**
     * Holds only the newest reverse-geocoding request, so each new camera stop cancels the
     * previous one.
     */
    private var addressDisposable: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This cast is not nullable, so attaching without a parent, or with a parent that is not a
        // ZoneInteractor, fails here.
        zoneInteractor = parentFragment as ZoneInteractor
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        coder = Geocoder(context, Locale.getDefault())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The MapView must get onCreate with the saved state before initViews calls getMapAsync.
        view.findViewById<MapView>(R.id.map).onCreate(savedInstanceState)

        initViews()
    }

    override fun onResume() {
        super.onResume()
        view!!.findViewById<MapView>(R.id.map).onResume()
    }

    override fun onStart() {
        super.onStart()
        view!!.findViewById<MapView>(R.id.map).onStart()
    }

    private fun initViews() {
        setHasOptionsMenu(true)

        view!!.findViewById<MapView>(R.id.map).getMapAsync(this)
        view!!.findViewById<MaterialButton>(R.id.furtherButton).setOnClickListener {
            // The parent must also implement AddPlaceView. The button only signals that the
            // current centre is final, because the position was already reported on camera idle.
            val currentParent = parentFragment as AddPlaceView
            currentParent.locationSuccess()
            Log.logViewAction(this, it)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        // Clearing when a drag starts removes the old circle, so only the circle drawn at the next
        // idle position stays visible.
        map.setOnCameraMoveStartedListener {
            map.clear()
        }

        map.setOnCameraIdleListener { cameraPositionChanged(map.cameraPosition.target) }

        zoneInteractor?.run {
            // With no zone, or a zone without coordinates, the camera falls back to 0.0, 0.0.
            val latitude = this.getZone()?.latitude ?: 0.0
            val longitude = this.getZone()?.longitude ?: 0.0
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 13f))
        }
    }

    private fun cameraPositionChanged(target: LatLng) {
        zoneInteractor?.positionChanged(target)
        initMarker(target)
        changeAddress(target)

    }

    private fun initMarker(target: LatLng) {
        // Guards against a camera-idle callback arriving after detach, where requireContext would
        // throw.
        if (context == null) return

        circle = googleMap?.addCircle(CircleOptions()
                .center(target)
                .fillColor(ContextCompat.getColor(requireContext(), R.color.map_zone))
                .strokeWidth(0f)
                .radius(Zone.DEFAULT_RADIUS))
    }

    private fun changeAddress(target: LatLng) {
        // Disposing first means a slow lookup for an older position cannot overwrite the address
        // of a newer one.
        addressDisposable?.dispose()
        // Asks for at most one result. If getFromLocation returns null, the Maybe completes empty
        // and handleRes is not called. Errors are only printed, and the previous address stays on
        // screen.
        addressDisposable = Maybe.fromCallable { coder.getFromLocation(target.latitude, target.longitude, 1) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::handleRes,
                        { it.printStackTrace() }
                )
    }

    private fun handleRes(addressList: List<Address>) {
        // An empty list gives a null address. The interactor then receives null, and the text
        // falls back to the in-progress string.
        val address = addressList.firstOrNull()?.getAddressLine(0)
        zoneInteractor?.addressChanged(address)
        showAddress(address)
    }

    private fun showAddress(address: String?) {
        // The out-in behaviour fades the old text out before the new text fades in.
        TransitionManager.beginDelayedTransition(view!!.findViewById<LinearLayout>(R.id.addressRoot), ChangeText().setChangeBehavior(ChangeText.CHANGE_BEHAVIOR_OUT_IN))
        view!!.findViewById<TextView>(R.id.address).text = address ?: getString(R.string.addressInprogress)
    }

    override fun onStop() {
        super.onStop()
        view!!.findViewById<MapView>(R.id.map).onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.findViewById<MapView>(R.id.map)?.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        view!!.findViewById<MapView>(R.id.map).onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        view!!.findViewById<MapView>(R.id.map).onLowMemory()
    }

    /**
     * The map is destroyed together with the view, and the pending lookup is dropped so handleRes
     * cannot reach a view that no longer exists, where view!! would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        view!!.findViewById<MapView>(R.id.map).onDestroy()
        addressDisposable?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The request may already have been disposed in onDestroyView; the isDisposed check skips
        // the repeat call.
        addressDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    override fun contentWasViewed(feedItem: FeedItem) {

    }
}
