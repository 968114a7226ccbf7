/*
 * Factory functions that each return one high-five feed widget set to a single state. Each fills
 * one named parameter of FeedHighFiveRenewal or FeedHighFiveRating and leaves the other states to
 * their defaults. Most numeric and text arguments are positional, so their meaning follows the
 * parameter order of each state class. A private helper picks one of three group-heroes widgets at
 * random.
 */
package ru.jaltatec.app.ui.main.sections.feed.mockData

import ru.jaltatec.core.networking.feedScreen.groupHeroes.GroupHeroesWidget
import ru.jaltatec.high_five.data.FeedHighFiveRating
import ru.jaltatec.high_five.data.FeedHighFiveRenewal
import ru.jaltatec.high_five.data.HighFiveRatingState
import ru.jaltatec.high_five.data.HighFiveRenewalLeaderState
import ru.jaltatec.high_five.data.HighFiveRenewalNewReceivedState
import ru.jaltatec.high_five.data.HighFiveRenewalReceivedState
import ru.jaltatec.high_five.data.HighFiveRenewalState
import ru.jaltatec.high_five.data.HighFiveRenewalTopState

object HighFiveRenewalWidgetMock {

    /**
     * Uses a default HighFiveRatingState with no arguments.
     */
    fun mockGiveStateRating() = FeedHighFiveRating(giveState = HighFiveRatingState())

    fun mockGiveState() = FeedHighFiveRenewal(startScreenAnonymousState = HighFiveRenewalState())

    /**
     * Positional arguments 5, "друзей", 123L and 456L; the L suffix makes the last two Long
     * literals.
     */
    fun mockReceivedState() = FeedHighFiveRenewal(receivedState = HighFiveRenewalReceivedState(
        5,
        "друзей",
        123L,
        456L)
    )

    /**
     * Mixes the named days = 3 with positional arguments after it; Kotlin accepts this only
     * because days is the first parameter.
     */
    fun mockNewReceivedState() = FeedHighFiveRenewal(newReceivedState = HighFiveRenewalNewReceivedState(
        days = 3,
        "новых друзей",
        789L,
        101L
    ))

    fun mockTopState() = FeedHighFiveRenewal(topState = HighFiveRenewalTopState(
        111L,
        222L)
    )

    /**
     * Two Long values followed by the Boolean true, all positional.
     */
    fun mockRatingLeaderState() = FeedHighFiveRenewal(
        ratingLeaderState = HighFiveRenewalLeaderState(
            333L,
            444L,
            true)
    )


    /**
     * Builds a Set of three widgets, each in a different state, and random() returns one of them,
     * so repeated calls may differ. The second widget passes its state positionally rather than by
     * name.
     */
    private fun getGroupHeroesMock() = setOf(
        GroupHeroesWidget(
            chooseGroupHeroState = GroupHeroesWidget.ChooseGroupHeroState(
            "Выбираем героя класса!",
            "Каждый день новый герой",
            "Выбрать",
            "https://feature10.example/group-heroes?groupId=2247779941169365147&groupHeroesAuthToken=<AUTH_TOKEN>")),
        GroupHeroesWidget(GroupHeroesWidget.NewVoteReceivedState(
            "Новый голос за тебя!",
            "Узнай какая у тебя суперсила",
            "Смотреть",
            "https://feature10.example/group-heroes?groupId=2247779941169365147&groupHeroesAuthToken=<AUTH_TOKEN>",
            )),
        GroupHeroesWidget(
            getReadyToVoteState = GroupHeroesWidget.GetReadyToVoteState(
                "Готовим новый опрос",
                "Заходи завтра, чтобы выбрать нового героя!",
                "Смотреть голоса за меня",
                "https://feature10.example/group-heroes?groupId=2247779941169365147&groupHeroesAuthToken=<AUTH_TOKEN>"
            )
        )
    ).random()
}
