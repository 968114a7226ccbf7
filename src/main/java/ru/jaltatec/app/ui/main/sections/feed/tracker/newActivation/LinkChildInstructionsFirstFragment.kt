/*
 * Fills the first tracker-activation screen from the ContextPerson in its arguments: two texts
 * with the child's first name and a circular avatar. Without that argument, the layout's own texts
 * and avatar stay. The back button pops the navigation stack, and the further button logs
 * METRICS_FURTHER before it navigates.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.LetterAvatar

/**
 * First step of linking the child's phone: tells what the parent is about to do for the child
 * passed in the person argument. "Further" opens the second step with the same arguments.
 */
class LinkChildInstructionsFirstFragment : CoreFragment(R.layout.fragment_link_child_instructions_first) {

    @Inject
    override lateinit var analytics: Analytics

    override val name = "TrackerActivationStart"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected from the app-wide component before super.onCreate, so analytics is set before
        // the base onCreate runs.
        DnevnikApp.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument, or one of another type, gives null, and the person block below is
        // skipped.
        val person = arguments?.get(ARG_PERSON) as? ContextPerson
        person?.let {
            view.findViewById<TextView>(R.id.titleTextView).text = getString(R.string.where_now_s, it.firstName)
            view.findViewById<TextView>(R.id.subTitleTextView).text =
                getString(R.string.how_to_know_know_where_s_is, it.firstName)
            val avatar = view.findViewById<ImageView>(R.id.childAvatar)
            // The avatar URL loads first. If it fails, a letter avatar built from the initials
            // loads instead, with empty initials when they are null.
            Glide.with(avatar)
                .load(it.avatarUrl)
                .error(Glide.with(avatar).load(LetterAvatar.createAvatar(avatar.context, it.initials ?: "")))
                .apply(RequestOptions().circleCrop())
                .into(avatar)
        }
        view.findViewById<View>(R.id.backButtonImageView).setOnClickListener {
            findNavController().popBackStack()
        }
        view.findViewById<View>(R.id.furtherButton).setOnClickListener {
            analytics.logAction(this, METRICS_FURTHER)
            // The whole arguments bundle is passed on, so ARG_PERSON must keep the key the second
            // step reads.
            findNavController().safeNavigate(R.id.action_linkChildInstructionsFirstFragment_to_linkChildInstructionsSecondFragment, arguments)
        }
    }

    companion object {
        /**
         * The second step reads its person under the same key.
         */
        const val ARG_PERSON = "person"
        const val METRICS_FURTHER = "Further"
    }
}
