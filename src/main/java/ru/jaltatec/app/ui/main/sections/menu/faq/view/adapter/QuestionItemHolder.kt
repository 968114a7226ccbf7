/*
 * Binds a plain FAQ row: the title, an HTML answer with clickable links, and a tap that expands or
 * collapses the answer while the arrow rotates between 0 and 90 degrees. Each bind resets the row
 * to collapsed.
 */
package ru.jaltatec.app.ui.main.sections.menu.faq.view.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import androidx.core.text.HtmlCompat
import kotlinx.android.synthetic.main.item_faq.view.*
import ru.jaltatec.app.core.networking.models.Question

class QuestionItemHolder(override val view: View) : FaqItemHolder<Question>(view) {

    private val animator = ValueAnimator.ofFloat(0f, 1f)

    override fun bindTo(data: Question) {
        view.setOnClickListener {
            view.answer.let {
                toggleAnswerVisibility(view, it.visibility)
            }
        }

        view.question.text = data.title
        // Legacy mode keeps the answer's HTML formatting, and the link movement method makes its
        // links respond to taps.
        view.answer.text = HtmlCompat.fromHtml(data.answer, HtmlCompat.FROM_HTML_MODE_LEGACY)
        view.answer.movementMethod = LinkMovementMethod.getInstance()
        // Holders are recycled, so a previous row's running animation is stopped before the reset;
        // otherwise it would keep writing the rotation after it is set to 0.
        animator.cancel()
        view.answer.visibility = View.GONE
        view.collapseIcon.rotation = 0f
    }

    fun toggleAnswerVisibility(view: View, visibility: Int) {
        animator.removeAllUpdateListeners()
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

            override fun onAnimationUpdate(animation: ValueAnimator) {
                view.collapseIcon.rotation = 90 * animation.animatedFraction
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                Log.i("123", "123")
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                Log.i("123", "123")
            }
        })
        animator.duration = 200
        // An open answer closes and the arrow runs back; a closed one opens, and visibility
        // changes at once.
        if (visibility == View.VISIBLE) {
            animator.reverse()
        } else {
            animator.start()
        }

        view.answer.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
