@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.fragment_mark_details_extended

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R

/*
 * The views of layout fragment_mark_details_extended by id, as the Kotlin Android Extensions plugin generated them.
 */
val Activity.singleMarkProgress: ru.symetro.ringprogress.ThreeWayProgressView
    get() = findViewById(R.id.singleMarkProgress)

val Fragment.singleMarkProgress: ru.symetro.ringprogress.ThreeWayProgressView
    get() = requireView().findViewById(R.id.singleMarkProgress)

val Dialog.singleMarkProgress: ru.symetro.ringprogress.ThreeWayProgressView
    get() = findViewById(R.id.singleMarkProgress)

val Activity.firstProgress: ru.symetro.ringprogress.ThreeWayProgressView
    get() = findViewById(R.id.firstProgress)

val Fragment.firstProgress: ru.symetro.ringprogress.ThreeWayProgressView
    get() = requireView().findViewById(R.id.firstProgress)

val Dialog.firstProgress: ru.symetro.ringprogress.ThreeWayProgressView
    get() = findViewById(R.id.firstProgress)

val Activity.ratingRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.ratingRecyclerView)

val Fragment.ratingRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.ratingRecyclerView)

val Dialog.ratingRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.ratingRecyclerView)

val Activity.recentMarksRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.recentMarksRecyclerView)

val Fragment.recentMarksRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.recentMarksRecyclerView)

val Dialog.recentMarksRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.recentMarksRecyclerView)

val Activity.chartContainer: android.widget.FrameLayout
    get() = findViewById(R.id.chartContainer)

val Fragment.chartContainer: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.chartContainer)

val Dialog.chartContainer: android.widget.FrameLayout
    get() = findViewById(R.id.chartContainer)

val Activity.swipeRefersh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.swipeRefersh)

val Fragment.swipeRefersh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = requireView().findViewById(R.id.swipeRefersh)

val Dialog.swipeRefersh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.swipeRefersh)

val Activity.markInfo: android.view.View
    get() = findViewById(R.id.markInfo)

val Fragment.markInfo: android.view.View
    get() = requireView().findViewById(R.id.markInfo)

val Dialog.markInfo: android.view.View
    get() = findViewById(R.id.markInfo)

val Activity.paidContainer: android.view.View
    get() = findViewById(R.id.paidContainer)

val Fragment.paidContainer: android.view.View
    get() = requireView().findViewById(R.id.paidContainer)

val Dialog.paidContainer: android.view.View
    get() = findViewById(R.id.paidContainer)

val Activity.lessonButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.lessonButton)

val Fragment.lessonButton: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.lessonButton)

val Dialog.lessonButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.lessonButton)

val Activity.knowledgeAreaImage: android.widget.ImageView
    get() = findViewById(R.id.knowledgeAreaImage)

val Fragment.knowledgeAreaImage: android.widget.ImageView
    get() = requireView().findViewById(R.id.knowledgeAreaImage)

val Dialog.knowledgeAreaImage: android.widget.ImageView
    get() = findViewById(R.id.knowledgeAreaImage)

val Activity.workType: android.widget.TextView
    get() = findViewById(R.id.workType)

val Fragment.workType: android.widget.TextView
    get() = requireView().findViewById(R.id.workType)

val Dialog.workType: android.widget.TextView
    get() = findViewById(R.id.workType)

val Activity.subject: android.widget.TextView
    get() = findViewById(R.id.subject)

val Fragment.subject: android.widget.TextView
    get() = requireView().findViewById(R.id.subject)

val Dialog.subject: android.widget.TextView
    get() = findViewById(R.id.subject)

val Activity.markContainer: android.widget.FrameLayout
    get() = findViewById(R.id.markContainer)

val Fragment.markContainer: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.markContainer)

val Dialog.markContainer: android.widget.FrameLayout
    get() = findViewById(R.id.markContainer)

val Activity.marksCountTextView: android.widget.TextView
    get() = findViewById(R.id.marksCountTextView)

val Fragment.marksCountTextView: android.widget.TextView
    get() = requireView().findViewById(R.id.marksCountTextView)

val Dialog.marksCountTextView: android.widget.TextView
    get() = findViewById(R.id.marksCountTextView)

