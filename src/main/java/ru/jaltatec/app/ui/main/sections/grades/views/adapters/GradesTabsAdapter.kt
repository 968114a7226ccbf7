/*
 * Supplies a two-page pager: position 0 is the by-subject grades screen given the periodId
 * argument, and any other position builds the final grades screen. Both pages are built at
 * construction, and createFragment overwrites the stored entry with the instance it hands to the
 * pager.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.adapters

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.ui.main.sections.grades.views.FinalGradesFragment
import ru.jaltatec.app.ui.main.sections.grades.views.GradesBySubjectComposeFragment

class GradesTabsAdapter(
    fragment: Fragment,
    val context: Context?,
    val periodId: Long
) : FragmentStateAdapter(fragment) {

    /**
     * Fragments are rebuilt whenever the pager asks for a page and stored by index, so
     * getFragmentByPosition returns the instances given to the pager.
     */
    private val fragments = mutableListOf<CoreFragment>()

    /**
     * The two prebuilt entries fix the item count at two.
     */
    init {
        fragments.add(buildFragment(0))
        fragments.add(buildFragment(1))
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment =
        buildFragment(position).also { fragments[position] = it }

    private fun buildFragment(position: Int): CoreFragment = when (position) {
        0 -> GradesBySubjectComposeFragment().apply {
            arguments = bundleOf("periodId" to periodId)
        }
        else -> FinalGradesFragment()
    }

    /**
     * A null or out-of-range position returns null instead of throwing.
     */
    fun getFragmentByPosition(position: Int?): CoreFragment? {
        return position?.let { fragments.getOrNull(it) }
    }

}
