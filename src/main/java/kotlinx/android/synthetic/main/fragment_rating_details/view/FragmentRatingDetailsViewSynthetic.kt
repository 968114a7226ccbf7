@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.fragment_rating_details.view

import android.view.View
import ru.jaltatec.app.R

/*
 * The views of layout fragment_rating_details by id, found under a View, as the Kotlin Android Extensions plugin generated them.
 */
val View.ratingRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.ratingRecyclerView)

val View.swipeToRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.swipeToRefresh)

val View.openAllButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.openAllButton)

val View.button: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.button)

val View.payContainer: android.widget.FrameLayout
    get() = findViewById(R.id.payContainer)

val View.backImage: android.widget.ImageView
    get() = findViewById(R.id.backImage)

val View.crown: android.widget.ImageView
    get() = findViewById(R.id.crown)

val View.place: android.widget.TextView
    get() = findViewById(R.id.place)

val View.placeBackground: android.widget.ImageView
    get() = findViewById(R.id.placeBackground)

val View.placeLock: android.widget.ImageView
    get() = findViewById(R.id.placeLock)

val View.label: android.widget.TextView
    get() = findViewById(R.id.label)

val View.emptyDataContainer: android.widget.FrameLayout
    get() = findViewById(R.id.emptyDataContainer)

val View.backButton: android.widget.ImageView
    get() = findViewById(R.id.backButton)

val View.descriptionTextView: android.widget.TextView
    get() = findViewById(R.id.descriptionTextView)

val View.emptyHistoryDataContainer: android.widget.TextView
    get() = findViewById(R.id.emptyHistoryDataContainer)

val View.emptyRatingDataContainer: android.widget.TextView
    get() = findViewById(R.id.emptyRatingDataContainer)

val View.goToPaymentScreenButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.goToPaymentScreenButton)

val View.historyContainer: androidx.cardview.widget.CardView
    get() = findViewById(R.id.historyContainer)

val View.historyRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.historyRecyclerView)

val View.placeLockedImageView: android.widget.ImageView
    get() = findViewById(R.id.placeLockedImageView)

val View.placeTextImage: android.widget.ImageView
    get() = findViewById(R.id.placeTextImage)

val View.rankingPlacesRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rankingPlacesRecyclerView)

val View.ratingContainer: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.ratingContainer)

val View.showMoreRating: android.widget.TextView
    get() = findViewById(R.id.showMoreRating)

val View.showMoreSubjects: android.widget.TextView
    get() = findViewById(R.id.showMoreSubjects)

val View.statusTextView: android.widget.TextView
    get() = findViewById(R.id.statusTextView)

val View.subjectsContainer: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.subjectsContainer)

val View.subjectsRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.subjectsRecyclerView)

