package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import ru.jaltatec.app.R
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider

/**
 * Offers to save a point where the child stayed as one of the child's places. The point comes in
 * the latitude, longitude and address arguments; the child is the current context person.
 */
class AddZonePopupFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var contextPersonProvider: IContextPersonProvider

    @Inject
    lateinit var settingsRepository: SettingsRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        DnevnikApp.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_zone_popup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        view.findViewById<TextView>(R.id.addressTextView).text =
            args.getString(AddPlaceDescriptionFragment.ARG_ADDRESS) ?: getString(R.string.address_not_defined)
        view.findViewById<View>(R.id.addPlaceButton).setOnClickListener {
            val personId = contextPersonProvider.getCurrentContextPerson()?.personId
            // Without a logged-in parent or a chosen child there is nobody to save the place for.
            if (personId == null || settingsRepository.userId == null) {
                dismiss()
                return@setOnClickListener
            }
            findNavController().safeNavigate(
                R.id.action_addZonePopupFragment_to_addPlaceDescriptionFragment,
                Bundle(args).apply { putLong(PlacesFragment.ARG_PERSON_ID, personId) }
            )
        }
    }
}
