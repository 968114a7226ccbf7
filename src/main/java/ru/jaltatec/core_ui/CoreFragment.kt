/*
 * Base fragment that logs the screen to the subclass's analytics on every resume. Once its view
 * exists, it asks the host activity, if that activity implements
 * BottomNavigationVisibilityDispatcher, to show the bottom navigation for TopLevelFragment
 * subclasses and to hide it otherwise, animated over fragment_animation_duration.
 */
package ru.jaltatec.core_ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.analytics.MetricsScreen

abstract class CoreFragment : Fragment, MetricsScreen {

    @Deprecated(message = "remove after ViewModel Migration ")
    var willBeFinallyDestroyed = true

    abstract val analytics: Analytics

    constructor() : super()
    constructor(@LayoutRes layoutRes: Int) : super(layoutRes)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        willBeFinallyDestroyed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val transitionDuration =
            resources.getInteger(R.integer.fragment_animation_duration).toLong()
        (activity as? BottomNavigationVisibilityDispatcher)
            ?.dispatchBottomNavigationVisibility(
                visibility = bottomNavigationVisibility,
                transitionDuration = transitionDuration
            )
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreen(this)
        willBeFinallyDestroyed = true
    }

    private val bottomNavigationVisibility: Boolean
        get() = this is TopLevelFragment

    override fun onSaveInstanceState(outState: Bundle) {
        // Cleared when state is saved, so it stays false until the next onCreate or onResume sets
        // it back to true.
        willBeFinallyDestroyed = false
        super.onSaveInstanceState(outState)
    }
}
