/*
 * Serializable model of a button with optional text and metadata, exposed through the
 * RestrictableDataModel interface.
 */
package ru.jaltatec.app.core.networking.gradesScreen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel

/**
 * SerialName fixes the name this class is known by in polymorphic serialization.
 */
@Serializable
@SerialName("GoToPaywallButton")
data class GoToPaywallButton(
    val text: String?,
    override val metadata: MetaData?
) : RestrictableDataModel
