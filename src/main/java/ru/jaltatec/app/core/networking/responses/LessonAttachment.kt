/*
 * Pairs a lesson attachment's file name with its link; both are required.
 */
package ru.jaltatec.app.core.networking.responses

data class LessonAttachment(val fileName: String, val fileLink: String)
