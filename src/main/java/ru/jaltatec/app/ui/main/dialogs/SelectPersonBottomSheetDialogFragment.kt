/*
 * Shows a bottom sheet listing persons and reports the tapped one to a listener supplied by the
 * caller. newInstance builds the fragment: it sorts the list with the person from
 * Storage.getSelectedPerson() first and sets the listener, which personSelected needs later. When
 * the view is created, the list is bound to a RecyclerView through PersonsAdapter. The rows report
 * clicks to the fragment, which dismisses itself and then forwards the person. Rows whose person
 * has no reporting period bounce and show a toast instead of selecting.
 */
package ru.jaltatec.app.ui.main.dialogs

import android.content.Context
import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.florent37.viewanimator.ViewAnimator
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.ContextPerson
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.core.utils.Log

class SelectPersonBottomSheetDialogFragment : BottomSheetDialogFragment(), SelectPersonListener {

    /**
     * Stays null when newInstance received null; showPersons then sets no adapter, so the sheet
     * shows an empty list.
     */
    private var persons: List<ContextPerson>? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * Assigned only in newInstance, so personSelected depends on the fragment having been built
     * there.
     */
    private lateinit var selectPersonListener: SelectPersonListener

    companion object {
        const val TAG = "SelectPersonBottomSheetDialogFragment"
        fun newInstance(persons: List<ContextPerson>?, selectPersonListener: SelectPersonListener): SelectPersonBottomSheetDialogFragment {
            val dialog = SelectPersonBottomSheetDialogFragment()

            val selectedPerson = Storage.getSelectedPerson()


            // The selected person sorts before everyone; the rest order by the concatenated
            // firstName+lastName string. Example: with B selected, [C, B, A] becomes [B, A, C].
            // Matching uses ContextPerson's equality.
            val selectedPersonFirst = Comparator<ContextPerson> { person: ContextPerson, other: ContextPerson ->
                when {
                    person == selectedPerson -> -1
                    other == selectedPerson -> 1
                    else -> (person.firstName + person.lastName).compareTo(other.firstName + other.lastName)
                }
            }
            dialog.selectPersonListener = selectPersonListener
            // sortedWith returns a new list, so the caller's list keeps its own order.
            dialog.persons = persons?.sortedWith(selectedPersonFirst)
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_select_person, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        showPersons(persons, view.context)
    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.personsRecyclerView)
    }

    private fun showPersons(persons: List<ContextPerson>?, context: Context) {

        // A null list leaves the RecyclerView without an adapter rather than with an empty one.
        val adapter = when (persons) {
            null -> null
            else -> PersonsAdapter(persons, this)
        }

        recyclerView.layoutManager = LinearLayoutManager(context)

        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()
    }

    /**
     * Reached from row clicks through PersonsAdapter. The sheet is dismissed first, and then the
     * person goes to the caller's listener.
     */
    override fun personSelected(person: ContextPerson) {
        dismiss()
        selectPersonListener.personSelected(person)
    }

    /**
     * Each row gets its data from persons by position, and the clicks go to personClickListener.
     */
    class PersonsAdapter(private val persons: List<ContextPerson>, val personClickListener: SelectPersonListener) : RecyclerView.Adapter<PersonsAdapter.PersonViewHolder>() {
        override fun getItemCount() = persons.size

        override fun onBindViewHolder(holder: PersonViewHolder, pos: Int) {
            holder.bindTo(persons[pos])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view = layoutInflater.inflate(R.layout.item_person, parent, false)
            return PersonViewHolder(view)
        }


        inner class PersonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


            fun bindTo(person: ContextPerson) {

                // Initials show only when there is no avatar URL. INVISIBLE rather than GONE keeps
                // the row layout fixed either way.
                itemView.findViewById<TextView>(R.id.initials).visibility = when {
                    person.avatarUrl.isNullOrEmpty() -> View.VISIBLE
                    else -> View.INVISIBLE
                }

                // Without an avatar URL, the circle drawable is loaded in its place, and the
                // initials sit over it; both images are cropped to a circle.
                Glide.with(itemView.context)
                        .load(when {
                            person.avatarUrl.isNullOrEmpty() -> R.drawable.circle
                            else -> person.avatarUrl
                        })
                        .apply(RequestOptions.circleCropTransform())
                        .into(itemView.findViewById<ImageView>(R.id.avatar))
                itemView.findViewById<TextView>(R.id.initials).text = person.initials
                itemView.findViewById<TextView>(R.id.personName).text = person.displayName
                // Persons without a reporting period get a blank subtitle; otherwise it reads
                // "school, group".
                itemView.findViewById<TextView>(R.id.subtitle).text = when {
                    !person.hasReportingPeriod() -> ""
                    else -> person.school?.name + ", " + person.group?.name
                }

                // Storage is read again on every bind, so the check mark follows the currently
                // stored selection.
                itemView.findViewById<ImageView>(R.id.currentMark).visibility = when {
                    person == Storage.getSelectedPerson() -> View.VISIBLE
                    else -> View.GONE
                }

                itemView.setOnClickListener {
                    when {
                        // Persons without a reporting period can't be picked: the row bounces for
                        // 700 ms and a toast explains why, and the sheet stays open.
                        !person.hasReportingPeriod() -> {
                            ViewAnimator.animate(it).bounce().duration(700).start()
                            Toast.makeText(itemView.context, R.string.no_reporting_periods_yet, Toast.LENGTH_SHORT).show()
                        }
                        else -> {
                            personClickListener.personSelected(person)
                        }
                    }
                    // The click is logged in both branches, whether or not it led to a selection.
                    Log.logViewAction(this.javaClass, it)
                }
            }
        }

    }
}
