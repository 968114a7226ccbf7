/*
 * ViewModel holding one arbitrary object so it survives configuration changes.
 */
package ru.jaltatec.core

import androidx.lifecycle.ViewModel

class NonConfigurationInstanceHolder : ViewModel() {

    var nonConfigurationInstance: Any? = null

}
