package ru.jaltatec.app.core.networking.profileScreen

/**
 * The same model stands in the core module; this name points at it.
 */
typealias GroupTariffActivation = ru.jaltatec.core.networking.profileScreen.GroupTariffActivation
