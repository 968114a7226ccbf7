/*
 * Binds a GroupHeroesWidget.State to the new-vote card: a fixed image, the state's texts, and a
 * root click that forwards the state. When isRedesigned is true, the holder tags the root, shows
 * the marker, tints the button orange and plays a shrink-and-bounce animation on the image. When
 * it is false, it clears the tag, hides the marker and removes the tint.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList.groupHeroes

import ru.jaltatec.core.FeedItem
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import ru.jaltatec.app.R
import ru.jaltatec.app.core.context
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.ItemGroupHeroesNewVoteBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.feedScreen.groupHeroes.GroupHeroesWidget

class GroupHeroesNewVoteWidgetHolder(
    val viewBinding: ItemGroupHeroesNewVoteBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<GroupHeroesWidget.State>(viewBinding.root) {

    override fun applyData(data: GroupHeroesWidget.State) {
        with(viewBinding) {
            // A null isRedesigned counts as false. Setting the tag back to null keeps recycled
            // views from carrying an earlier mark.
            if (data.isRedesigned == true) {
                root.tag = "backgroundless"
            } else {
                root.tag = null
            }
            // The cast throws ClassCastException if the State is not a FeedItem.
            root.setOnClickListener { feedItemClickListener.feedItemClick(data as FeedItem, it) }
            imageView.setImageResource(R.drawable.heroes_image_2)
            titleTextView.text = data.title.orEmpty()
            subTitleTextView.text = data.text.orEmpty()
            buttonTextView.text = data.buttonText.orEmpty()

            // The marker shows only for redesigned items and is hidden again on other binds.
            markerImageView.setVisibility(data.isRedesigned == true)

            if (data.isRedesigned == true) {
                buttonTextView.background.setTint(
                    ContextCompat.getColor(
                        context,
                        R.color.dusty_orange
                    )
                )

                // The animation runs only on redesigned binds, after the tint is applied.
                imageView.runAnimation()
            } else {
                // Removing the tint list undoes the orange tint a reused view may hold.
                buttonTextView.background.setTintList(null)
            }
        }
    }

    /**
     * Runs two 300 ms steps: the scale shrinks by 0.5 and then grows by 0.5, for example 1.0 to
     * 0.5 and back to 1.0, so the image ends at its starting size.
     */
    private fun ImageView.runAnimation() {
        animate()
            .scaleXBy(-0.5f)
            .scaleYBy(-0.5f)
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                // Starting the growth step in the first step's end action runs the two in
                // sequence. The bounce interpolator makes the image overshoot-settle on return.
                animate()
                    .scaleXBy(0.5f)
                    .scaleYBy(0.5f)
                    .setInterpolator(BounceInterpolator())
                    .setDuration(300)
                    .start()
            }
            .start()
    }
}
