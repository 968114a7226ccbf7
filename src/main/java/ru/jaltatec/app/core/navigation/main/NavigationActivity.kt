/*
 * Gives code access to an activity's navigation host fragment, which may be absent.
 */
package ru.jaltatec.app.core.navigation.main

import androidx.navigation.fragment.NavHostFragment

interface NavigationActivity {
    fun getNavHostFragment(): NavHostFragment?
}
