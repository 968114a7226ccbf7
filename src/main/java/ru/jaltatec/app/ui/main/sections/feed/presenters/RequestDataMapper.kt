/*
 * Builds a FeedRequestData from the ContextPerson in the first array slot, using its personId, its
 * group id and the start of today.
 */
package ru.jaltatec.app.ui.main.sections.feed.presenters

import java.util.Calendar

import ru.jaltatec.app.core.toSec
import ru.jaltatec.app.core.networking.responses.ContextPerson
import ru.jaltatec.app.ui.main.sections.feed.data.FeedRequestData

internal object RequestDataMapper : (Array<Any>) -> FeedRequestData {
    override fun invoke(subject: Array<Any>): FeedRequestData {
        // The array must have at least one element and its first must be a ContextPerson,
        // otherwise the index or the cast throws.
        val person = subject[0] as ContextPerson
        val userId = person.personId
        val groupId = person.group?.id
        // Gives midnight today in the default time zone (14:37 becomes 00:00:00.000 of the same
        // date), which is then passed through toSec.
        val date = Calendar.getInstance().apply { isLenient = false }.let {
            it[Calendar.HOUR_OF_DAY] = 0
            it[Calendar.MINUTE] = 0
            it[Calendar.SECOND] = 0
            it[Calendar.MILLISECOND] = 0
            it.timeInMillis.toSec()
        }
        // If personId or the group id is null, the method throws an Exception instead of returning
        // a partial request.
        if (userId != null && groupId != null) {
            return FeedRequestData(userId, groupId, date)
        }
        throw Exception("No actual data for feed request")
    }
}
