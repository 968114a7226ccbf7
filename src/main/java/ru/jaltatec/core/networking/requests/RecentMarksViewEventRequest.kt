package ru.jaltatec.core.networking.requests

import kotlinx.serialization.Serializable

/**
 * The ids of the marks the user has seen.
 */
@Serializable
class RecentMarksViewEventRequest(val marksIds: Array<Long>)
