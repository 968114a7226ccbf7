/*
 * Controller of the add-place flow, holding the injected presenter whose draft zone, tmpZone, is
 * the state shared by every step. Child fragments edit the draft through the ZoneInteractor
 * methods and get the zone-type adapter through ZoneTypeProvider. The address step is shown first.
 * locationSuccess swaps in the description step, descriptionSuccess asks the presenter to create
 * the zone, and successFinish returns it to the caller and closes the activity.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import ru.jaltatec.app.R
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.di.components.AddPlaceScreenComponent
import ru.jaltatec.app.core.di.components.DaggerAddPlaceScreenComponent
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.networking.models.ChildLocationInfo
import ru.jaltatec.app.core.networking.models.Zone
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.presenter.AddPlacePresenter

class AddPlaceFragment : CoreFragment(R.layout.fragment_add_place), ZoneInteractor, AddPlaceView, ZoneTypeProvider{
    @Inject
    lateinit var presenter: AddPlacePresenter
    private val name = "AddPlaceScreen"

    override fun getName(): String {
        return name
    }

    private val component: AddPlaceScreenComponent? by nonConfigurationInstance {
        this.context?.applicationContext?.let {
            DaggerAddPlaceScreenComponent.factory().create(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before the presenter calls below, since presenter is a lateinit
        // property filled here.
        component?.inject(this)

        presenter.onAttachView(this, lifecycle)

        // The argument was put there by AddPlaceActivity from its launching intent.
        presenter.handleIntent(arguments?.getSerializable("ChildLocationInfo") as ChildLocationInfo)

        // On recreation the child fragment manager restores the current step, so the address step
        // is added only on first creation.
        if (savedInstanceState == null) initViews()
    }

    override fun displayProgress(visibility: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).setVisibility(visibility)
    }

    fun initViews(){
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, AddAddressFragment())
            .commitAllowingStateLoss()
    }

    override fun getZone(): Zone = presenter.tmpZone
    override fun getContext(): Context? = activity

    override fun showError(throwable: Throwable) {
        val message = throwable.message ?: getString(R.string.unknown_error)
        Snackbar.make(
            requireView().findViewById<ConstraintLayout>(R.id.addPlaceFragmentRoot),
            message, Snackbar.LENGTH_LONG).show()
    }

    override fun positionChanged(latLng: LatLng) {
        val zone = presenter.tmpZone
        // A moved position clears the old address, so the draft does not keep a stale one until
        // addressChanged supplies the new address.
        zone.address = ""
        zone.latitude = latLng.latitude
        zone.longitude = latLng.longitude
    }
    override fun addressChanged(address: String?) {
        presenter.tmpZone.address = address
    }
    override fun zoneTypeChanged(zone: Zone) {
        // Only the type is copied from the zone held by the centred list item; the rest of the
        // draft is left as it is.
        presenter.tmpZone.zoneType = zone.zoneType
    }
    override fun nameChanged(s: CharSequence?) {
        presenter.tmpZone.name = s?.toString() ?: ""
    }

    override fun getZoneTypeAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return presenter.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    }

    override fun locationSuccess() {
        val transaction = childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter,
                R.anim.exit,
                R.anim.pop_enter,
                R.anim.pop_exit)
            .replace(R.id.fragmentContainer, AddDescriptionFragment())

        // Put on the back stack so that going back returns to the address step.
        transaction.addToBackStack("")

        transaction.commitAllowingStateLoss()
    }

    override fun descriptionSuccess() {
        presenter.createZone(presenter.tmpZone)
    }

    override fun successFinish(zone: Zone) {
        Log.i("descriptionSuccess", zone.toString())
        val intent = Intent()
        // The created zone goes back with RESULT_OK, under the key ContextPerson, to the fragment
        // that called AddPlaceActivity.open.
        intent.putExtra("ContextPerson", zone)
        activity?.setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun finish() {
        activity?.finish()
    }
}
