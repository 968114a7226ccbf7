@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.fragment_mark_details_extended.view

import android.view.View
import ru.jaltatec.app.R

/*
 * The views of layout fragment_mark_details_extended by id, found under a View, as the Kotlin Android Extensions plugin generated them.
 */
val View.singleMarkProgress: ru.symetro.ringprogress.ThreeWayProgressView
    get() = findViewById(R.id.singleMarkProgress)

val View.firstProgress: ru.symetro.ringprogress.ThreeWayProgressView
    get() = findViewById(R.id.firstProgress)

val View.ratingRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.ratingRecyclerView)

val View.recentMarksRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.recentMarksRecyclerView)

val View.chartContainer: android.widget.FrameLayout
    get() = findViewById(R.id.chartContainer)

val View.swipeRefersh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.swipeRefersh)

val View.markInfo: android.view.View
    get() = findViewById(R.id.markInfo)

val View.paidContainer: android.view.View
    get() = findViewById(R.id.paidContainer)

val View.lessonButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.lessonButton)

val View.knowledgeAreaImage: android.widget.ImageView
    get() = findViewById(R.id.knowledgeAreaImage)

val View.workType: android.widget.TextView
    get() = findViewById(R.id.workType)

val View.subject: android.widget.TextView
    get() = findViewById(R.id.subject)

val View.markContainer: android.widget.FrameLayout
    get() = findViewById(R.id.markContainer)

val View.marksCountTextView: android.widget.TextView
    get() = findViewById(R.id.marksCountTextView)

val View.singleMarkGroup: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.singleMarkGroup)

val View.doubleMarkGroup: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.doubleMarkGroup)

val View.firstList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.firstList)

val View.secondList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.secondList)

val View.firstValue: android.widget.TextView
    get() = findViewById(R.id.firstValue)

val View.secondValue: android.widget.TextView
    get() = findViewById(R.id.secondValue)

val View.secondProgress: ru.symetro.ringprogress.ThreeWayProgressView
    get() = findViewById(R.id.secondProgress)

val View.singleMarkList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.singleMarkList)

val View.singleMark: android.widget.TextView
    get() = findViewById(R.id.singleMark)

val View.averagesMoodView: android.view.View
    get() = findViewById(R.id.averagesMoodView)

val View.leftMark: android.widget.TextView
    get() = findViewById(R.id.leftMark)

val View.rightMark: android.widget.TextView
    get() = findViewById(R.id.rightMark)

val View.leftMarkTitle: android.widget.TextView
    get() = findViewById(R.id.leftMarkTitle)

val View.rightMarkTitle: android.widget.TextView
    get() = findViewById(R.id.rightMarkTitle)

val View.averagesGroup: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.averagesGroup)

val View.averageMarksGroup: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.averageMarksGroup)

val View.periodTextView: android.widget.TextView
    get() = findViewById(R.id.periodTextView)

val View.leftTrendImageView: android.widget.ImageView
    get() = findViewById(R.id.leftTrendImageView)

val View.rightTrendImageView: android.widget.ImageView
    get() = findViewById(R.id.rightTrendImageView)

val View.chartDetailsImageView: android.widget.ImageView
    get() = findViewById(R.id.chartDetailsImageView)

val View.chartGroup: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.chartGroup)

val View.ratingCard: com.google.android.material.card.MaterialCardView
    get() = findViewById(R.id.ratingCard)

val View.ratingTitleTextView: android.widget.TextView
    get() = findViewById(R.id.ratingTitleTextView)

val View.recentMarksCard: com.google.android.material.card.MaterialCardView
    get() = findViewById(R.id.recentMarksCard)

val View.goToPaymentScreenButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.goToPaymentScreenButton)

val View.date: android.widget.TextView
    get() = findViewById(R.id.date)

val View.doubleMarkProgress: ru.symetro.ringprogress.ThreeWayProgressView
    get() = findViewById(R.id.doubleMarkProgress)

