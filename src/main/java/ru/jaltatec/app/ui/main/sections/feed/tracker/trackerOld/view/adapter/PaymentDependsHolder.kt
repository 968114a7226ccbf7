/*
 * Lets a view holder report its lock and payment state.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.adapter

interface PaymentDependsHolder {
    fun locked(): Boolean
    fun paid(): Boolean
}
