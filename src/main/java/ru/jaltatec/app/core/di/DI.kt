/*
 * Holds the app component; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package ru.jaltatec.app.core.di

import ru.jaltatec.app.core.di.components.DnevnikAppComponent

object DI {
    internal lateinit var appComponent: DnevnikAppComponent
}
