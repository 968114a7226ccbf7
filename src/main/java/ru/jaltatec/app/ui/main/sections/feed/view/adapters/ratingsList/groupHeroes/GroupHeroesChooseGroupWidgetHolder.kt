/*
 * Binds a GroupHeroesWidget.State to the choose-group card: its texts, a root click that forwards
 * the state, and a redesigned look chosen by isRedesigned. When redesigned, the holder tags the
 * root, shows the free label, tints the button orange and plays a rocking animation on the image.
 * When not, it clears the tag and the tint. Each branch resets what the other sets, so a recycled
 * view keeps nothing from an earlier item.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList.groupHeroes

import ru.jaltatec.core.FeedItem
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import ru.jaltatec.app.R
import ru.jaltatec.app.core.context
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.ItemGroupHeroesChooseGroupBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.feedScreen.groupHeroes.GroupHeroesWidget

class GroupHeroesChooseGroupWidgetHolder(
    val viewBinding: ItemGroupHeroesChooseGroupBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<GroupHeroesWidget.State>(viewBinding.root) {

    override fun applyData(data: GroupHeroesWidget.State) {
        with(viewBinding) {
            // A null isRedesigned counts as false. The tag is set to null otherwise, so a recycled
            // view drops the mark left by an earlier redesigned item.
            if (data.isRedesigned == true) {
                root.tag = "backgroundless"
            } else {
                root.tag = null
            }
            // The cast throws ClassCastException if the State is not a FeedItem.
            root.setOnClickListener { feedItemClickListener.feedItemClick(data as FeedItem, it) }
            // Null texts show as empty strings, which also overwrites text from a previous bind.
            titleTextView.text = data.title.orEmpty()
            subTitleTextView.text = data.text.orEmpty()
            buttonTextView.text = data.buttonText.orEmpty()

            freeTextView.setVisibility(data.isRedesigned == true)

            if (data.isRedesigned == true) {
                buttonTextView.background.setTint(
                    ContextCompat.getColor(
                        context,
                        R.color.dusty_orange
                    )
                )

                imageView.runAnimation()
            } else {
                // Clearing the tint list removes the orange tint a recycled view may still carry.
                buttonTextView.background.setTintList(null)
            }
        }
    }

    /**
     * Runs three 500 ms rotations, each started from the previous step's end action. The steps
     * rotate by -20, +35 and -15 degrees, netting 0, so the image rocks and settles back at the
     * angle it started from.
     */
    private fun ImageView.runAnimation() {
        // The pivot is 100 px from the left edge at the top, so the image swings around that point
        // rather than its centre.
        pivotX = 100f
        pivotY = 0f
        animate()
            .rotationBy(-20f)
            .translationXBy(5f)
            .translationXBy(5f)
            .setDuration(500)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                animate()
                    .rotationBy(35f)
                    .translationXBy(-5f)
                    .translationXBy(-5f)
                    .setDuration(500)
                    .withEndAction {
                        animate().rotationBy(-15f).setDuration(500).start()
                    }
                    .start()
            }
            .start()
    }
}
