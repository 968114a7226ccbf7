/*
 * Base for the grade pages inside the grades pager. It finds the shared list and empty-state views
 * once the layout exists, gives the list a vertical layout, and forwards loading state to the
 * parent GradesFragment. Subclasses supply load and onRefresh, and the parent's swipe-to-refresh
 * calls onRefresh on whichever page is visible.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.CoreFragment

abstract class GradesCoreFragment: CoreFragment(R.layout.fragment_grades_core) {

    var recyclerView: RecyclerView? = null

    private var emptyContainer: LinearLayout? = null
    private var emptyIcon: ImageView? = null
    private var emptyText: TextView? = null

    abstract fun load()
    abstract fun onRefresh()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        emptyContainer = view.findViewById(R.id.empty) as LinearLayout
        emptyIcon = view.findViewById(R.id.emptyIcon) as ImageView
        emptyText = view.findViewById(R.id.emptyText) as TextView

        recyclerView = view.findViewById(R.id.gradesRecyclerView) as RecyclerView
        recyclerView?.layoutManager = LinearLayoutManager(activity)
    }

    /**
     * Works only when this fragment is hosted as a child of GradesFragment, since the parent is
     * cast to it; the isAdded check skips the call once the fragment is detached.
     */
    protected fun showLoading() {
        if (isAdded) (parentFragment as GradesFragment).showLoading()
    }

    protected fun hideLoading() {
        if (isAdded) (parentFragment as GradesFragment).hideLoading()
    }

    fun showEmpty(iconId: Int, descriptionId: Int, backgroundColorId: Int) {
        // Stays null without a context, and showEmptyView then keeps the container's existing
        // background.
        var backgroundColor: Int? = null
        context?.let {
            backgroundColor = ContextCompat.getColor(it, backgroundColorId)
        }

        emptyIcon?.setImageResource(iconId)
        showEmptyView(descriptionId, backgroundColor)
    }

    private fun showEmptyView(descriptionId: Int, backgroundColor: Int?) {
        emptyText?.setText(descriptionId)
        emptyContainer?.visibility = View.VISIBLE
        if (backgroundColor != null) emptyContainer?.setBackgroundColor(backgroundColor)
    }

    fun hideEmpty() {
        emptyContainer?.visibility = View.GONE
    }

    /**
     * Unlike showEmpty, leaves the icon and background as they were.
     */
    fun showNoReportingPeriods(descriptionId: Int) {
        emptyText?.setText(descriptionId)
        emptyContainer?.visibility = View.VISIBLE
    }
}
