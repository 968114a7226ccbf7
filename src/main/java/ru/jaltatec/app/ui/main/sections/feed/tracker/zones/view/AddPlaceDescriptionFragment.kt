/*
 * Collects a place name and type for a point passed in the arguments and asks the presenter to
 * save it as a zone. The type grid is built from the presenter's zone types. The point, address
 * and person id are read from the arguments when Complete is tapped. The presenter reports back
 * through onZoneAdded, showNameLengthWarning, displayProgress and showError, and a successful save
 * pops back towards the places list.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.components.DaggerAddPlaceDescriptionScreenComponent
import ru.jaltatec.app.core.di.dependencies.AddPlaceDescriptionDependencies
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.presenter.AddPlaceDescriptionPresenter
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.adapter.ZoneTypeAdapter
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.models.Zone
import ru.jaltatec.core_ui.CoreFragment

/**
 * Last step of adding a place: its name and type. Once saved, the user returns to the places
 * list.
 */
class AddPlaceDescriptionFragment : CoreFragment(R.layout.fragment_add_place_description), AddPlaceDescriptionView {

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var presenter: AddPlaceDescriptionPresenter

    override val name = "TrackerAddPlaceDescription"

    private var progress: View? = null
    private lateinit var zoneTypeAdapter: ZoneTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerAddPlaceDescriptionScreenComponent.factory()
            .create(findDependenciesByClass(AddPlaceDescriptionDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
        // Built after injection because it reads presenter.zoneTypes; each entry is a Zone with
        // only zoneType set, to the type's name.
        zoneTypeAdapter = ZoneTypeAdapter(presenter.zoneTypes.map { Zone(zoneType = it.name) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onAttachView(this, viewLifecycleOwner.lifecycle)
        val args = requireArguments()
        progress = view.findViewById(R.id.progressBar)
        view.findViewById<TextView>(R.id.addressTextView).text =
            args.getString(ARG_ADDRESS) ?: getString(R.string.address_not_defined)
        view.findViewById<RecyclerView>(R.id.palceImageRecyclerView).apply {
            layoutManager = GridLayoutManager(context, ZONE_TYPE_COLUMNS)
            adapter = zoneTypeAdapter
        }
        val nameEditText = view.findViewById<EditText>(R.id.nameEditText)
        view.findViewById<View>(R.id.completeButton).setOnClickListener {
            analytics.logAction(this, METRICS_COMPLETE)
            // With no type selected, the tap logs the action and stops. valueOf turns the stored
            // name back into Zone.Type and throws on a name that is not one of its constants.
            val zoneType = zoneTypeAdapter.selectedZone?.zoneType?.let { Zone.Type.valueOf(it) } ?: return@setOnClickListener
            presenter.addZone(
                personId = args.getLong(PlacesFragment.ARG_PERSON_ID).takeIf { it != 0L },
                name = nameEditText.text.toString().trim(),
                zoneType = zoneType,
                latitude = args.getDouble(ARG_LATITUDE),
                longitude = args.getDouble(ARG_LONGITUDE),
                address = args.getString(ARG_ADDRESS)
            )
        }
    }

    override fun onZoneAdded(zone: Zone) {
        // Pops back to placesFragment if it is on the back stack; otherwise only this screen is
        // popped.
        if (!findNavController().popBackStack(R.id.placesFragment, false)) {
            findNavController().popBackStack()
        }
    }

    override fun showNameLengthWarning() {
        // Reuses the error toast with the name length message.
        showError(Throwable(getString(R.string.place_name_length_error)))
    }

    override fun displayProgress(visibility: Boolean) {
        progress?.setVisibility(visibility)
    }

    override fun showError(throwable: Throwable) {
        Toast.makeText(context, throwable.message ?: getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        // Dropping the reference makes a late displayProgress after the view is gone do nothing.
        progress = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_LATITUDE = "latitude"
        const val ARG_LONGITUDE = "longitude"
        const val ARG_ADDRESS = "address"
        /**
         * Five zone types per row in the grid.
         */
        private const val ZONE_TYPE_COLUMNS = 5
        const val METRICS_COMPLETE = "Complete"
    }
}
