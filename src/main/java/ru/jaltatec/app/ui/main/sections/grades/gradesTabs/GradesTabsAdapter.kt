/*
 * Gives ViewPager2 two grade tabs: position 0 shows grades by subject for periodId, and other
 * positions show final grades. Both fragments are built in init, so they can be looked up before
 * the pager asks for them. Each createFragment call replaces the stored entry, so lookups return
 * the latest instance.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesTabs

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.jaltatec.app.ui.main.sections.grades.finalGrades.view.FinalGradesFragment
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.GradesBySubjectFragment
import ru.jaltatec.core_ui.CoreFragment

class GradesTabsAdapter(
    fragment: Fragment,
    val context: Context?,
    val periodId: Long
) :
    FragmentStateAdapter(fragment) {

    private val fragments: MutableList<CoreFragment> = mutableListOf()

    init {
        fragments.add(buildFragment(0))
        fragments.add(buildFragment(1))
    }

    /**
     * The count stays at two because init adds exactly two entries and later changes only replace
     * them.
     */
    override fun getItemCount() = fragments.size

    /**
     * Builds a new instance for the position and keeps it in place of the previous one.
     */
    override fun createFragment(position: Int): Fragment =
        buildFragment(position).also { fragments[position] = it }

    private fun buildFragment(position: Int): CoreFragment = when (position) {
        0 -> GradesBySubjectFragment().apply {
            arguments = bundleOf("periodId" to periodId)
        }
        else -> FinalGradesFragment()
    }
    /**
     * A null or out-of-range position returns null; for example, position 2 with two entries.
     */
    fun getFragmentByPosition(position: Int?): CoreFragment? {
        if (position != null) {
            return fragments.getOrNull(position)
        }
        return null
    }

}