val Activity.singleMarkGroup: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.singleMarkGroup)

val Fragment.singleMarkGroup: androidx.constraintlayout.widget.Group
    get() = requireView().findViewById(R.id.singleMarkGroup)

val Dialog.singleMarkGroup: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.singleMarkGroup)

val Activity.doubleMarkGroup: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.doubleMarkGroup)

val Fragment.doubleMarkGroup: androidx.constraintlayout.widget.Group
    get() = requireView().findViewById(R.id.doubleMarkGroup)

val Dialog.doubleMarkGroup: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.doubleMarkGroup)

val Activity.firstList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.firstList)

val Fragment.firstList: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.firstList)

val Dialog.firstList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.firstList)

val Activity.secondList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.secondList)

val Fragment.secondList: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.secondList)

val Dialog.secondList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.secondList)

val Activity.firstValue: android.widget.TextView
    get() = findViewById(R.id.firstValue)

val Fragment.firstValue: android.widget.TextView
    get() = requireView().findViewById(R.id.firstValue)

val Dialog.firstValue: android.widget.TextView
    get() = findViewById(R.id.firstValue)

val Activity.secondValue: android.widget.TextView
    get() = findViewById(R.id.secondValue)

val Fragment.secondValue: android.widget.TextView
    get() = requireView().findViewById(R.id.secondValue)

val Dialog.secondValue: android.widget.TextView
    get() = findViewById(R.id.secondValue)

val Activity.secondProgress: ru.symetro.ringprogress.ThreeWayProgressView
    get() = findViewById(R.id.secondProgress)

val Fragment.secondProgress: ru.symetro.ringprogress.ThreeWayProgressView
    get() = requireView().findViewById(R.id.secondProgress)

val Dialog.secondProgress: ru.symetro.ringprogress.ThreeWayProgressView
    get() = findViewById(R.id.secondProgress)

val Activity.singleMarkList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.singleMarkList)

val Fragment.singleMarkList: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.singleMarkList)

val Dialog.singleMarkList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.singleMarkList)

val Activity.singleMark: android.widget.TextView
    get() = findViewById(R.id.singleMark)

val Fragment.singleMark: android.widget.TextView
    get() = requireView().findViewById(R.id.singleMark)

val Dialog.singleMark: android.widget.TextView
    get() = findViewById(R.id.singleMark)

val Activity.averagesMoodView: android.view.View
    get() = findViewById(R.id.averagesMoodView)

val Fragment.averagesMoodView: android.view.View
    get() = requireView().findViewById(R.id.averagesMoodView)

val Dialog.averagesMoodView: android.view.View
    get() = findViewById(R.id.averagesMoodView)

val Activity.leftMark: android.widget.TextView
    get() = findViewById(R.id.leftMark)

val Fragment.leftMark: android.widget.TextView
    get() = requireView().findViewById(R.id.leftMark)

val Dialog.leftMark: android.widget.TextView
    get() = findViewById(R.id.leftMark)

val Activity.rightMark: android.widget.TextView
    get() = findViewById(R.id.rightMark)

val Fragment.rightMark: android.widget.TextView
    get() = requireView().findViewById(R.id.rightMark)

val Dialog.rightMark: android.widget.TextView
    get() = findViewById(R.id.rightMark)

val Activity.leftMarkTitle: android.widget.TextView
    get() = findViewById(R.id.leftMarkTitle)

val Fragment.leftMarkTitle: android.widget.TextView
    get() = requireView().findViewById(R.id.leftMarkTitle)

val Dialog.leftMarkTitle: android.widget.TextView
    get() = findViewById(R.id.leftMarkTitle)

val Activity.rightMarkTitle: android.widget.TextView
    get() = findViewById(R.id.rightMarkTitle)

val Fragment.rightMarkTitle: android.widget.TextView
    get() = requireView().findViewById(R.id.rightMarkTitle)

val Dialog.rightMarkTitle: android.widget.TextView
    get() = findViewById(R.id.rightMarkTitle)

val Activity.averagesGroup: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.averagesGroup)

val Fragment.averagesGroup: androidx.constraintlayout.widget.Group
    get() = requireView().findViewById(R.id.averagesGroup)

