/*
 * An empty CarouselItem with no state, told apart only by its type.
 */
package ru.jaltatec.app.ui.payments.data

class MainCarouselItem : CarouselItem
