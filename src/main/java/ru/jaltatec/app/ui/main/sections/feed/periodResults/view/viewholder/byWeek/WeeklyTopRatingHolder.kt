/*
 * Binds a weekly top-rating event to its list row. The title is shown directly. The action and
 * share buttons both forward the bound event to the shared click listener. The avatar is loaded
 * from the event's image URL as a circle, with a circle-cropped letter avatar built from the
 * context person's initials as the error fallback; an empty string is used when there is no
 * context person.
 */
package ru.jaltatec.app.ui.main.sections.feed.periodResults.view.viewholder.byWeek

import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.jaltatec.app.R
import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.core.networking.periodResultsScreen.WeeklyTopRatingEvent
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.databinding.ItemWeeklyTopRatingBinding
import ru.jaltatec.app.ui.main.sections.feed.periodResults.view.viewholder.PeriodResultItemHolder

class WeeklyTopRatingHolder(
    val viewBinding: ItemWeeklyTopRatingBinding,
    val clickListener: PeriodResultItemHolder.ClickListener
) : PeriodResultItemHolder<WeeklyTopRatingEvent>(viewBinding.root) {
    override fun applyData(data: WeeklyTopRatingEvent) {

        // Listeners are reassigned on each bind so taps on a recycled row carry the current event.
        viewBinding.actionButton.setOnClickListener {
            clickListener.onActionButtonClick(data)
        }

        // Unlike the action button, the share callback also receives the row's root view alongside
        // the event.
        viewBinding.shareButton.setOnClickListener {
            clickListener.onShareButtonClick(data, viewBinding.root)
        }

        viewBinding.titleTextView.text = data.title

        // If the image can't be loaded, a letter avatar with the person's initials is shown instead
        Glide.with(viewBinding.context)
            .load(data.imageUrl)
            .apply(RequestOptions().circleCrop())
            .error(Glide.with(itemView.context)
                .load(LetterAvatar.createAvatar(
                    itemView.context,
                    data.contextPerson?.initials ?: "",
                    ContextCompat.getColor(viewBinding.context, R.color.dk_wild_gray),
                    ContextCompat.getColor(viewBinding.context, R.color.dk_light_blue_gray)
                ))
                .apply(RequestOptions().circleCrop())
            )
            .apply(RequestOptions().circleCrop())
            .into(viewBinding.avatarImageView)

    }
}
