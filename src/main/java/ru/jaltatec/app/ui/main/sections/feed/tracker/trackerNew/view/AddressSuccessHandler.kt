/*
 * Success callback that passes the resolved address straight to the receiver.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

internal class AddressSuccessHandler(private val onAddressReceive: (String) -> Unit) : (String) -> Unit {
    override fun invoke(address: String) {
        onAddressReceive(address)
    }
}
