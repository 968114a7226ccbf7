/*
 * Serializable model of a paywall button with optional label text and optional metadata,
 * implementing RestrictableDataModel.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
data class GoToPaywallButton(val text: String?, override val metadata: MetaData?) : RestrictableDataModel
