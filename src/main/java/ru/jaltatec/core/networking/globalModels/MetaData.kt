/*
 * Serializable model carrying a nullable restriction flag; contentRestricted treats null as
 * unrestricted.
 */
package ru.jaltatec.core.networking.globalModels

import kotlinx.serialization.Serializable

@Serializable
data class MetaData(
    val isRestricted: Boolean?
) : java.io.Serializable
