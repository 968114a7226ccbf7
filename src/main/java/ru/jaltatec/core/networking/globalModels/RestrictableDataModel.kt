/*
 * Types exposing metadata get contentRestricted, which is true only when metadata exists and
 * isRestricted is true.
 */
package ru.jaltatec.core.networking.globalModels

interface RestrictableDataModel {
    val metadata: MetaData?

    fun contentRestricted(): Boolean = metadata?.isRestricted == true
}
