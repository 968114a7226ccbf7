/*
 * Shows a blocker screen whose title, text and button label come from fragment arguments, with a
 * countdown running over it. onViewCreated reads the arguments, injects dependencies, fills the
 * views, restores the remaining time from saved state and starts a CountDownTimer. Each tick
 * updates the seconds label and animates the progress bar toward the next tick's value. When the
 * countdown ends, the label and bar are hidden and the close icon is made visible. The close icon
 * and the pay button both remove the fragment and notify OnBlockerClosedListener, and the view,
 * close and pay actions are logged with the parent screen name.
 */
package ru.jaltatec.app.ui.main.sections.feed.views

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import javax.inject.Named
import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.payments.view.PaymentActivity

class BlockerFragment : Fragment(R.layout.fragment_blocker) {

    var parentScreenName = ""
    var onBlockerClosedListener: OnBlockerClosedListener? = null
    /**
     * Tick period of the countdown and duration of each progress animation, in milliseconds.
     */
    var interval: Long = 1000
    /**
     * Remaining countdown time. It is updated on every tick, written to saved state and used as
     * the progress bar's max in initViews.
     */
    var currentMillisUntilFinished: Long = 3000

    /**
     * Injected in onViewCreated before initViews attaches it to the pay button; reading it earlier
     * throws, because it is lateinit.
     */
    @Inject
    @Named("AnimatedButton")
    lateinit var paidButtonTouchListener: View.OnTouchListener


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string, which is what the log calls receive.
        parentScreenName = this.arguments?.getString(EXTRA_PARENT_SCREEN).orEmpty()
        DnevnikApp.appComponent.inject(this)

        initViews()

        // Restoring after initViews keeps the bar's max at the default 3000 while progress resumes
        // from the saved time, for example 1200 of 3000.
        if (savedInstanceState != null) {
            currentMillisUntilFinished = savedInstanceState.getLong(MILLIS_UNTIL_FINISHED)
            requireView().findViewById<ProgressBar>(R.id.blockerProgressBar).progress =
                currentMillisUntilFinished.toInt()
        }

        // Resumes from the restored time, so recreation does not restart the countdown from 3000.
        startTimeCounter(currentMillisUntilFinished)
        context?.let { ctx ->
            Log.logBlockScreen(ctx, parentScreenName, EXTRA_ACTION_VIEW)
        }

    }

    fun initViews() {

        requireView().findViewById<TextView>(R.id.blockerTittle).text =
            arguments?.getString(EXTRA_TITTLE)
        requireView().findViewById<TextView>(R.id.blockerText).text =
            arguments?.getString(EXTRA_DESCRIPTION)
        requireView().findViewById<MaterialButton>(R.id.button).text =
            arguments?.getString(EXTRA_BUTTON)
        requireView().findViewById<ImageView>(R.id.close)
            .setOnClickListener {
                close()
                context?.let { ctx ->
                    Log.logBlockScreen(
                        ctx,
                        parentScreenName,
                        EXTRA_ACTION_CLOSE
                    )
                }
            }

        requireView().findViewById<MaterialButton>(R.id.button)
            .setOnTouchListener(paidButtonTouchListener)
        requireView().findViewById<MaterialButton>(R.id.button)
            .setOnClickListener {
                openPaymentScreen()
            }


        requireView().findViewById<ProgressBar>(R.id.blockerProgressBar).max =
            currentMillisUntilFinished.toInt()
        requireView().findViewById<ProgressBar>(R.id.blockerProgressBar).progress =
            currentMillisUntilFinished.toInt()
    }

    private fun startTimeCounter(millisUntilFinished: Long) {
        // The timer is not tied to the view lifecycle, so its callbacks can fire after the view is
        // gone.
        object : CountDownTimer(millisUntilFinished, interval) {
            override fun onTick(millisLeft: Long) {
                // Skips updates once the view is destroyed, for example after close() removed the
                // fragment.
                if (view != null) {
                    currentMillisUntilFinished = millisLeft
                    // Shows whole seconds rounded up; 2400 ms left gives 2400 / 1000 + 1 = 3.
                    requireView().findViewById<TextView>(R.id.countTimer)?.text =
                        ((millisLeft / 1000) + 1).toString()
                    // Animates toward the value expected at the next tick: 2400 left animates to
                    // 1400 over one interval.
                    animateProgressBar((millisLeft - interval).toInt())
                }
            }

            override fun onFinish() {
                // The blocker may already be closed when the countdown ends
                val root = view ?: return

                root.findViewById<TextView>(R.id.countTimer)
                    ?.setVisibility(false)

                root.findViewById<ProgressBar>(R.id.blockerProgressBar)
                    ?.setVisibility(false)

                root.findViewById<ImageView>(R.id.close)?.setVisibility(true)
            }
        }.start()
    }

    private fun animateProgressBar(to: Int) {
        // Starts from the bar's current progress, so consecutive tick animations chain without
        // jumps.
        val progressAnimator = ValueAnimator.ofInt(
            requireView().findViewById<ProgressBar>(R.id.blockerProgressBar)?.progress ?: 0,
            to
        ).apply {
            interpolator = LinearInterpolator()
            duration = interval
        }
        progressAnimator.addUpdateListener {
            // The view may be destroyed while the animation runs, so lookups use safe calls.
            view?.findViewById<ProgressBar>(R.id.blockerProgressBar)?.progress =
                it.animatedValue as Int
        }
        progressAnimator.start()
    }

    private fun openPaymentScreen() {
        // The payment screen opens and the action is logged only while a context is attached;
        // close() runs either way.
        context?.let { ctx ->
            PaymentActivity.show(ctx)
            Log.logBlockScreen(
                ctx,
                parentScreenName,
                EXTRA_ACTION_PAY
            )
        }
        close()
    }

    private fun close() {
        // commitAllowingStateLoss lets the removal go through even after the host has saved its
        // state, where commit would throw.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        // The listener is called right after the transaction is committed, and commits run
        // asynchronously. It is a plain property, so it is null on a recreated fragment until the
        // host sets it again.
        onBlockerClosedListener?.onBlockerClosed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the remaining time that onViewCreated reads back to resume the countdown.
        outState.putLong(MILLIS_UNTIL_FINISHED, currentMillisUntilFinished)
    }


    interface OnBlockerClosedListener {
        fun onBlockerClosed()
    }

    /**
     * Argument keys, action names passed to logBlockScreen, and the saved-state key for the
     * remaining time.
     */
    companion object {
        const val EXTRA_TITTLE = "tittle"
        const val EXTRA_DESCRIPTION = "description"
        const val EXTRA_BUTTON = "button"
        const val EXTRA_PARENT_SCREEN = "parent_screen"
        const val EXTRA_ACTION_PAY = "pay_button"
        const val EXTRA_ACTION_VIEW = "view"
        const val EXTRA_ACTION_CLOSE = "close_blocker"

        const val MILLIS_UNTIL_FINISHED = "millis"

        const val TAG = "BlockerFragment"
    }
}
