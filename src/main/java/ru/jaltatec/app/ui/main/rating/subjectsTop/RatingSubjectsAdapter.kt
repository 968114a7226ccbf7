/*
 * Shows a list of subject ratings in a RecyclerView. Each row is an inflated item_rating_subject
 * view wrapped in a RatingSubjectViewHolder and bound with the shared paid flag.
 */
package ru.jaltatec.app.ui.main.rating.subjectsTop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.models.RatingSubjectItem

/**
 * subjects and paid are plain vars. Reassigning them does not redraw rows until the adapter is
 * notified.
 */
class RatingSubjectsAdapter(
    var subjects: List<RatingSubjectItem>,
    val clickListener: ClickListener,
    var paid: Boolean
) : RecyclerView.Adapter<RatingSubjectViewHolder>() {

    interface ClickListener {

        fun onSubjectClicked(subjectItem: RatingSubjectItem, view: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingSubjectViewHolder {
        return RatingSubjectViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_rating_subject, parent, false),
            clickListener
        )
    }

    override fun onBindViewHolder(holder: RatingSubjectViewHolder, position: Int) {
        holder.bindTo(subjects[position], paid)
    }

    override fun getItemCount(): Int =
        subjects.size
}
