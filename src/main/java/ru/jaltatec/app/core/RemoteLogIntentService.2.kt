package ru.jaltatec.app.core

/**
 * Intent action strings this file uses; they are private, so only this file can build or match
 * them. The value, not the constant name, is what an intent carries.
 */
private const val ACTION_WEEK_VIEW_SCREEN = "ru.jaltatec.app.core.action.WEEK_VIEW_SCREEN"
private const val ACTION_FEED_SCREEN = "ru.jaltatec.app.core.action.ACTION_FEED_SCREEN"
private const val ACTION_SCREEN = "ru.jaltatec.app.core.action.SCREEN"
private const val ACTION_RATING_SCREEN = "ru.jaltatec.app.core.action.ACTION_RATING_SCREEN"
private const val ACTION_RATING_SUBJECT = "ru.jaltatec.app.core.action.ACTION_RATING_SUBJECT"
private const val ACTION_POST_REACTIONS = "ru.jaltatec.app.core.action.POST_REACTIONS"
private const val ACTION_ON_BOARDING_SCREEN = "ru.jaltatec.app.core.action.ON_BOARDING_SCREEN"
private const val ACTION_PUBLIC_AUTOSUBSCRIBE = "ru.jaltatec.app.core.action.PUBLIC_AUTOSUBSCRIBE"
private const val ACTION_BEST_PUBLIC = "ru.jaltatec.app.core.action.BEST_PUBLIC"

/**
 * Some values repeat "ACTION_" inside the string and others do not, so keep each value exactly as
 * is when renaming a constant.
 */
private const val ACTION_RATING_WIDGET = "ru.jaltatec.app.core.action.ACTION_RATING_WIDGET"
private const val ACTION_PURCHASE = "ru.jaltatec.app.core.action.ACTION_PURCHASE"
private const val ACTION_USER_PROPERTIES = "ru.jaltatec.app.core.action.PROPERTIES"
private const val ACTION_SCROLL = "ru.jaltatec.app.core.action.ACTION_SCROLL"
private const val ACTION_MESSENGER_ENTRY_POINT =
    "ru.jaltatec.app.core.action.ACTION_MESSENGER_ENTRY_POINT"
private const val ACTION_CHATS = "ru.jaltatec.app.core.action.CHATS"
private const val ACTION_CHAT = "ru.jaltatec.app.core.action.CHAT"
private const val ACTION_MARK_INDICATORS = "ru.jaltatec.app.core.action.ACTION_MARK_INDICATORS"
private const val ACTION_CONTROL = "ru.jaltatec.app.core.action.CONTROL"
private const val ACTION_BLOCK_SCREEN = "ru.jaltatec.app.core.action.BLOCK_SCREEN"
private const val ACTION_FULL_SCREEN_BANNER = "ru.jaltatec.app.core.action.ACTION_FULL_SCREEN_BANNER"
private const val ACTION_BANNER_VIEW = "ru.jaltatec.app.core.action.ACTION_BANNER_VIEW"
private const val ACTION_BANNER_CLICK = "ru.jaltatec.app.core.action.ACTION_BANNER_CLICK"
