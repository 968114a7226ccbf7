/*
 * Error callback for address lookup that ignores the cause and reports a localized "not defined"
 * text instead.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import ru.jaltatec.app.R

internal class AddressErrorHandler(
    private val onAddressReceive: (String) -> Unit,
    private val fragment: ChildPositionFragment
) : (Throwable) -> Unit {

    override fun invoke(reason: Throwable) {
        onAddressReceive(
            fragment.getString(R.string.address_not_defined)
        )
    }
}
