/*
 * Base type for items in list-style screens. Each concrete item supplies a Long itemId and one
 * ViewType constant naming its kind. The constants cover headers, feed widgets, the weekly day
 * book, post comments, ratings, high fives, and mark and lesson details. The class implements
 * java.io.Serializable and is also marked for kotlinx.serialization, so items can be passed
 * through either mechanism.
 */
package ru.jaltatec.core

import kotlinx.serialization.Serializable

@Serializable
abstract class FeedItem : java.io.Serializable {

    /**
     * The property is open with a default and has a backing field, so a subclass that doesn't
     * override it reports the base name.
     */
    open val serializableName: String = "FeedItem"

    /**
     * Java serialization and kotlinx.serialization both encode enum constants by name by default.
     * Renaming a constant therefore breaks items serialized earlier, while adding or reordering
     * constants leaves existing encodings intact. Reordering still changes every constant's
     * ordinal. Constants often come in families sharing a prefix, and several pair an item with a
     * matching *_WRAPPER constant.
     */
    enum class ViewType {
        HEADER,
        DAY_BOOK_SCHEDULE,
        SUBJECT_MARKS,
        SUBJECT_MARKS_EMPTY,
        RECENT_MARK,
        FINAL_MARK,
        POST,
        MARK,
        SUBJECT_PROGRESS_AVERAGE_WRAPPER,
        CHAT_NEW_MESSAGE_DIVIDER,
        FEED_RECENT_MARKS_WIDGET,
        FEED_RATINGS_WRAPPER,
        FEED_IMPORTANT_WORK,
        FEED_IMPORTANT_WORKS_WRAPPER,
        FEED_HOMEWORK_PROGRESS,
        FEED_PRO_VERSION,
        FEED_CHILDREN_LOCATION_WRAPPER,
        FEED_CHATS_WRAPPER,
        FEED_CLUB_INVITATION,
        FEED_CLUB_INVITATION_IN_PROGRESS,
        FEED_CLUB_INVITATION_SUCCESS,
        FEED_TOPIC_INVITATION,
        FEED_TOPIC_INVITATION_PROGRESS,
        FEED_TOPIC_INVITATION_SUCCESS,
        FEED_BANNER,
        FEED_LOADING_ERROR,
        FEED_ASK_TEACHER_WRAPPER,
        FEED_GIFTS_WIDGETS_WRAPPER,
        FEED_GIFT_WIDGET_BIRTHDAY,
        FEED_GIFT_WIDGET_HOLIDAY,
        FEED_GIFT_WIDGET_NEW,
        FEED_GIFT_WIDGET_SEND,
        FEED_GIFT_WIDGET_SHOW,
        FEED_GIFT_WIDGET_LIMITED,
        FEED_GROUP_HEROES_GET_READY,
        FEED_GROUP_HEROES_NEW_VOTE,
        FEED_GROUP_HEROES_CHOOSE_GROUP,
        WEEK_SUMMARY,
        WEEK_SUMMARY_WRAPPER,
        ZONE,
        SCHOOL_ZONE,
        FEED_TEACHER_LESSON_COMMENT,
        EMPTY_ITEM,
        EMPTY_GRADES_LIST,
        SUBJECT_DETAILS_LIST_TITLE,
        SUBJECT_DETAILS_MARK_PRO_BANNER,
        SUBJECT_DETAILS_MESSENGER_ENTRY_POINT,
        EMPTY_LIST,
        ASK_TEACHER,
        WEEKLY_DAY_BOOK_DAY,
        WEEKLY_DAY_BOOK_LESSON,
        WEEKLY_DAY_BOOK_LESSON_NO_MARKS,
        WEEKLY_DAY_BOOK_LESSON_NO_HOME_WORKS,
        WEEKLY_DAY_BOOK_EMPTY_LESSON,
        WEEKLY_DAY_BOOK_NO_LESSONS,
        WEEKLY_DAY_BOOK_WEEK_HEADER,
        WEEKLY_DAY_BOOK_LOAD_MORE_WEEK,
        WEEKLY_DAY_BOOK_LOAD_PROGRESS,
        WEEKLY_DAY_BOOK_ASK_TEACHER,
        WEEKLY_DAY_BOOK_MARKS_AVAILABLE_PRO,
        POST_COMMENT_1_LEVEL,
        POST_COMMENT_2_LEVEL,
        POST_COMMENT_SHOW_PREV,
        POST_COMMENT_LOAD_MORE,
        POST_COMMENT_MESSAGE,
        RATING_COMMON_BY_GROUP,
        RATING_COMMON_BY_PARALLEL,
        RATING_GROUP_PLACE_BY_SUBJECT,
        RATING_PERSONAL_PLACE_BY_SUBJECT,
        RATING_PERIOD_RESULTS,
        RATING_ACHIEVEMENTS,
        RATING_AVG_CHANGE_BY_SUBJECT,
        RATING_AVG_MARK_CORRECTION,
        RATING_COMMON_GROUP,
        RATING_COMMON_GROUP_HIDDEN,
        HIGH_FIVE,
        HIGH_FIVE_RECEIVED,
        HIGH_FIVE_GIVEN,
        HIGH_FIVE_RATING,
        HIGH_FIVE_RATING_RECEIVED,
        HIGH_FIVE_RATING_NEW_RECEIVED,
        HIGH_FIVE_RATING_TOP,
        HIGH_FIVE_RATING_LEADER,
        HIGH_FIVE_RENEWAL,
        HIGH_FIVE_RENEWAL_RECEIVED,
        HIGH_FIVE_RENEWAL_NEW_RECEIVED,
        HIGH_FIVE_RENEWAL_TOP,
        HIGH_FIVE_RENEWAL_LEADER,
        FEED_RECENT_MARK_SMALL,
        FEED_RECENT_MARK_BIG,
        FEED_EMPTY_RECENT_MARK,
        RATING_WIDGET_GRADES,
        MARK_DETAILS_HEADER,
        MARK_DETAILS_SINGLE_MARK,
        MARK_DETAILS_DOUBLE_MARK,
        MARK_DETAILS_RATING,
        MARK_DETAILS_BANNER_FEED,
        MARK_DETAILS_BANNER_1,
        MARK_DETAILS_BANNER_2,
        MARK_DETAILS_BANNER_3,
        MARK_DETAILS_BANNER_4,
        MARK_DETAILS_BANNER_5,
        MARK_DETAILS_SUBJECT_SUMMARY,
        MARK_DETAILS_ALL_MARKS,
        MARK_DETAILS_REWARD,
        LESSON_DETAILS_HEADER,
        LESSON_DETAILS_TEACHER_COMMENT,
        LESSON_DETAILS_IMPORTANT_WORK,
        LESSON_DETAILS_FORECAST,
        LESSON_DETAILS_TEACHER_COMMENT_TITLE,
        LESSON_DETAILS_IMPORTANT_WORK_TITLE,
        LESSON_DETAILS_HOMEWORK_TITLE,
        LESSON_DETAILS_HOMEWORK_RESULT_TITLE,
        LESSON_DETAILS_TEACHER_TITLE,
        LESSON_DETAILS_MARKS_TITLE,
        LESSON_DETAILS_FILES_TITLE,
        LESSON_DETAILS_MARK,
        LESSON_DETAILS_NO_MARKS,
        LESSON_DETAILS_HOMEWORK,
        LESSON_DETAILS_HOMEWORK_ATTACHMENT,
        LESSON_DETAILS_HOMEWORK_ATTACHMENT_ADD,
        LESSON_DETAILS_FILE,
        LESSON_DETAILS_TEACHER,
        LESSON_DETAILS_PRO,
        LESSON_DETAILS_IN_PROGRESS
    }

    /**
     * Each subclass defines this itself. Nothing here enforces that ids are unique across items.
     */
    abstract val itemId: Long
    /**
     * This has no default, so every concrete item must pick exactly one constant.
     */
    abstract val viewType: FeedItem.ViewType

}
