/*
 * Row holder for the free-form question entry, with a collapsible area containing a text field and
 * a send button. Taps on the row flip the area's visibility, animate the collapse icon, and notify
 * the ClickListener that the field is in use. The ClickListener also receives the typed text when
 * send is pressed, and hears when the field gains focus.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq.view.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import ru.jaltatec.app.databinding.ItemCustomFaqBinding
import ru.jaltatec.app.ui.main.sections.profile.faq.data.CustomQuestion

class CustomQuestionItemHolder(
    val binding: ItemCustomFaqBinding,
    val clickListener: ClickListener
): FaqItemHolder<CustomQuestion>(binding.root) {

    interface ClickListener {
        fun onEditTextInFocus()
        fun sendToSupportClick(text: String)
    }

    /**
     * Each holder owns a single animator that every toggle reuses, so a new toggle restarts or
     * reverses the same running animation.
     */
    private val animator : ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    override fun bindTo(data: CustomQuestion) {

        binding.root.setOnClickListener {
            toggleAnswerVisibility(binding.answerContainer.visibility)
            clickListener.onEditTextInFocus()
        }
        binding.sendButton.setOnClickListener {
            val question = binding.questionText.text
            // text on an EditText can be null, so the send callback fires only when there is a
            // value, which may still be empty.
            if (question != null) {
                clickListener.sendToSupportClick(question.toString())
            }
        }
        binding.questionText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                clickListener.onEditTextInFocus()
            }
        }
        binding.question.text = data.question
    }

    private fun toggleAnswerVisibility(visibility: Int) {

        // Dropping earlier listeners keeps repeated toggles from stacking several update callbacks
        // on the shared animator.
        animator.removeAllUpdateListeners()

        animator.addUpdateListener(object : Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationUpdate(animation: ValueAnimator) {
                // Maps progress to degrees, so a fraction of 0.5 gives a rotation of 45.
                binding.collapseIcon.rotation = animation.animatedFraction * 90
            }
        })


        animator.duration = 200

        // The visibility is read before the flip below, so an open area plays the animation
        // backwards and rotates the icon toward 0.
        if (visibility == View.VISIBLE) {
            animator.reverse()
        }
        else {
            animator.start()
        }

        binding.answerContainer.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE

    }
}
