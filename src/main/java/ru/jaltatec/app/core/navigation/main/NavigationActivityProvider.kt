/*
 * Tracks live activities that implement NavigationActivity, using lifecycle callbacks registered
 * on the application as soon as the provider is constructed. Each one is held through a
 * WeakReference, so the set never keeps a finished activity alive. An entry is added when such an
 * activity is created and removed when it is destroyed, and get returns the newest entry whose
 * activity is still reachable.
 */
package ru.jaltatec.app.core.navigation.main

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class NavigationActivityProvider(application: Application) {

    private val activityReferences = mutableSetOf<WeakReference<NavigationActivity>>()

    init {
        registerActivityCallbacks(application)
    }

    private fun registerActivityCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is NavigationActivity) {
                    activityReferences.add(WeakReference(activity))
                }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                if (activity is NavigationActivity) {
                    // This also drops references the garbage collector has already cleared, so
                    // stale entries disappear whenever a navigation activity is destroyed.
                    activityReferences.removeIf {
                        it.get() == null || it.get() == activity
                    }
                }
            }
        })
    }

    fun get(): NavigationActivity? {
        // mutableSetOf keeps insertion order, so this is the most recently created activity still
        // reachable, or null when the set is empty or fully cleared.
        return activityReferences.mapNotNull { it.get() }.lastOrNull()
    }
}
