@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.fragment_rating_details

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R

/*
 * The views of layout fragment_rating_details by id, as the Kotlin Android Extensions plugin generated them.
 */
val Activity.ratingRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.ratingRecyclerView)

val Fragment.ratingRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.ratingRecyclerView)

val Dialog.ratingRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.ratingRecyclerView)

val Activity.swipeToRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.swipeToRefresh)

val Fragment.swipeToRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = requireView().findViewById(R.id.swipeToRefresh)

val Dialog.swipeToRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.swipeToRefresh)

val Activity.openAllButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.openAllButton)

val Fragment.openAllButton: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.openAllButton)

val Dialog.openAllButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.openAllButton)

val Activity.button: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.button)

val Fragment.button: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.button)

val Dialog.button: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.button)

val Activity.payContainer: android.widget.FrameLayout
    get() = findViewById(R.id.payContainer)

val Fragment.payContainer: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.payContainer)

val Dialog.payContainer: android.widget.FrameLayout
    get() = findViewById(R.id.payContainer)

val Activity.backImage: android.widget.ImageView
    get() = findViewById(R.id.backImage)

val Fragment.backImage: android.widget.ImageView
    get() = requireView().findViewById(R.id.backImage)

val Dialog.backImage: android.widget.ImageView
    get() = findViewById(R.id.backImage)

val Activity.crown: android.widget.ImageView
    get() = findViewById(R.id.crown)

val Fragment.crown: android.widget.ImageView
    get() = requireView().findViewById(R.id.crown)

val Dialog.crown: android.widget.ImageView
    get() = findViewById(R.id.crown)

val Activity.place: android.widget.TextView
    get() = findViewById(R.id.place)

val Fragment.place: android.widget.TextView
    get() = requireView().findViewById(R.id.place)

val Dialog.place: android.widget.TextView
    get() = findViewById(R.id.place)

val Activity.placeBackground: android.widget.ImageView
    get() = findViewById(R.id.placeBackground)

val Fragment.placeBackground: android.widget.ImageView
    get() = requireView().findViewById(R.id.placeBackground)

val Dialog.placeBackground: android.widget.ImageView
    get() = findViewById(R.id.placeBackground)

val Activity.placeLock: android.widget.ImageView
    get() = findViewById(R.id.placeLock)

val Fragment.placeLock: android.widget.ImageView
    get() = requireView().findViewById(R.id.placeLock)

val Dialog.placeLock: android.widget.ImageView
    get() = findViewById(R.id.placeLock)

val Activity.label: android.widget.TextView
    get() = findViewById(R.id.label)

val Fragment.label: android.widget.TextView
    get() = requireView().findViewById(R.id.label)

val Dialog.label: android.widget.TextView
    get() = findViewById(R.id.label)

val Activity.emptyDataContainer: android.widget.FrameLayout
    get() = findViewById(R.id.emptyDataContainer)

val Fragment.emptyDataContainer: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.emptyDataContainer)

val Dialog.emptyDataContainer: android.widget.FrameLayout
    get() = findViewById(R.id.emptyDataContainer)

val Activity.backButton: android.widget.ImageView
    get() = findViewById(R.id.backButton)

val Fragment.backButton: android.widget.ImageView
    get() = requireView().findViewById(R.id.backButton)

val Dialog.backButton: android.widget.ImageView
    get() = findViewById(R.id.backButton)

val Activity.descriptionTextView: android.widget.TextView
    get() = findViewById(R.id.descriptionTextView)

val Fragment.descriptionTextView: android.widget.TextView
    get() = requireView().findViewById(R.id.descriptionTextView)

val Dialog.descriptionTextView: android.widget.TextView
    get() = findViewById(R.id.descriptionTextView)

val Activity.emptyHistoryDataContainer: android.widget.TextView
    get() = findViewById(R.id.emptyHistoryDataContainer)

