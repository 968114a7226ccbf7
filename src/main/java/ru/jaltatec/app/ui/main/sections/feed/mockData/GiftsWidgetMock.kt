/*
 * Builds the same five gift feed widgets as GiftsPayWidgetMock, in the same order and with the
 * same titles and images. No for2024 argument is passed here, so that field takes whatever default
 * each widget constructor declares. Each FeedGiftWidget fills one named slot and leaves the others
 * to their defaults.
 */
package ru.jaltatec.app.ui.main.sections.feed.mockData

import ru.jaltatec.core.networking.feedScreen.gifts.FeedBirthdayGiftWidget
import ru.jaltatec.core.networking.feedScreen.gifts.FeedGiftWidget
import ru.jaltatec.core.networking.feedScreen.gifts.FeedHolidayGiftWidget
import ru.jaltatec.core.networking.feedScreen.gifts.FeedNewGiftWidget
import ru.jaltatec.core.networking.feedScreen.gifts.FeedSendGiftWidget
import ru.jaltatec.core.networking.feedScreen.gifts.FeedShowGiftWidget

object GiftsWidgetMock {

    /**
     * Returns a new mutable list on every call, so changes made by one caller do not leak into
     * later calls.
     */
    fun generateGiftsMock(): MutableList<FeedGiftWidget> {
        val widgets = mutableListOf<FeedGiftWidget>()
        // The title is passed positionally and contains "\n " with a space after the newline, so
        // its second line starts with a space.
        widgets.add(
            FeedGiftWidget(
                giftsNew = FeedNewGiftWidget("У вас новый\n подарок")
            )
        )
        // Matches the birthday entry in GiftsPayWidgetMock, with userId 1 and the shared "#7B61FF"
        // colour, but without for2024.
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
                    textColor = "#7B61FF"
                )
            )
        )

        widgets.add(
            FeedGiftWidget(
                giftsHoliday = FeedHolidayGiftWidget(
                    title = "Завтра праздник\nдень учителя",
                    image = "https://banner2.cleanpng.com/20181115/ljp/kisspng-clip-art-scalable-vector-graphics-computer-icons-p-botanical-freesia-flower-blossom-nature-petal-5bed76e2018968.7743377715422891220063.jpg"
                )
            )
        )

        widgets.add(
            FeedGiftWidget(
                giftsSend = FeedSendGiftWidget(
                    title = "Дарите подарки\nдрузьям"
                )
            )
        )

        widgets.add(
            FeedGiftWidget(
                giftsShow = FeedShowGiftWidget(
                    title = "Посмотрите\nвсе ваши подарки"
                )
            )
        )
        // The list always holds five widgets, one for each gift slot.
        return widgets
    }
}
