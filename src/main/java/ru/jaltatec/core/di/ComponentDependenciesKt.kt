/*
 * Lets a fragment find a ComponentDependencies implementation by searching its ancestors. Only
 * ancestors implementing HasComponentDependencies are asked, and the first whose map holds the
 * requested class wins. If none does, the error lists every ancestor visited.
 */
package ru.jaltatec.core.di

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

public inline fun <reified D : ComponentDependencies> Fragment.findComponentDependencies(): D =
    findDependenciesByClass(D::class.java)

@Suppress("UNCHECKED_CAST")
public fun <D : ComponentDependencies> Fragment.findDependenciesByClass(clazz: Class<D>): D {
    // The search stops at the first ancestor with a non-null entry, so nearer parent fragments
    // shadow the activity and the application.
    val parentProvider = getParents(this).firstNotNullOfOrNull {
        it.getDependencies()[clazz]
    }
    return (parentProvider
        ?: error("No Dependencies ${clazz} in ${getAllParents(this).joinToString()}")) as D
}

private fun getParents(fragment: Fragment) = getAllParents(fragment)
    .filterIsInstance<HasComponentDependencies>()

// Walks the parent fragments, then the host activity, then the application.
private fun getAllParents(fragment: Fragment) = Iterable<Any> {
    object : Iterator<Any> {

        private var currentParentFragment: Fragment? = fragment.parentFragment
        /**
         * The activity is held weakly; if it has been cleared when reached, next() falls through
         * to the application.
         */
        private var parentActivity: WeakReference<Activity>? = fragment.activity?.let { WeakReference(it) }
        /**
         * The application is captured at construction, so it stays in the walk even after the weak
         * activity reference clears.
         */
        private var parentApplication: Application? = parentActivity?.get()?.application

        override fun hasNext(): Boolean =
            currentParentFragment != null || parentActivity != null || parentApplication != null

        override fun next(): Any {
            // Each call returns the current fragment and steps to its parent, until a fragment
            // with no parent ends that stage.
            return currentParentFragment?.also {
                currentParentFragment = it.parentFragment
            } ?: parentActivity?.let {
                parentActivity = null
                it.get()
            } ?: parentApplication?.also {
                parentApplication = null
            } ?: throw NoSuchElementException()
        }
    }
}