val Fragment.emptyHistoryDataContainer: android.widget.TextView
    get() = requireView().findViewById(R.id.emptyHistoryDataContainer)

val Dialog.emptyHistoryDataContainer: android.widget.TextView
    get() = findViewById(R.id.emptyHistoryDataContainer)

val Activity.emptyRatingDataContainer: android.widget.TextView
    get() = findViewById(R.id.emptyRatingDataContainer)

val Fragment.emptyRatingDataContainer: android.widget.TextView
    get() = requireView().findViewById(R.id.emptyRatingDataContainer)

val Dialog.emptyRatingDataContainer: android.widget.TextView
    get() = findViewById(R.id.emptyRatingDataContainer)

val Activity.goToPaymentScreenButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.goToPaymentScreenButton)

val Fragment.goToPaymentScreenButton: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.goToPaymentScreenButton)

val Dialog.goToPaymentScreenButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.goToPaymentScreenButton)

val Activity.historyContainer: androidx.cardview.widget.CardView
    get() = findViewById(R.id.historyContainer)

val Fragment.historyContainer: androidx.cardview.widget.CardView
    get() = requireView().findViewById(R.id.historyContainer)

val Dialog.historyContainer: androidx.cardview.widget.CardView
    get() = findViewById(R.id.historyContainer)

val Activity.historyRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.historyRecyclerView)

val Fragment.historyRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.historyRecyclerView)

val Dialog.historyRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.historyRecyclerView)

val Activity.placeLockedImageView: android.widget.ImageView
    get() = findViewById(R.id.placeLockedImageView)

val Fragment.placeLockedImageView: android.widget.ImageView
    get() = requireView().findViewById(R.id.placeLockedImageView)

val Dialog.placeLockedImageView: android.widget.ImageView
    get() = findViewById(R.id.placeLockedImageView)

val Activity.placeTextImage: android.widget.ImageView
    get() = findViewById(R.id.placeTextImage)

val Fragment.placeTextImage: android.widget.ImageView
    get() = requireView().findViewById(R.id.placeTextImage)

val Dialog.placeTextImage: android.widget.ImageView
    get() = findViewById(R.id.placeTextImage)

val Activity.rankingPlacesRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rankingPlacesRecyclerView)

val Fragment.rankingPlacesRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rankingPlacesRecyclerView)

val Dialog.rankingPlacesRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rankingPlacesRecyclerView)

val Activity.ratingContainer: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.ratingContainer)

val Fragment.ratingContainer: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.ratingContainer)

val Dialog.ratingContainer: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.ratingContainer)

val Activity.showMoreRating: android.widget.TextView
    get() = findViewById(R.id.showMoreRating)

val Fragment.showMoreRating: android.widget.TextView
    get() = requireView().findViewById(R.id.showMoreRating)

val Dialog.showMoreRating: android.widget.TextView
    get() = findViewById(R.id.showMoreRating)

val Activity.showMoreSubjects: android.widget.TextView
    get() = findViewById(R.id.showMoreSubjects)

val Fragment.showMoreSubjects: android.widget.TextView
    get() = requireView().findViewById(R.id.showMoreSubjects)

val Dialog.showMoreSubjects: android.widget.TextView
    get() = findViewById(R.id.showMoreSubjects)

val Activity.statusTextView: android.widget.TextView
    get() = findViewById(R.id.statusTextView)

val Fragment.statusTextView: android.widget.TextView
    get() = requireView().findViewById(R.id.statusTextView)

val Dialog.statusTextView: android.widget.TextView
    get() = findViewById(R.id.statusTextView)

val Activity.subjectsContainer: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.subjectsContainer)

val Fragment.subjectsContainer: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.subjectsContainer)

val Dialog.subjectsContainer: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.subjectsContainer)

val Activity.subjectsRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.subjectsRecyclerView)

val Fragment.subjectsRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.subjectsRecyclerView)

val Dialog.subjectsRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.subjectsRecyclerView)

