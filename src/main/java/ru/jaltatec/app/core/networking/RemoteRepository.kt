/*
 * Base repository whose DnevnikApi is injected as soon as an instance is constructed.
 */
package ru.jaltatec.app.core.networking

import javax.inject.Inject

import ru.jaltatec.app.ui.main.general.DnevnikApp

open class RemoteRepository() {

    @Inject
    lateinit var dnevnikApi: DnevnikApi

    init {
        DnevnikApp.dnevnikAppComponent.inject(this)
    }

}
