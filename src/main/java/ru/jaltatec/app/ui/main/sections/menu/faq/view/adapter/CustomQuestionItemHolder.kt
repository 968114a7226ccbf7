/*
 * Binds the free-form question row. Tapping the row expands or collapses its answer area while an
 * arrow rotates, and the send button and text focus report back through ClickListener. One
 * ValueAnimator per holder drives the arrow and is reused on every toggle.
 */
package ru.jaltatec.app.ui.main.sections.menu.faq.view.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import kotlinx.android.synthetic.main.item_custom_faq.view.*
import ru.jaltatec.app.ui.main.sections.menu.faq.data.CustomQuestion

class CustomQuestionItemHolder(override val view: View, val clickListener: ClickListener) : FaqItemHolder<CustomQuestion>(view) {

    private val animator = ValueAnimator.ofFloat(0f, 1f)

    interface ClickListener {
        fun sendToSupportClick(text: String)
        fun onEditTextInFocus()
    }

    override fun bindTo(data: CustomQuestion) {
        // A row tap both toggles the area and reports focus, the same report that focusing the
        // text field makes.
        view.setOnClickListener {
            view.answerContainer.let {
                toggleAnswerVisibility(view, it.visibility)
            }
            clickListener.onEditTextInFocus()
        }

        view.sendButton.setOnClickListener {
            // Any non-null text is sent, including an empty string.
            val text = view.questionText.text
            if (text != null) {
                clickListener.sendToSupportClick(text.toString())
            }
        }

        view.questionText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                clickListener.onEditTextInFocus()
            }
        }

        view.question.text = data.question
    }

    fun toggleAnswerVisibility(view: View, visibility: Int) {
        // Drops the previous toggle's listener so that only one listener writes the rotation.
        animator.removeAllUpdateListeners()
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

            override fun onAnimationUpdate(animation: ValueAnimator) {
                // A fraction of 0 gives 0 degrees, 0.5 gives 45, and 1 gives 90.
                view.collapseIcon.rotation = 90 * animation.animatedFraction
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        animator.duration = 200
        // Visible means collapsing, so the arrow runs back from 90 to 0; hidden runs it from 0 to
        // 90.
        if (visibility == View.VISIBLE) {
            animator.reverse()
        } else {
            animator.start()
        }

        // Visibility flips at once, not when the 200 ms animation ends.
        view.answerContainer.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
