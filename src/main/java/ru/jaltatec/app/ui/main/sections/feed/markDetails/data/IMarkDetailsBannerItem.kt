package ru.jaltatec.app.ui.main.sections.feed.markDetails.data

/**
 * Marks the Pro promo banners of the mark details list; a tap on any of them opens the payment
 * screen.
 */
interface IMarkDetailsBannerItem
