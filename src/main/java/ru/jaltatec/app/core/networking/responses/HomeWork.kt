/*
 * Homework entry whose completion flag and text may both be absent.
 */
package ru.jaltatec.app.core.networking.responses

data class HomeWork(var isCompleted: Boolean? = null, var text: String? = null)
