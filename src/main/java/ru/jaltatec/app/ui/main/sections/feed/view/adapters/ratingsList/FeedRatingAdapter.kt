/*
 * Shows rating-related feed items in a RecyclerView, picking a separate holder class and layout
 * binding for each kind of item. The item's ViewType enum ordinal links the steps: getItemViewType
 * reports it, onCreateViewHolder maps it back to a holder, and onBindViewHolder hands the item to
 * that holder through applyData. Because it extends ListAdapter with FeedItemCallback, items
 * arrive through submitList and row changes come from diffing. Many high-five variants share one
 * layout binding and differ only in the holder class that fills it. The one click listener given
 * to the constructor goes to every holder created.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import ru.jaltatec.app.databinding.ItemFeedAhievementsWidgetBinding
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.databinding.ItemFeedPeriodResultsWidgetBinding
import ru.jaltatec.app.databinding.ItemFeedRatingLimitedGiftBinding
import ru.jaltatec.app.databinding.ItemGroupHeroesChooseGroupBinding
import ru.jaltatec.app.databinding.ItemGroupHeroesGetReadyBinding
import ru.jaltatec.app.databinding.ItemGroupHeroesNewVoteBinding
import ru.jaltatec.app.databinding.ItemGroupRatingBySubjectBinding
import ru.jaltatec.app.databinding.ItemPersonalRatingBySubjectBinding
import ru.jaltatec.app.databinding.ItemRatingAvgChangeBySubjectBinding
import ru.jaltatec.app.databinding.ItemRatingAvgMarkCorrectionBinding
import ru.jaltatec.app.databinding.ItemRatingCommonGroupBinding
import ru.jaltatec.app.databinding.ItemRatingCommonGroupHiddenBinding
import ru.jaltatec.app.databinding.ItemRatingCommonParallelBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedItemCallback
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.gifts.FeedLimitedGiftWidgetHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFive.HighFiveGivenWidgetHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFive.HighFiveReceivedWidgetHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFive.HighFiveWidgetHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFiveRenewal.HighFiveRenewalLeaderWidgetHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFiveRenewal.HighFiveRenewalNewReceivedWidgetHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFiveRenewal.HighFiveRenewalReceivedWidgetHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFiveRenewal.HighFiveRenewalTopWidgetHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFiveRenewal.HighFiveRenewalWidgetHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.highiFiveRating.HighFiveRatingLeaderWidgetHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.highiFiveRating.HighFiveRatingNewReceivedWidgetHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.highiFiveRating.HighFiveRatingReceivedWidgetHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.highiFiveRating.HighFiveRatingTopWidgetHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.highiFiveRating.HighFiveRatingWidgetHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList.groupHeroes.GroupHeroesChooseGroupWidgetHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList.groupHeroes.GroupHeroesGetReadyWidgetHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList.groupHeroes.GroupHeroesNewVoteWidgetHolder
import ru.jaltatec.app.ui.main.sections.feed.views.adapters.ratingsList.RatingCommonGroupHiddenHolder
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.FeedItem.ViewType
import ru.jaltatec.core.FeedItemClickListener

/**
 * The adapter stores no data of its own beyond the listener; the list and the diffing belong to
 * ListAdapter.
 */
