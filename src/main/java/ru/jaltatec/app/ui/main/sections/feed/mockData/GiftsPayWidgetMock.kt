/*
 * Builds a fixed list of five gift feed widgets, one FeedGiftWidget for each slot: giftsNew,
 * giftsBirthDay, giftsHoliday, giftsSend and giftsShow. Each wrapper fills exactly one named slot
 * and leaves the others to the constructor defaults. Unlike GiftsWidgetMock in the same package,
 * every entry here passes for2024 = true. No state is shared between calls.
 */
package ru.jaltatec.app.ui.main.sections.feed.mockData

import ru.jaltatec.core.networking.feedScreen.gifts.FeedBirthdayGiftWidget
import ru.jaltatec.core.networking.feedScreen.gifts.FeedGiftWidget
import ru.jaltatec.core.networking.feedScreen.gifts.FeedHolidayGiftWidget
import ru.jaltatec.core.networking.feedScreen.gifts.FeedNewGiftWidget
import ru.jaltatec.core.networking.feedScreen.gifts.FeedSendGiftWidget
import ru.jaltatec.core.networking.feedScreen.gifts.FeedShowGiftWidget

object GiftsPayWidgetMock {

    /**
     * Creates a fresh MutableList on each call, so a caller can add, remove or reorder items
     * without changing what the next call returns. Items keep insertion order: new, birthday,
     * holiday, send, show.
     */
    fun generateGiftsMock(): MutableList<FeedGiftWidget> {
        val widgets = mutableListOf<FeedGiftWidget>()
        widgets.add(
            FeedGiftWidget(
                giftsNew = FeedNewGiftWidget(
                    title = "Иван отправил вам подарок",
                    for2024 = true
                )
            )
        )

        // The birthday entry nests a Person with userId 1 and an Image object; textColor reuses
        // the image backgroundColor "#7B61FF", so text and avatar background share one colour.
        widgets.add(
            FeedGiftWidget(
                giftsBirthDay = FeedBirthdayGiftWidget(
                    title = "Иван С. празднует день рождения завтра",
                    person = FeedBirthdayGiftWidget.Person(
                        userId = 1,
                        image = FeedBirthdayGiftWidget.Image(
                            src = "https://banner2.cleanpng.com/20181115/ljp/kisspng-clip-art-scalable-vector-graphics-computer-icons-p-botanical-freesia-flower-blossom-nature-petal-5bed76e2018968.7743377715422891220063.jpg",
                            title = "Stub",
                            backgroundColor = "#7B61FF"
                        )
                    ),
                    textColor = "#7B61FF",
                    for2024 = true
                )
            )
        )

        // The holiday widget takes its image as a plain URL string, not as an Image object like
        // the birthday entry, and its title holds a "\n" line break.
        widgets.add(
            FeedGiftWidget(
                giftsHoliday = FeedHolidayGiftWidget(
                    title = "Завтра праздник\nдень учителя",
                    image = "https://banner2.cleanpng.com/20181115/ljp/kisspng-clip-art-scalable-vector-graphics-computer-icons-p-botanical-freesia-flower-blossom-nature-petal-5bed76e2018968.7743377715422891220063.jpg",
                    for2024 = true
                )
            )
        )

        widgets.add(
            FeedGiftWidget(
                giftsSend = FeedSendGiftWidget(
                    title = "Дарите подарки\nдрузьям",
                    for2024 = true
                )
            )
        )

        widgets.add(
            FeedGiftWidget(
                giftsShow = FeedShowGiftWidget(
                    title = "Посмотрите\nвсе ваши подарки",
                    for2024 = true
                )
            )
        )
        // The returned list always has five elements.
        return widgets
    }
}
