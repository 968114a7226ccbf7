/*
 * Row holder for a FAQ question with an answer that expands and collapses. bindTo resets the row
 * to its collapsed state, then fills in the title and the HTML answer. Tapping the row reverses or
 * starts the shared rotation animator on the collapse icon and flips the answer's visibility.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq.view.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import ru.jaltatec.app.core.networking.models.Question
import ru.jaltatec.app.databinding.ItemFaqBinding

class QuestionItemHolder(
    val binding: ItemFaqBinding
): FaqItemHolder<Question>(binding.root) {

    private val animator : ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    override fun bindTo(data: Question) {

        binding.root.setOnClickListener {
            toggleAnswerVisibility(view, binding.answer.visibility)
        }
        // Holders are recycled, so any running animation, the icon angle and the expanded answer
        // from an earlier item are cleared before the new data is shown.
        animator.cancel()
        binding.collapseIcon.rotation = 0f
        binding.answer.visibility = View.GONE
        binding.question.text = data.title
        // HTML parsing collapses raw line breaks, so "\r\n" is turned into <br> first to keep the
        // answer's paragraphs.
        binding.answer.text = HtmlCompat.fromHtml(data.answer.replace("\r\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Lets links inside the parsed answer respond to taps.
        binding.answer.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun toggleAnswerVisibility(view: View, visibility: Int) {

        // Clears the callback added on an earlier toggle, so only one listener ever drives the
        // icon.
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
                binding.collapseIcon.rotation = animation.animatedFraction * 90
            }
        })


        animator.duration = 200

        // A visible answer is collapsing, so the animation runs backwards and the icon returns
        // from 90 toward 0 degrees.
        if (visibility == View.VISIBLE) {
            animator.reverse()
        }
        else {
            animator.start()
        }

        binding.answer.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE

    }
}