val Dialog.averagesGroup: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.averagesGroup)

val Activity.averageMarksGroup: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.averageMarksGroup)

val Fragment.averageMarksGroup: androidx.constraintlayout.widget.Group
    get() = requireView().findViewById(R.id.averageMarksGroup)

val Dialog.averageMarksGroup: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.averageMarksGroup)

val Activity.periodTextView: android.widget.TextView
    get() = findViewById(R.id.periodTextView)

val Fragment.periodTextView: android.widget.TextView
    get() = requireView().findViewById(R.id.periodTextView)

val Dialog.periodTextView: android.widget.TextView
    get() = findViewById(R.id.periodTextView)

val Activity.leftTrendImageView: android.widget.ImageView
    get() = findViewById(R.id.leftTrendImageView)

val Fragment.leftTrendImageView: android.widget.ImageView
    get() = requireView().findViewById(R.id.leftTrendImageView)

val Dialog.leftTrendImageView: android.widget.ImageView
    get() = findViewById(R.id.leftTrendImageView)

val Activity.rightTrendImageView: android.widget.ImageView
    get() = findViewById(R.id.rightTrendImageView)

val Fragment.rightTrendImageView: android.widget.ImageView
    get() = requireView().findViewById(R.id.rightTrendImageView)

val Dialog.rightTrendImageView: android.widget.ImageView
    get() = findViewById(R.id.rightTrendImageView)

val Activity.chartDetailsImageView: android.widget.ImageView
    get() = findViewById(R.id.chartDetailsImageView)

val Fragment.chartDetailsImageView: android.widget.ImageView
    get() = requireView().findViewById(R.id.chartDetailsImageView)

val Dialog.chartDetailsImageView: android.widget.ImageView
    get() = findViewById(R.id.chartDetailsImageView)

val Activity.chartGroup: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.chartGroup)

val Fragment.chartGroup: androidx.constraintlayout.widget.Group
    get() = requireView().findViewById(R.id.chartGroup)

val Dialog.chartGroup: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.chartGroup)

val Activity.ratingCard: com.google.android.material.card.MaterialCardView
    get() = findViewById(R.id.ratingCard)

val Fragment.ratingCard: com.google.android.material.card.MaterialCardView
    get() = requireView().findViewById(R.id.ratingCard)

val Dialog.ratingCard: com.google.android.material.card.MaterialCardView
    get() = findViewById(R.id.ratingCard)

val Activity.ratingTitleTextView: android.widget.TextView
    get() = findViewById(R.id.ratingTitleTextView)

val Fragment.ratingTitleTextView: android.widget.TextView
    get() = requireView().findViewById(R.id.ratingTitleTextView)

val Dialog.ratingTitleTextView: android.widget.TextView
    get() = findViewById(R.id.ratingTitleTextView)

val Activity.recentMarksCard: com.google.android.material.card.MaterialCardView
    get() = findViewById(R.id.recentMarksCard)

val Fragment.recentMarksCard: com.google.android.material.card.MaterialCardView
    get() = requireView().findViewById(R.id.recentMarksCard)

val Dialog.recentMarksCard: com.google.android.material.card.MaterialCardView
    get() = findViewById(R.id.recentMarksCard)

val Activity.goToPaymentScreenButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.goToPaymentScreenButton)

val Fragment.goToPaymentScreenButton: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.goToPaymentScreenButton)

val Dialog.goToPaymentScreenButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.goToPaymentScreenButton)

val Activity.date: android.widget.TextView
    get() = findViewById(R.id.date)

val Fragment.date: android.widget.TextView
    get() = requireView().findViewById(R.id.date)

val Dialog.date: android.widget.TextView
    get() = findViewById(R.id.date)

val Activity.doubleMarkProgress: ru.symetro.ringprogress.ThreeWayProgressView
    get() = findViewById(R.id.doubleMarkProgress)

val Fragment.doubleMarkProgress: ru.symetro.ringprogress.ThreeWayProgressView
    get() = requireView().findViewById(R.id.doubleMarkProgress)

val Dialog.doubleMarkProgress: ru.symetro.ringprogress.ThreeWayProgressView
    get() = findViewById(R.id.doubleMarkProgress)

