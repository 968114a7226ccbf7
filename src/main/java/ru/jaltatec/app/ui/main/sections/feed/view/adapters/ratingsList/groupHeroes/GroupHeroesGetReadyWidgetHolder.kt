/*
 * Binds a GroupHeroesWidget.State to the get-ready card: a fixed image, the state's texts, and a
 * root click that forwards the state. isRedesigned only switches the root tag and the orange
 * button tint, and plays no animation. Both branches reset what the other sets, so a recycled view
 * keeps nothing from an earlier item.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList.groupHeroes

import ru.jaltatec.core.FeedItem
import androidx.core.content.ContextCompat
import ru.jaltatec.app.R
import ru.jaltatec.app.core.context
import ru.jaltatec.app.databinding.ItemGroupHeroesGetReadyBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.feedScreen.groupHeroes.GroupHeroesWidget

class GroupHeroesGetReadyWidgetHolder(
    val viewBinding: ItemGroupHeroesGetReadyBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<GroupHeroesWidget.State>(viewBinding.root) {

    override fun applyData(data: GroupHeroesWidget.State) {
        with(viewBinding) {
            // A null isRedesigned counts as false. The tag is cleared otherwise so a reused view
            // loses an earlier mark.
            if (data.isRedesigned == true) {
                root.tag = "backgroundless"
            } else {
                root.tag = null
            }
            // The cast throws ClassCastException if the State is not a FeedItem.
            root.setOnClickListener { feedItemClickListener.feedItemClick(data as FeedItem, it) }
            // The image comes from a fixed drawable on every bind, not from the state.
            imageView.setImageResource(R.drawable.heroes_image_3)
            titleTextView.text = data.title.orEmpty()
            subTitleTextView.text = data.text.orEmpty()
            buttonTextView.text = data.buttonText.orEmpty()


            if (data.isRedesigned == true) {
                buttonTextView.background.setTint(
                    ContextCompat.getColor(
                        context,
                        R.color.dusty_orange
                    )
                )
            } else {
                // Clearing the tint list drops any orange tint left from a redesigned bind.
                buttonTextView.background.setTintList(null)
            }
        }
    }
}
