package ru.jaltatec.app.core

import androidx.lifecycle.ViewModel

/**
 * A view model that keeps one object (e.g. a screen's DI component) across configuration changes.
 */
class NonConfigurationInstanceHolder : ViewModel() {

    var nonConfigurationInstance: Any? = null
}
