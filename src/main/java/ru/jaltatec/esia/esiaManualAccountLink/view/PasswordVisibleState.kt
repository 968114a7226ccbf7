/*
 * Factory that creates a new, independent visibility flag starting at false (password hidden) on
 * each call.
 */
package ru.jaltatec.esia.esiaManualAccountLink.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PasswordVisibleState : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
