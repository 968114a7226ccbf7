/*
 * Opens the support link held by an EsiaAccountLevelError screen state in the given context.
 */
package ru.jaltatec.esia.esiaManualAccountLink.view

import android.content.Context

import ru.jaltatec.core_ui.openUrl

internal class OpenEsiaAccountLevelSupport(
    private val screenState: EsiaManualAccountLinkScreenState,
    private val context: Context
) : () -> Unit {
    /**
     * The cast is unchecked, so calling this in any other state throws ClassCastException; a null
     * supportLink opens nothing.
     */
    override fun invoke() {
        (screenState as EsiaManualAccountLinkScreenState.EsiaAccountLevelError)
            .content
            .supportLink
            ?.let { context.openUrl(it) }
    }
}
