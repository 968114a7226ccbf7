/*
 * Second step of the add-place flow, shown inside a parent fragment that supplies the shared draft
 * zone, the zone-type adapter and the completion callback. On view creation it shows the draft's
 * address, sets up a horizontal snapping list of zone types, and pushes each edit of the name
 * field into the parent's draft. When the list comes to rest, the view holder at its centre gives
 * the zone type that is written to the draft. The complete button checks the name length before
 * handing control back to the parent.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar

import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.utils.DimenUtils
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.presenter.AddPlaceDescriptionPresenter
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.adapter.ZoneTypeLayoutInteractor
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.adapter.ZoneTypeViewHolder
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class AddDescriptionFragment : CoreFragment(R.layout.fragment_tune_place) {

    /**
     * Set in onAttach, before any view exists, so initViews can read the parent's draft zone
     * through it.
     */
    var zoneInteractor: ZoneInteractor? = null
    private val name = "PlaceDescriptionScreen"
    private val halfSize = 18

    override fun getName(): String {
        return name
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment must implement ZoneInteractor, or this cast throws when the fragment
        // is attached.
        zoneInteractor = parentFragment as ZoneInteractor
    }


    private fun initViews() {
        setHasOptionsMenu(true)
        requireView().findViewById<TextView>(R.id.address).text = zoneInteractor?.zone?.address

        val isZoneTypeProvider = context is ZoneTypeProvider
        initRecyclerView()

        requireView().findViewById<EditText>(R.id.nameTextView).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke is copied into the parent's draft, so the stored name is current
                // whenever the complete button is pressed.
                zoneInteractor?.nameChanged(s)
            }
        })

        requireView().findViewById<MaterialButton>(R.id.completeButton).setOnClickListener {
            // An empty name, or one longer than MAX_NAME_LENGTH, shows a snackbar and stays on
            // this step. Otherwise the parent creates the zone. The view action is logged in both
            // cases.
            if (requireView().findViewById<EditText>(R.id.nameTextView).text.isNullOrEmpty() || requireView().findViewById<EditText>(R.id.nameTextView).text.length > AddPlaceDescriptionPresenter.MAX_NAME_LENGTH){
                showNameLengthWarning()
            } else {
                (parentFragment as AddPlaceView).descriptionSuccess()
            }
            Log.logViewAction(this, it)
        }
    }

    private fun showNameLengthWarning() {
        showError(Throwable(getString(R.string.place_name_length_error)))
    }

    private fun showError(throwable: Throwable) {
        val message = throwable.message ?: getString(R.string.unknown_error)
        Snackbar.make(
            requireView().findViewById<ConstraintLayout>(R.id.tunePlaceFragmentRoot),
            message, Snackbar.LENGTH_LONG).show()
    }

    private fun initRecyclerView() {

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.palceImageRecyclerView)

        // Padding both sides by half the screen width less halfSize lets the first and last items
        // reach the centre. With a width of 1080, each side gets 540 - 18 = 522.
        val halfPadding = DimenUtils.getScreenWidth() / 2 - halfSize

        recyclerView.setPadding(halfPadding, recyclerView.paddingTop, halfPadding, recyclerView.paddingBottom)

        val snapHelper = LinearSnapHelper()

        snapHelper.attachToRecyclerView(recyclerView)

        recyclerView.adapter = (parentFragment as ZoneTypeProvider).getZoneTypeAdapter()

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when(newState){
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {

                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        findCentralItem(recyclerView)
                    }
                    else -> {
                        throw Throwable("Unknown Scroll State")
                    }
                }
            }
        })

        // This runs after the scroll listener is added, so the idle state that ends this scroll
        // reaches findCentralItem. The draft then gets the centred type without the user touching
        // the list.
        triggerScroll()
    }

    private fun findCentralItem(recyclerView: RecyclerView){


        // Nothing is reported if the layout manager is not a ZoneTypeLayoutInteractor, if it finds
        // no central view, or if that view's holder is not a ZoneTypeViewHolder.
        val center = (recyclerView.layoutManager as? ZoneTypeLayoutInteractor)?.getCentralItem()

        val zone = when(center){
            null -> null
            else -> { (recyclerView.getChildViewHolder(center) as? ZoneTypeViewHolder)?.zone }
        }

        zone?.let {
            zoneInteractor?.zoneTypeChanged(it)
        }
    }

    // A small scroll makes the list settle, so the central item gets reported
    private fun triggerScroll(){
        requireView().findViewById<RecyclerView>(R.id.palceImageRecyclerView).smoothScrollBy(-22,-1)
    }

    override fun contentWasViewed(feedItem: FeedItem?) {}
}
