/*
 * Turns a FeedItem.ViewType into a newly inflated view holder, so one adapter can render feed,
 * daybook, post comment, mark details and lesson details rows from a single entry point. Each call
 * builds a LayoutInflater from the given context and picks one branch by view type. That branch
 * inflates its view binding against the parent without attaching it, then wraps the binding in the
 * matching holder. The same FeedItemClickListener is handed to every holder that takes one, and
 * many branches cast it to a narrower click interface, so the caller must pass an object that
 * implements every interface its view types need. Nothing is cached or shared between calls, and
 * view types without a branch end in a RuntimeException.
 */
package ru.jaltatec.app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import ru.jaltatec.app.databinding.ItemAskTeacherBinding
import ru.jaltatec.app.databinding.ItemChatTextNewMessagesDividerBinding
import ru.jaltatec.app.databinding.ItemCommentsMessageBinding
import ru.jaltatec.app.databinding.ItemDaybookAskTeacherBinding
import ru.jaltatec.app.databinding.ItemDaybookDayBinding
import ru.jaltatec.app.databinding.ItemDaybookEmptyLessonBinding
import ru.jaltatec.app.databinding.ItemDaybookLessonBinding
import ru.jaltatec.app.databinding.ItemDaybookLessonNoHomeWorksBinding
import ru.jaltatec.app.databinding.ItemDaybookLessonNoMarksBinding
import ru.jaltatec.app.databinding.ItemDaybookLoadMoreWeekBinding
import ru.jaltatec.app.databinding.ItemDaybookLoadingBinding
import ru.jaltatec.app.databinding.ItemDaybookMarksAvailableProBinding
import ru.jaltatec.app.databinding.ItemDaybookNoLessonsBinding
import ru.jaltatec.app.databinding.ItemDaybookWeekHeaderBinding
import ru.jaltatec.app.databinding.ItemEmptyBinding
import ru.jaltatec.app.databinding.ItemFeedAskTeacherBinding
import ru.jaltatec.app.databinding.ItemFeedBannerBinding
import ru.jaltatec.app.databinding.ItemFeedChatsWrapperBinding
import ru.jaltatec.app.databinding.ItemFeedClubInvitationBinding
import ru.jaltatec.app.databinding.ItemFeedClubInvitationJoinProgressBinding
import ru.jaltatec.app.databinding.ItemFeedClubInvitationJoinSuccessBinding
import ru.jaltatec.app.databinding.ItemFeedGiftWidgetsWrapperBinding
import ru.jaltatec.app.databinding.ItemFeedImportantWorkBinding
import ru.jaltatec.app.databinding.ItemFeedImportantWorksSectionBinding
import ru.jaltatec.app.databinding.ItemFeedLoadingErrorBinding
import ru.jaltatec.app.databinding.ItemFeedRatingsSectionBinding
import ru.jaltatec.app.databinding.ItemFeedRecentMarksSectionBinding
import ru.jaltatec.app.databinding.ItemFeedTeacherCommentBinding
import ru.jaltatec.app.databinding.ItemFeedTopicInvitationBinding
import ru.jaltatec.app.databinding.ItemFeedTopicInvitationProgressBinding
import ru.jaltatec.app.databinding.ItemFeedTopicInvitationSuccessBinding
import ru.jaltatec.app.databinding.ItemFeedWeekSummaryBinding
import ru.jaltatec.app.databinding.ItemFeedWeekSummaryWrapperBinding
import ru.jaltatec.app.databinding.ItemLessonDetailsAttachmentAddBinding
import ru.jaltatec.app.databinding.ItemLessonDetailsAttachmentBinding
import ru.jaltatec.app.databinding.ItemLessonDetailsFileBinding
import ru.jaltatec.app.databinding.ItemLessonDetailsFilesTitleBinding
import ru.jaltatec.app.databinding.ItemLessonDetailsForecastBinding
import ru.jaltatec.app.databinding.ItemLessonDetailsHeaderBinding
import ru.jaltatec.app.databinding.ItemLessonDetailsHomeworkBinding
import ru.jaltatec.app.databinding.ItemLessonDetailsHomeworkTitleBinding
import ru.jaltatec.app.databinding.ItemLessonDetailsHomeworksResultTitleBinding
import ru.jaltatec.app.databinding.ItemLessonDetailsImportantWorkBinding
import ru.jaltatec.app.databinding.ItemLessonDetailsImportantWorksTitleBinding
import ru.jaltatec.app.databinding.ItemLessonDetailsInProgressBinding
import ru.jaltatec.app.databinding.ItemLessonDetailsMarkBinding
import ru.jaltatec.app.databinding.ItemLessonDetailsMarksTitleBinding
import ru.jaltatec.app.databinding.ItemLessonDetailsNoMarkBinding
import ru.jaltatec.app.databinding.ItemLessonDetailsProBinding
import ru.jaltatec.app.databinding.ItemLessonDetailsTeacherBinding
import ru.jaltatec.app.databinding.ItemLessonDetailsTeacherCommentBinding
import ru.jaltatec.app.databinding.ItemLessonDetailsTeacherCommentTitleBinding
import ru.jaltatec.app.databinding.ItemLessonDetailsTeacherTitleBinding
import ru.jaltatec.app.databinding.ItemMarkDetailsAllMarksBinding
import ru.jaltatec.app.databinding.ItemMarkDetailsBannerBinding
import ru.jaltatec.app.databinding.ItemMarkDetailsBannerFeedBinding
import ru.jaltatec.app.databinding.ItemMarkDetailsDoubleMarkBinding
import ru.jaltatec.app.databinding.ItemMarkDetailsHeaderBinding
import ru.jaltatec.app.databinding.ItemMarkDetailsRewardBinding
import ru.jaltatec.app.databinding.ItemMarkDetailsSingleMarkBinding
import ru.jaltatec.app.databinding.ItemMarkDetailsSubjectSummaryBinding
import ru.jaltatec.app.databinding.ItemPostBinding
import ru.jaltatec.app.databinding.ItemPostComment1Binding
import ru.jaltatec.app.databinding.ItemPostMoreCommentsBinding
import ru.jaltatec.app.databinding.ItemPostPrewAnswersCommentsBinding
import ru.jaltatec.app.databinding.ItemSchoolPlaceBinding
import ru.jaltatec.app.databinding.ItemSharedRatingBinding
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.viewHolder.ChatNewMessageDividerViewHolder
import ru.jaltatec.app.ui.main.sections.daybook.view.adapter.viewHolder.DayBookDayItemHolder
import ru.jaltatec.app.ui.main.sections.daybook.view.adapter.viewHolder.DayBookEmptyLessonItemHolder
import ru.jaltatec.app.ui.main.sections.daybook.view.adapter.viewHolder.DayBookLessonItemHolder
import ru.jaltatec.app.ui.main.sections.daybook.view.adapter.viewHolder.DayBookLessonNoHomeWorksItemHolder
import ru.jaltatec.app.ui.main.sections.daybook.view.adapter.viewHolder.DayBookLessonNoMarksItemHolder
import ru.jaltatec.app.ui.main.sections.daybook.view.adapter.viewHolder.DayBookLoadProgressItemHolder
import ru.jaltatec.app.ui.main.sections.daybook.view.adapter.viewHolder.DayBookMarksAvailableProItemHolder
import ru.jaltatec.app.ui.main.sections.daybook.view.adapter.viewHolder.DayBookNoLessonsItemHolder
import ru.jaltatec.app.ui.main.sections.daybook.view.adapter.viewHolder.DayBookWeekHeaderItemHolder
import ru.jaltatec.app.ui.main.sections.daybook.view.adapter.viewHolder.DayBookWeekLoadMoreWeekItemHolder
import ru.jaltatec.app.ui.main.sections.daybook.view.adapter.viewHolder.DaybookAskTeacherViewHolder
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.CommonRatingViewHolder
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.MarkDetailsAllMarksViewHolder
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.MarkDetailsBanner1ViewHolder
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.MarkDetailsBanner2ViewHolder
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.MarkDetailsBanner3ViewHolder
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.MarkDetailsBanner4ViewHolder
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.MarkDetailsBanner5ViewHolder
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.MarkDetailsBannerFeedHolder
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.MarkDetailsDoubleMarkViewHolder
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.MarkDetailsHeaderViewHolder
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.MarkDetailsRewardViewHolder
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.MarkDetailsSingleMarkViewHolder
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.MarkDetailsSubjectSummaryHolder
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.adapter.SchoolPlaceViewHolder
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.feed.view.ItemFeedLoadingErrorViewHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.AskTeacherViewHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.EmptyListItemHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedAskTeacherViewHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedBannerHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedChatsWrapperHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedClubInvitationHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedClubInvitationProgressHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedClubInvitationSuccessHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedImportantWorkViewHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedImportantWorksWrapperHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedTopicInvitationHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedTopicInvitationProgressHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedTopicInvitationSuccessHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedWeekSummaryHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedWeekSummaryWrapperHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.TeacherLessonCommentViewHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.gifts.FeedGiftsWidgetWrapperHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList.FeedRatingAdapter
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList.RatingsWrapperHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.recentMarks.RecentMarksWrapperHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders.LessonDetailsAddAttachmentViewHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders.LessonDetailsAttachmentViewHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders.LessonDetailsFileViewHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders.LessonDetailsForecastViewHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders.LessonDetailsHeaderViewHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders.LessonDetailsHomeworkViewHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders.LessonDetailsImportantWorkViewHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders.LessonDetailsInProgressViewHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders.LessonDetailsMarkViewHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders.LessonDetailsNoMarksViewHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders.LessonDetailsProViewHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders.LessonDetailsTeacherCommentViewHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders.LessonDetailsTeacherViewHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders.LessonDetailsTitleViewHolder
import ru.jaltatec.app.ui.main.sections.post.views.adapters.CommentViewHolder
import ru.jaltatec.app.ui.main.sections.post.views.adapters.CommentsMessageViewHolder
import ru.jaltatec.app.ui.main.sections.post.views.adapters.LoadMoreCommentsViewHolder
import ru.jaltatec.app.ui.main.sections.post.views.adapters.PostViewHolder
import ru.jaltatec.app.ui.main.sections.post.views.adapters.ShowPrevViewHolder
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.FeedItemClickListener

