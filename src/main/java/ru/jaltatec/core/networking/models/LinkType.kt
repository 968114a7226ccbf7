/*
 * Link kind, serialized by kotlinx.serialization as its constant names.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
enum class LinkType {
    Internal,
    External
}
