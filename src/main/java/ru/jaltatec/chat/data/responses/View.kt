package ru.jaltatec.chat.data.responses

/**
 * The full-size rendition of an attached image: same shape as its previews.
 */
typealias View = Preview