class FeedRatingAdapter(
    private val feedItemClickListener: ClickListener,
) : ListAdapter<FeedItem, FeedItemHolder<FeedItem>>(FeedItemCallback()) {

    /**
     * Joins both listener contracts so a single host object can be passed to holders that expect
     * either FeedItemClickListener or the achievements widget listener, with no cast.
     */
    interface ClickListener : FeedItemClickListener, AchievementsWidgetHolder.ClickListener

    /**
     * Returns a holder for one row kind by testing viewType against each ViewType ordinal in turn;
     * ordinals are unique, so at most one branch matches. For example, an item whose viewType is
     * RATING_ACHIEVEMENTS makes getItemViewType return that ordinal, and this method then builds
     * an AchievementsWidgetHolder. Each binding is inflated with attachToParent false so the
     * parent supplies layout params while RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeedItemHolder<FeedItem> {
        // Taking the inflater from the parent's context makes the inflated rows use the parent's
        // theme.
        val inflater = LayoutInflater.from(parent.context)
        // A viewType that matches no branch, such as a ViewType absent from this list, ends in an
        // exception, so a new item kind shown here needs its own branch. The whole when result is
        // cast to FeedItemHolder<FeedItem> so one return type covers all branches; the generic
        // argument is erased at runtime, so this cast does not check it.
        return when {
            viewType == ViewType.RATING_COMMON_GROUP.ordinal -> {
                RatingCommonGroupHolder(
                    ItemRatingCommonGroupBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            // The hidden group rating has its own holder and layout, separate from the visible
            // group rating above.
            viewType == ViewType.RATING_COMMON_GROUP_HIDDEN.ordinal -> {
                RatingCommonGroupHiddenHolder(
                    ItemRatingCommonGroupHiddenBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            viewType == ViewType.RATING_COMMON_BY_PARALLEL.ordinal -> {
                RatingCommonParallelHolder(
                    ItemRatingCommonParallelBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            viewType == ViewType.RATING_GROUP_PLACE_BY_SUBJECT.ordinal -> {
                GroupRatingBySubjectHolder(
                    ItemGroupRatingBySubjectBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            viewType == ViewType.RATING_PERSONAL_PLACE_BY_SUBJECT.ordinal -> {
                PersonalRatingBySubjectHolder(
                    ItemPersonalRatingBySubjectBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            viewType == ViewType.RATING_PERIOD_RESULTS.ordinal -> {
                PeriodResultsWidgetHolder(
                    ItemFeedPeriodResultsWidgetBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            // The adapter's ClickListener already extends the achievements listener, so it is
            // passed here as is.
            viewType == ViewType.RATING_ACHIEVEMENTS.ordinal -> {
                AchievementsWidgetHolder(
                    ItemFeedAhievementsWidgetBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            viewType == ViewType.RATING_AVG_CHANGE_BY_SUBJECT.ordinal -> {
                RatingAvgChangeBySubjectHolder(
                    ItemRatingAvgChangeBySubjectBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            viewType == ViewType.RATING_AVG_MARK_CORRECTION.ordinal -> {
                RatingAvgMarkCorrectionHolder(
                    ItemRatingAvgMarkCorrectionBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            // From here, every high-five, high-five rating and high-five renewal branch inflates
            // the same ItemFeedHighFiveBinding layout; the holder class alone decides what is
            // shown in it.
            viewType == ViewType.HIGH_FIVE.ordinal -> {
                HighFiveWidgetHolder(
                    ItemFeedHighFiveBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            viewType == ViewType.HIGH_FIVE_RECEIVED.ordinal -> {
                // The host must also implement the received-holder listener
                HighFiveReceivedWidgetHolder(
                    ItemFeedHighFiveBinding.inflate(inflater, parent, false),
                    feedItemClickListener as HighFiveReceivedWidgetHolder.ClickListener,
                )
            }
            viewType == ViewType.HIGH_FIVE_GIVEN.ordinal -> {
                HighFiveGivenWidgetHolder(
                    ItemFeedHighFiveBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            // The rating variants follow the same received, new received, top and leader split as
            // the renewal variants further down, each with its own holder.
            viewType == ViewType.HIGH_FIVE_RATING.ordinal -> {
                HighFiveRatingWidgetHolder(
                    ItemFeedHighFiveBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            viewType == ViewType.HIGH_FIVE_RATING_RECEIVED.ordinal -> {
                HighFiveRatingReceivedWidgetHolder(
                    ItemFeedHighFiveBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            viewType == ViewType.HIGH_FIVE_RATING_NEW_RECEIVED.ordinal -> {
                HighFiveRatingNewReceivedWidgetHolder(
                    ItemFeedHighFiveBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            viewType == ViewType.HIGH_FIVE_RATING_TOP.ordinal -> {
                HighFiveRatingTopWidgetHolder(
                    ItemFeedHighFiveBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            viewType == ViewType.HIGH_FIVE_RATING_LEADER.ordinal -> {
                HighFiveRatingLeaderWidgetHolder(
                    ItemFeedHighFiveBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            // The group heroes widgets use their own layouts rather than the shared high-five one.
            viewType == ViewType.FEED_GROUP_HEROES_NEW_VOTE.ordinal -> {
                GroupHeroesNewVoteWidgetHolder(
                    ItemGroupHeroesNewVoteBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            viewType == ViewType.FEED_GROUP_HEROES_CHOOSE_GROUP.ordinal -> {
                GroupHeroesChooseGroupWidgetHolder(
                    ItemGroupHeroesChooseGroupBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            viewType == ViewType.FEED_GROUP_HEROES_GET_READY.ordinal -> {
                GroupHeroesGetReadyWidgetHolder(
                    ItemGroupHeroesGetReadyBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            viewType == ViewType.HIGH_FIVE_RENEWAL.ordinal -> {
                HighFiveRenewalWidgetHolder(
                    ItemFeedHighFiveBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            viewType == ViewType.HIGH_FIVE_RENEWAL_RECEIVED.ordinal -> {
                HighFiveRenewalReceivedWidgetHolder(
                    ItemFeedHighFiveBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            viewType == ViewType.HIGH_FIVE_RENEWAL_NEW_RECEIVED.ordinal -> {
                HighFiveRenewalNewReceivedWidgetHolder(
                    ItemFeedHighFiveBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            viewType == ViewType.HIGH_FIVE_RENEWAL_TOP.ordinal -> {
                HighFiveRenewalTopWidgetHolder(
                    ItemFeedHighFiveBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            viewType == ViewType.HIGH_FIVE_RENEWAL_LEADER.ordinal -> {
                HighFiveRenewalLeaderWidgetHolder(
                    ItemFeedHighFiveBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            // The limited gift widget uses its own layout binding.
            viewType == ViewType.FEED_GIFT_WIDGET_LIMITED.ordinal -> {
                FeedLimitedGiftWidgetHolder(
                    ItemFeedRatingLimitedGiftBinding.inflate(inflater, parent, false),
                    feedItemClickListener,
                )
            }
            else -> throw Exception("FeedRatingAdapter.onCreateViewHolder unknown view type  ${ViewType.entries[viewType]}")
        } as FeedItemHolder<FeedItem>
    }

    /**
     * RecyclerView uses this value both to pick the branch in onCreateViewHolder and to pool
     * holders, so rows with the same ViewType reuse each other's holders. For example, a position
     * holding a HIGH_FIVE_GIVEN item returns that ordinal, and a recycled
     * HighFiveGivenWidgetHolder can serve it. Both sides read ordinals from the same enum, so they
     * stay in step even if the enum is reordered.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }

    /**
     * Fills a holder with the item at the given position; the holder type was chosen from this
     * same item's view type, so it matches the data passed to it.
     */
    override fun onBindViewHolder(
        holder: FeedItemHolder<FeedItem>,
        position: Int,
    ) {
        // Any exception from reading or applying the item is caught, so one bad row does not stop
        // the list from binding; that row keeps whatever state the holder had when the exception
        // was thrown.
        try {
            // Reads from the list ListAdapter currently holds, which is the one last submitted and
            // diffed.
            val item = getItem(position)
            // applyData decides how each field of the item is drawn; the adapter does no per-field
            // work.
            holder.applyData(item)
        } catch(e: Exception) {
            // The exception is only printed and never rethrown, so the caller gets no sign that
            // binding failed.
            e.printStackTrace()
        }
    }

}
