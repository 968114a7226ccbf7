/*
 * A serializable list row with an id and a view-type enum.
 */
package ru.jaltatec.app.ui.main.rating.view.adapter

interface RatingItem : java.io.Serializable {
    fun getItemId(): Long
    enum class Type {
        RankingPlace,
        EmptyRating
    }
}
