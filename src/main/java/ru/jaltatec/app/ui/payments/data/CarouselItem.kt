/*
 * Maps the server's slide kinds to carousel items, each of which carries a drawable and a label
 * string. fromSlide creates a new item for each slide. Its when expression must cover every Slides
 * value, so a slide kind added to the response must get a branch and a matching subclass here
 * before the code compiles.
 */
package ru.jaltatec.app.ui.payments.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.jaltatec.app.R
import ru.jaltatec.core.networking.SubscriptionInfoResponse

/**
 * One slide of the payment screen carousel. The nested kinds follow the server's slide list.
 */
interface CarouselItem {

    /**
     * Equality depends on the concrete class alone. For example, ProPushCarouselItem() equals
     * another ProPushCarouselItem() and hashes alike, while items of two different kinds never
     * match. image and label are not compared; they agree anyway because each subclass fixes them.
     */
    abstract class Slide(@DrawableRes val image: Int, @StringRes val label: Int) : CarouselItem {
        override fun equals(other: Any?): Boolean = other != null && other::class == this::class
        override fun hashCode(): Int = this::class.hashCode()
    }

    class ProPushCarouselItem : Slide(R.drawable.payment_slide_pro_push, R.string.payment_slide_pro_push)
    class ProRatingCarouselItem : Slide(R.drawable.payment_slide_pro_rating, R.string.payment_slide_pro_rating)
    class RatingPlaceCarouselItem : Slide(R.drawable.payment_slide_rating_place, R.string.payment_slide_rating_place)
    class PushCarouselItem : Slide(R.drawable.payment_slide_push, R.string.payment_slide_push)
    class SubjectCarouselItem : Slide(R.drawable.payment_slide_subject, R.string.payment_slide_subject)
    class RatingCarouselItem : Slide(R.drawable.payment_slide_rating, R.string.payment_slide_rating)
    class MarksAndHomeworksCarouselItem : Slide(R.drawable.payment_slide_marks_and_homeworks, R.string.payment_slide_marks_and_homeworks)
    class KidTrackerCarouselItem : Slide(R.drawable.payment_slide_kid_tracker, R.string.payment_slide_kid_tracker)

    companion object {
        fun fromSlide(slide: SubscriptionInfoResponse.Slides): CarouselItem = when (slide) {
            SubscriptionInfoResponse.Slides.ProPush -> ProPushCarouselItem()
            SubscriptionInfoResponse.Slides.ProRating -> ProRatingCarouselItem()
            SubscriptionInfoResponse.Slides.RatingPlace -> RatingPlaceCarouselItem()
            SubscriptionInfoResponse.Slides.Push -> PushCarouselItem()
            SubscriptionInfoResponse.Slides.Subject -> SubjectCarouselItem()
            SubscriptionInfoResponse.Slides.Rating -> RatingCarouselItem()
            SubscriptionInfoResponse.Slides.MarksAndHomeworks -> MarksAndHomeworksCarouselItem()
            SubscriptionInfoResponse.Slides.KidTracker -> KidTrackerCarouselItem()
        }
    }
}