/**
 * Declared as an object because it keeps no state: every input arrives as an argument and every
 * result is a new holder, so calls from different adapters or screens cannot affect one another.
 */
object FeedViewHolderFactory {

    /**
     * Creates one holder for one view type, and the result fits only items of that same view type.
     * The feedItemClickListener is the only path this factory gives holders for reporting user
     * actions. paid defaults to false and is read only by the SCHOOL_ZONE and
     * FEED_TEACHER_LESSON_COMMENT branches, so callers that never show those two types can leave
     * it out. Every returned holder is typed as FeedItemHolder<FeedItem>, whatever item type it
     * really handles.
     */
    fun getViewHolder(
        context: Context,
        viewType: FeedItem.ViewType,
        parent: ViewGroup,
        feedItemClickListener: FeedItemClickListener,
        paid: Boolean = false
    ): FeedItemHolder<FeedItem> {
        // The inflater is taken from the passed context, not from parent, so that context's theme
        // and resources are the ones applied to every layout inflated below. A new inflater lookup
        // happens on each call.
        val inflater = LayoutInflater.from(context)
        // Each branch pairs one view type with one binding class and one holder class, and nothing
        // here checks that pairing against the item the adapter later binds. View types with no
        // branch fall through to the else, which throws a RuntimeException naming the type, so
        // adding a ViewType value also needs a branch here. The whole when result is cast to
        // FeedItemHolder<FeedItem> because the branches produce holders with different type
        // arguments. Through generic erasure, only the FeedItemHolder class itself is checked at
        // runtime, not the item type.
        return when (viewType) {
            // The call inflate(inflater, parent, false), repeated in every branch, lets parent
            // supply the layout parameters for the root view while leaving the view unattached, so
            // the caller decides when it is added. Passing true would add it to parent at once.
            // Holders built with only a binding, like this one, get no click listener from the
            // factory.
            FeedItem.ViewType.FEED_LOADING_ERROR -> ItemFeedLoadingErrorBinding.inflate(
                inflater,
                parent,
                false
            ).let { ItemFeedLoadingErrorViewHolder(it) }
            // Takes the listener without a cast, so any FeedItemClickListener is enough for this
            // type.
            FeedItem.ViewType.FEED_RECENT_MARKS_WIDGET -> ItemFeedRecentMarksSectionBinding.inflate(
                inflater,
                parent,
                false
            ).let {
                RecentMarksWrapperHolder(
                    it,
                    feedItemClickListener
                )
            }
            // The cast to FeedRatingAdapter.ClickListener runs when the holder is created. If the
            // screen's listener does not implement that interface, a ClassCastException is thrown
            // the first time a ratings row needs a holder, not when the screen or adapter is set
            // up.
            FeedItem.ViewType.FEED_RATINGS_WRAPPER -> ItemFeedRatingsSectionBinding.inflate(
                inflater,
                parent,
                false
            ).let { RatingsWrapperHolder(it, feedItemClickListener as FeedRatingAdapter.ClickListener) }
            // The wrapper takes the plain listener, but single important work rows below demand a
            // narrower interface.
            FeedItem.ViewType.FEED_IMPORTANT_WORKS_WRAPPER -> ItemFeedImportantWorksSectionBinding.inflate(
                inflater,
                parent,
                false
            ).let {
                FeedImportantWorksWrapperHolder(
                    it,
                    feedItemClickListener
                )
            }
            // The listener is cast to the ImportantWorkClickListener declared on
            // FeedImportantWorksWrapperHolder, so showing single important works needs the
            // interface that belongs to the wrapper class above. For example, with viewType
            // FEED_IMPORTANT_WORK and a listener that implements only FeedItemClickListener, the
            // cast throws before this holder exists.
            FeedItem.ViewType.FEED_IMPORTANT_WORK -> ItemFeedImportantWorkBinding.inflate(
                inflater,
                parent,
                false
            ).let {
                // The boolean second argument is fixed to true whenever this holder comes from the
                // factory.
                FeedImportantWorkViewHolder(
                    it,
                    true,
                    feedItemClickListener as FeedImportantWorksWrapperHolder.ImportantWorkClickListener
                )
            }
            // Post rows need PostViewHolder.PostClickListener; without it the cast fails with
            // ClassCastException as the first post holder is built.
            FeedItem.ViewType.POST -> ItemPostBinding.inflate(
                inflater,
                parent,
                false
            ).let { PostViewHolder(
                it,
                feedItemClickListener as PostViewHolder.PostClickListener
            )
            }
            // Both this wrapper and the chats wrapper take the plain listener, so they add no
            // interface the caller must implement.
            FeedItem.ViewType.FEED_ASK_TEACHER_WRAPPER -> ItemFeedAskTeacherBinding.inflate(
                inflater,
                parent,
                false
            ).let { FeedAskTeacherViewHolder(it, feedItemClickListener) }
            FeedItem.ViewType.FEED_CHATS_WRAPPER -> ItemFeedChatsWrapperBinding.inflate(
                inflater,
                parent,
                false
            ).let { FeedChatsWrapperHolder(it, feedItemClickListener) }
            // The new-messages divider holder gets only its binding, so no listener reaches it
            // from here.
            FeedItem.ViewType.CHAT_NEW_MESSAGE_DIVIDER -> ItemChatTextNewMessagesDividerBinding.inflate(
                inflater,
                parent,
                false
            ).let { ChatNewMessageDividerViewHolder(it) }
            // The week summary wrapper takes the plain listener, while a single WEEK_SUMMARY row
            // needs the WeekSummaryClickListener nested in this wrapper's holder class.
            FeedItem.ViewType.WEEK_SUMMARY_WRAPPER -> ItemFeedWeekSummaryWrapperBinding.inflate(
                inflater,
                parent,
                false
            ).let {
                FeedWeekSummaryWrapperHolder(
                    it,
                    feedItemClickListener
                )
            }
            // Requires FeedWeekSummaryWrapperHolder.WeekSummaryClickListener, so a screen that
            // shows single summaries without any wrapper still needs that interface.
            FeedItem.ViewType.WEEK_SUMMARY -> ItemFeedWeekSummaryBinding.inflate(
                inflater,
                parent,
                false
            ).let {
                FeedWeekSummaryHolder(
                    it,
                    feedItemClickListener as FeedWeekSummaryWrapperHolder.WeekSummaryClickListener
                )
            }
            // paid is forwarded here; a caller that leaves it out builds this holder with false.
            FeedItem.ViewType.SCHOOL_ZONE -> ItemSchoolPlaceBinding.inflate(
                inflater,
                parent,
                false
            ).let { SchoolPlaceViewHolder(it, paid, feedItemClickListener) }
            // This is the second of the two branches that read paid. Both get the same argument,
            // so one call cannot give them different values.
            FeedItem.ViewType.FEED_TEACHER_LESSON_COMMENT -> ItemFeedTeacherCommentBinding.inflate(
                inflater,
                parent,
                false
            ).let { TeacherLessonCommentViewHolder(it, paid, feedItemClickListener) }
            // Banners take the plain listener, with no cast.
            FeedItem.ViewType.FEED_BANNER -> ItemFeedBannerBinding.inflate(
                inflater,
                parent,
                false
            ).let { FeedBannerHolder(it, feedItemClickListener) }
            // Club invitations need FeedClubInvitationHolder.ClickListener, checked by the cast
            // when the holder is created.
            FeedItem.ViewType.FEED_CLUB_INVITATION -> ItemFeedClubInvitationBinding.inflate(
                inflater,
                parent,
                false
            ).let { FeedClubInvitationHolder(it, feedItemClickListener as FeedClubInvitationHolder.ClickListener) }
            // The in-progress and success states of the club invitation are built with only their
            // binding, so holders for these two types get no listener from the factory.
            FeedItem.ViewType.FEED_CLUB_INVITATION_IN_PROGRESS -> ItemFeedClubInvitationJoinProgressBinding.inflate(
                inflater, parent, false
            ).let { FeedClubInvitationProgressHolder(it) }
            FeedItem.ViewType.FEED_CLUB_INVITATION_SUCCESS -> ItemFeedClubInvitationJoinSuccessBinding.inflate(
                inflater, parent, false
            ).let { FeedClubInvitationSuccessHolder(it) }
            // Topic invitations follow the club invitation pattern: the main state casts the
            // listener to FeedTopicInvitationHolder.ClickListener.
            FeedItem.ViewType.FEED_TOPIC_INVITATION -> ItemFeedTopicInvitationBinding.inflate(
                inflater,
                parent,
                false
            ).let {
                FeedTopicInvitationHolder(
                    it,
                    feedItemClickListener as FeedTopicInvitationHolder.ClickListener
                )
            }
            // As with club invitations, the progress and success topic invitation holders take no
            // listener.
            FeedItem.ViewType.FEED_TOPIC_INVITATION_PROGRESS -> ItemFeedTopicInvitationProgressBinding.inflate(
                inflater,
                parent,
                false
            ).let { FeedTopicInvitationProgressHolder(it) }
            FeedItem.ViewType.FEED_TOPIC_INVITATION_SUCCESS -> ItemFeedTopicInvitationSuccessBinding.inflate(
                inflater,
                parent,
                false
            ).let { FeedTopicInvitationSuccessHolder(it) }
            // The gifts widget wrapper takes the plain listener.
            FeedItem.ViewType.FEED_GIFTS_WIDGETS_WRAPPER -> ItemFeedGiftWidgetsWrapperBinding.inflate(
                inflater,
                parent,
                false
            ).let { FeedGiftsWidgetWrapperHolder(it, feedItemClickListener) }
            // EMPTY_LIST builds its holder from the binding alone.
            FeedItem.ViewType.EMPTY_LIST -> ItemEmptyBinding.inflate(
                inflater,
                parent,
                false
            ).let { EmptyListItemHolder(it) }
            // Of the daybook types, the day, empty lesson, no lessons, week header and load
            // progress rows get only their binding. The lesson and lesson-without-marks rows share
            // one cast interface, and the remaining daybook rows take the plain listener.
            FeedItem.ViewType.WEEKLY_DAY_BOOK_DAY -> ItemDaybookDayBinding.inflate(
                inflater,
                parent,
                false
            ).let { DayBookDayItemHolder(it) }
            // Daybook lesson rows need DayBookLessonItemHolder.ClickListener.
            FeedItem.ViewType.WEEKLY_DAY_BOOK_LESSON -> ItemDaybookLessonBinding.inflate(
                inflater,
                parent,
                false
            ).let { DayBookLessonItemHolder(it, feedItemClickListener as DayBookLessonItemHolder.ClickListener) }
            // Reuses the ClickListener declared on DayBookLessonItemHolder instead of one of its
            // own, so one implementation serves both lesson row types. A listener that lacks it
            // makes both types fail the same way.
            FeedItem.ViewType.WEEKLY_DAY_BOOK_LESSON_NO_MARKS -> ItemDaybookLessonNoMarksBinding.inflate(
                inflater,
                parent,
                false
            ).let { DayBookLessonNoMarksItemHolder(it, feedItemClickListener as DayBookLessonItemHolder.ClickListener) }
            // Unlike the two lesson branches above, the no-homeworks variant takes the plain
            // listener with no cast.
            FeedItem.ViewType.WEEKLY_DAY_BOOK_LESSON_NO_HOME_WORKS -> ItemDaybookLessonNoHomeWorksBinding.inflate(
                inflater,
                parent,
                false
            ).let { DayBookLessonNoHomeWorksItemHolder(it, feedItemClickListener) }
            // Empty lessons get their binding only.
            FeedItem.ViewType.WEEKLY_DAY_BOOK_EMPTY_LESSON -> ItemDaybookEmptyLessonBinding.inflate(
                inflater,
                parent,
                false
            ).let {
                DayBookEmptyLessonItemHolder(
                    it
                )
            }
            FeedItem.ViewType.WEEKLY_DAY_BOOK_NO_LESSONS -> ItemDaybookNoLessonsBinding.inflate(
                inflater,
                parent,
                false
            ).let { DayBookNoLessonsItemHolder(it) }
            FeedItem.ViewType.WEEKLY_DAY_BOOK_WEEK_HEADER -> ItemDaybookWeekHeaderBinding.inflate(
                inflater,
                parent,
                false
            ).let { DayBookWeekHeaderItemHolder(it) }
            // The load-more-week row takes the listener, while the load-progress row below does
            // not.
            FeedItem.ViewType.WEEKLY_DAY_BOOK_LOAD_MORE_WEEK -> ItemDaybookLoadMoreWeekBinding.inflate(
                inflater,
                parent,
                false
            ).let { DayBookWeekLoadMoreWeekItemHolder(it, feedItemClickListener) }
            FeedItem.ViewType.WEEKLY_DAY_BOOK_LOAD_PROGRESS -> ItemDaybookLoadingBinding.inflate(
                inflater,
                parent,
                false
            ).let { DayBookLoadProgressItemHolder(it) }
            // Daybook ask-teacher rows inflate their own layout and holder, separate from
            // FEED_ASK_TEACHER_WRAPPER and ASK_TEACHER, though all three take the plain listener.
            FeedItem.ViewType.WEEKLY_DAY_BOOK_ASK_TEACHER -> ItemDaybookAskTeacherBinding.inflate(
                inflater,
                parent,
                false
            ).let { DaybookAskTeacherViewHolder(it, feedItemClickListener) }
            // The marks-available-pro row takes the plain listener.
            FeedItem.ViewType.WEEKLY_DAY_BOOK_MARKS_AVAILABLE_PRO -> ItemDaybookMarksAvailableProBinding.inflate(
                inflater,
                parent,
                false
            ).let { DayBookMarksAvailableProItemHolder(it, feedItemClickListener) }
            // Both comment levels inflate the same ItemPostComment1Binding layout into the same
            // CommentViewHolder, so the two levels differ only in the view type the adapter
            // reports. A change to that layout or holder affects both levels.
            FeedItem.ViewType.POST_COMMENT_1_LEVEL -> ItemPostComment1Binding.inflate(
                inflater,
                parent,
                false
            ).let { CommentViewHolder(it) }
            // Matches the branch above exactly; changing one without the other makes first and
            // second level comments render differently.
            FeedItem.ViewType.POST_COMMENT_2_LEVEL -> ItemPostComment1Binding.inflate(
                inflater,
                parent,
                false
            ).let { CommentViewHolder(it) }
            // The show-previous row needs ShowPrevViewHolder.ClickListener, and the load-more row
            // below needs LoadMoreCommentsViewHolder.ClickListener, so a comments screen's
            // listener must implement both as well as PostClickListener if it also shows posts.
            FeedItem.ViewType.POST_COMMENT_SHOW_PREV -> ItemPostPrewAnswersCommentsBinding.inflate(
                inflater,
                parent,
                false
            ).let { ShowPrevViewHolder(it, feedItemClickListener as ShowPrevViewHolder.ClickListener) }
            FeedItem.ViewType.POST_COMMENT_LOAD_MORE -> ItemPostMoreCommentsBinding.inflate(
                inflater,
                parent,
                false
            ).let {
                LoadMoreCommentsViewHolder(
                    it,
                    feedItemClickListener as LoadMoreCommentsViewHolder.ClickListener
                )
            }
            // The comments message row takes no listener.
            FeedItem.ViewType.POST_COMMENT_MESSAGE -> ItemCommentsMessageBinding.inflate(
                inflater,
                parent,
                false
            ).let { CommentsMessageViewHolder(it) }
            // ASK_TEACHER takes the plain listener.
            FeedItem.ViewType.ASK_TEACHER -> ItemAskTeacherBinding.inflate(
                inflater,
                parent,
                false
            ).let { AskTeacherViewHolder(it, feedItemClickListener) }
            // The header, single mark, double mark, rating, subject summary and all marks branches
            // each cast to their own ClickListener, so a screen that shows all six needs a
            // listener implementing six interfaces. For example, a listener that implements all
            // but the double mark interface works until the first MARK_DETAILS_DOUBLE_MARK holder
            // is created, and that creation throws ClassCastException.
            FeedItem.ViewType.MARK_DETAILS_HEADER -> ItemMarkDetailsHeaderBinding.inflate(
                inflater,
                parent,
                false
            ).let {
                MarkDetailsHeaderViewHolder(
                    it,
                    feedItemClickListener as MarkDetailsHeaderViewHolder.ClickListener
                )
            }
            FeedItem.ViewType.MARK_DETAILS_SINGLE_MARK -> ItemMarkDetailsSingleMarkBinding.inflate(
                inflater,
                parent,
                false
            ).let {
                MarkDetailsSingleMarkViewHolder(
                    it,
                    feedItemClickListener as MarkDetailsSingleMarkViewHolder.ClickListener
                )
            }
            FeedItem.ViewType.MARK_DETAILS_DOUBLE_MARK -> ItemMarkDetailsDoubleMarkBinding.inflate(
                inflater,
                parent,
                false
            ).let {
                MarkDetailsDoubleMarkViewHolder(
                    it,
                    feedItemClickListener as MarkDetailsDoubleMarkViewHolder.ClickListener
                )
            }
            // The rating row inflates ItemSharedRatingBinding into CommonRatingViewHolder and
            // needs that holder's ClickListener.
            FeedItem.ViewType.MARK_DETAILS_RATING -> ItemSharedRatingBinding.inflate(
                inflater,
                parent,
                false
            ).let {
                CommonRatingViewHolder(
                    it,
                    feedItemClickListener as CommonRatingViewHolder.ClickListener
                )
            }
            // The feed banner of mark details takes the plain listener.
            FeedItem.ViewType.MARK_DETAILS_BANNER_FEED -> ItemMarkDetailsBannerFeedBinding.inflate(
                inflater,
                parent,
                false
            ).let { MarkDetailsBannerFeedHolder(it, feedItemClickListener) }
            // The subject summary and all-marks rows cast to the ClickListener declared on their
            // own holder classes.
            FeedItem.ViewType.MARK_DETAILS_SUBJECT_SUMMARY -> ItemMarkDetailsSubjectSummaryBinding.inflate(
                inflater,
                parent,
                false
            ).let { MarkDetailsSubjectSummaryHolder(it, feedItemClickListener as MarkDetailsSubjectSummaryHolder.ClickListener) }
            FeedItem.ViewType.MARK_DETAILS_ALL_MARKS -> ItemMarkDetailsAllMarksBinding.inflate(
                inflater,
                parent,
                false
            ).let { MarkDetailsAllMarksViewHolder(it, feedItemClickListener as MarkDetailsAllMarksViewHolder.ClickListener) }
            // The five banner types inflate the same ItemMarkDetailsBannerBinding layout and
            // differ only in the holder class chosen. An edit to that layout reaches all five, and
            // every one takes the plain listener.
            FeedItem.ViewType.MARK_DETAILS_BANNER_1 -> ItemMarkDetailsBannerBinding.inflate(
                inflater,
                parent,
                false
            ).let { MarkDetailsBanner1ViewHolder(it, feedItemClickListener) }
            FeedItem.ViewType.MARK_DETAILS_BANNER_2 -> ItemMarkDetailsBannerBinding.inflate(
                inflater,
                parent,
                false
            ).let { MarkDetailsBanner2ViewHolder(it, feedItemClickListener) }
            FeedItem.ViewType.MARK_DETAILS_BANNER_3 -> ItemMarkDetailsBannerBinding.inflate(
                inflater,
                parent,
                false
            ).let { MarkDetailsBanner3ViewHolder(it, feedItemClickListener) }
            FeedItem.ViewType.MARK_DETAILS_BANNER_4 -> ItemMarkDetailsBannerBinding.inflate(
                inflater,
                parent,
                false
            ).let { MarkDetailsBanner4ViewHolder(it, feedItemClickListener) }
            FeedItem.ViewType.MARK_DETAILS_BANNER_5 -> ItemMarkDetailsBannerBinding.inflate(
                inflater,
                parent,
                false
            ).let { MarkDetailsBanner5ViewHolder(it, feedItemClickListener) }
            // The reward row takes the plain listener.
            FeedItem.ViewType.MARK_DETAILS_REWARD -> ItemMarkDetailsRewardBinding.inflate(
                inflater,
                parent,
                false
            ).let { MarkDetailsRewardViewHolder(it, feedItemClickListener) }
            // The lesson details header, teacher comment, important work, forecast, mark, teacher,
            // no marks and in-progress rows are built from their binding alone, so none gets a
            // listener.
            FeedItem.ViewType.LESSON_DETAILS_HEADER -> ItemLessonDetailsHeaderBinding.inflate(
                inflater,
                parent,
                false
            ).let { LessonDetailsHeaderViewHolder(it) }
            FeedItem.ViewType.LESSON_DETAILS_TEACHER_COMMENT -> ItemLessonDetailsTeacherCommentBinding.inflate(
                inflater,
                parent,
                false
            ).let { LessonDetailsTeacherCommentViewHolder(it) }
            // The seven title types from here through LESSON_DETAILS_HOMEWORK_RESULT_TITLE each
            // inflate their own title layout, but all construct LessonDetailsTitleViewHolder. That
            // holder is therefore built from seven different binding classes, and a new title type
            // can follow the same pattern with a new layout and a new branch.
            FeedItem.ViewType.LESSON_DETAILS_FILES_TITLE -> ItemLessonDetailsFilesTitleBinding.inflate(
                inflater,
                parent,
                false
            ).let { LessonDetailsTitleViewHolder(it) }
            FeedItem.ViewType.LESSON_DETAILS_MARKS_TITLE -> ItemLessonDetailsMarksTitleBinding.inflate(
                inflater,
                parent,
                false
            ).let { LessonDetailsTitleViewHolder(it) }
            FeedItem.ViewType.LESSON_DETAILS_TEACHER_TITLE -> ItemLessonDetailsTeacherTitleBinding.inflate(
                inflater,
                parent,
                false
            ).let { LessonDetailsTitleViewHolder(it) }
            FeedItem.ViewType.LESSON_DETAILS_HOMEWORK_TITLE -> ItemLessonDetailsHomeworkTitleBinding.inflate(
                inflater,
                parent,
                false
            ).let { LessonDetailsTitleViewHolder(it) }
            FeedItem.ViewType.LESSON_DETAILS_TEACHER_COMMENT_TITLE -> ItemLessonDetailsTeacherCommentTitleBinding.inflate(
                inflater,
                parent,
                false
            ).let { LessonDetailsTitleViewHolder(it) }
            FeedItem.ViewType.LESSON_DETAILS_IMPORTANT_WORK_TITLE -> ItemLessonDetailsImportantWorksTitleBinding.inflate(
                inflater,
                parent,
                false
            ).let { LessonDetailsTitleViewHolder(it) }
            FeedItem.ViewType.LESSON_DETAILS_HOMEWORK_RESULT_TITLE -> ItemLessonDetailsHomeworksResultTitleBinding.inflate(
                inflater,
                parent,
                false
            ).let { LessonDetailsTitleViewHolder(it) }
            // Lesson details important works inflate a layout of their own and take no listener,
            // unlike FEED_IMPORTANT_WORK, which needs ImportantWorkClickListener.
            FeedItem.ViewType.LESSON_DETAILS_IMPORTANT_WORK -> ItemLessonDetailsImportantWorkBinding.inflate(
                inflater,
                parent,
                false
            ).let { LessonDetailsImportantWorkViewHolder(it) }
            FeedItem.ViewType.LESSON_DETAILS_FORECAST -> ItemLessonDetailsForecastBinding.inflate(
                inflater,
                parent,
                false
            ).let { LessonDetailsForecastViewHolder(it) }
            FeedItem.ViewType.LESSON_DETAILS_MARK -> ItemLessonDetailsMarkBinding.inflate(
                inflater,
                parent,
                false
            ).let { LessonDetailsMarkViewHolder(it) }
            // The homework, pro and attachment rows each cast to the ClickListener declared on
            // their own holder class, so a lesson details screen's listener needs all three
            // interfaces if it shows all three types.
            FeedItem.ViewType.LESSON_DETAILS_HOMEWORK -> ItemLessonDetailsHomeworkBinding.inflate(
                inflater,
                parent,
                false
            ).let { LessonDetailsHomeworkViewHolder(it, feedItemClickListener as LessonDetailsHomeworkViewHolder.ClickListener) }
            FeedItem.ViewType.LESSON_DETAILS_PRO -> ItemLessonDetailsProBinding.inflate(
                inflater,
                parent,
                false
            ).let { LessonDetailsProViewHolder(it, feedItemClickListener as LessonDetailsProViewHolder.ClickListener) }
            FeedItem.ViewType.LESSON_DETAILS_HOMEWORK_ATTACHMENT -> ItemLessonDetailsAttachmentBinding.inflate(
                inflater,
                parent,
                false
            ).let { LessonDetailsAttachmentViewHolder(it, feedItemClickListener as LessonDetailsAttachmentViewHolder.ClickListener) }
            // Adding an attachment and opening a file take the plain listener, with no cast.
            FeedItem.ViewType.LESSON_DETAILS_HOMEWORK_ATTACHMENT_ADD -> ItemLessonDetailsAttachmentAddBinding.inflate(
                inflater,
                parent,
                false
            ).let { LessonDetailsAddAttachmentViewHolder(it, feedItemClickListener) }
            FeedItem.ViewType.LESSON_DETAILS_FILE -> ItemLessonDetailsFileBinding.inflate(
                inflater,
                parent,
                false
            ).let { LessonDetailsFileViewHolder(it, feedItemClickListener) }
            // The last three branches build holders without a listener. Any view type not matched
            // up to here reaches the else and throws.
            FeedItem.ViewType.LESSON_DETAILS_TEACHER -> ItemLessonDetailsTeacherBinding.inflate(inflater, parent, false)
                .let { LessonDetailsTeacherViewHolder(it) }
            FeedItem.ViewType.LESSON_DETAILS_NO_MARKS -> ItemLessonDetailsNoMarkBinding.inflate(inflater, parent, false)
                .let { LessonDetailsNoMarksViewHolder(it) }
            FeedItem.ViewType.LESSON_DETAILS_IN_PROGRESS -> ItemLessonDetailsInProgressBinding.inflate(inflater, parent, false)
                .let { LessonDetailsInProgressViewHolder(it) }
            else -> throw RuntimeException("Uh Oh no supported item $viewType !")
        } as FeedItemHolder<FeedItem>
    }
}
