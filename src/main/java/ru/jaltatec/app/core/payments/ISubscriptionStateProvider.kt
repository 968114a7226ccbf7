package ru.jaltatec.app.core.payments

/**
 * The subscription state source; the same interface stands in the core module.
 */
typealias ISubscriptionStateProvider = ru.jaltatec.core.utils.ISubscriptionStateProvider
