/*
 * Base fragment that, once its view is created, tells a hosting MainActivity whether to show the
 * bottom navigation, and logs a screen metric on each resume. The bottom navigation is shown only
 * for fragments whose exact runtime class is in a fixed set of top-level screens. It also keeps
 * willBeFinallyDestroyed: onCreate and onResume set it to true and onSaveInstanceState sets it to
 * false. A subclass can read it during teardown to tell whether state was saved since the last
 * resume.
 */
package ru.jaltatec.app.core.fragments

import android.os.Bundle
import android.view.View

import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment

import ru.jaltatec.app.R
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.general.MainActivity
import ru.jaltatec.app.ui.main.sections.communication.chat.view.ChatsFragment
import ru.jaltatec.app.ui.main.sections.daybook.view.WeeklyDayBookFragment
import ru.jaltatec.app.ui.main.sections.feed.views.FeedFragment
import ru.jaltatec.app.ui.main.sections.grades.views.FinalGradesFragment
import ru.jaltatec.app.ui.main.sections.grades.views.GradesBySubjectComposeFragment
import ru.jaltatec.app.ui.main.sections.grades.views.GradesTabsFragment
import ru.jaltatec.app.ui.main.sections.profile.views.ProfileFragment

/**
 * Класс для всех фрагментов проекта
 *
 * Содержит основные данные
 */
abstract class CoreFragment : Fragment, Log.MetricsScreen {

    /**
     * Reads false from onSaveInstanceState until the next onCreate or onResume.
     */
    var willBeFinallyDestroyed: Boolean = true

    private val topLevelFragments = setOf(
        FeedFragment::class,
        ChatsFragment::class,
        WeeklyDayBookFragment::class,
        GradesTabsFragment::class,
        GradesBySubjectComposeFragment::class,
        FinalGradesFragment::class,
        ProfileFragment::class,
    )

    constructor() : super()

    constructor(layoutRes: Int) : super(layoutRes)

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        willBeFinallyDestroyed = true
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val duration = resources.getInteger(R.integer.fragment_animation_duration).toLong()
        // The animation duration is passed along with the visibility. Fragments hosted by any
        // other activity skip this call.
        if (activity is MainActivity) {
            (activity as MainActivity).dispatchBottomNavigationVisibility(getBottomNavigationVisibility(), duration)
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped when the fragment is detached and context is null.
        context?.let { Log.logScreen(this, it) }
        willBeFinallyDestroyed = true
    }

    private fun getBottomNavigationVisibility(): Boolean {
        // This compares exact classes, so a subclass of a listed fragment does not count as top
        // level and hides the bottom navigation.
        return this::class in topLevelFragments
    }

    /**
     * Если вызывается, то фрагмент не будет финально уничтожен
     */
    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        willBeFinallyDestroyed = false
        super.onSaveInstanceState(outState)
    }
}
