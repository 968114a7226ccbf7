/*
 * Declares an empty marker interface that feed element classes such as FeedAskTeacher implement.
 */
package ru.jaltatec.core.networking.feedScreen

interface FeedElement
