/*
 * Declares a callback contract with one no-argument method, subscriptionUpdated, for implementers
 * to provide.
 */
package ru.jaltatec.app.ui.main.general

interface SubscriptionUpdateListener {

    fun subscriptionUpdated()
}
