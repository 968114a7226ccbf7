/*
 * Feeds a RecyclerView one row per FinalMark. Each row is inflated from ItemFinalMarkBinding, and
 * FinalMarkViewHolder.applyData receives the mark together with the adapter's paid flag.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.core.networking.responses.FinalMark
import ru.jaltatec.app.databinding.ItemFinalMarkBinding

class FinalMarksAdapter(private var finalMarks: List<FinalMark>,
                        var paid: Boolean = false) : RecyclerView.Adapter<FinalMarkViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FinalMarkViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val viewBinding = ItemFinalMarkBinding.inflate(inflater, parent, false)

        return FinalMarkViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: FinalMarkViewHolder, position: Int) {
        holder.applyData(finalMarks[position], paid)
    }

    override fun getItemCount() = finalMarks.size
}
