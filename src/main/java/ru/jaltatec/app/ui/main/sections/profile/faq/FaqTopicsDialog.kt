/*
 * Bottom sheet that lists the FAQ topics passed in navigation arguments and hands the tapped topic
 * back to the caller as a fragment result, then navigates up. onCreateView inflates the binding,
 * and onViewCreated fills the recycler view through a TopicsAdapter. That adapter gets this
 * fragment as its TopicClickListener, so taps arrive in onTopicClicked. The result bundle carries
 * the topic under SELECTED_TOPIC_KEY with request key REQUEST_KEY.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import java.io.Serializable
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.DI
import ru.jaltatec.app.core.fragments.CoreBottomSheet
import ru.jaltatec.app.core.networking.models.TopicFAQ
import ru.jaltatec.app.databinding.DialogFaqTopicsBinding
import ru.jaltatec.app.ui.main.sections.profile.faq.adapter.TopicClickListener
import ru.jaltatec.app.ui.main.sections.profile.faq.adapter.TopicsAdapter
import ru.jaltatec.app.ui.main.sections.profile.faq.view.FaqDividerItemDecoration

class FaqTopicsDialog : CoreBottomSheet(), TopicClickListener {

    override val name: String = "FaqTopicsScreen"

    override val analytics: Analytics by lazy { DI.appComponent.analytics }

    private val args: FaqTopicsDialogArgs by navArgs()
    /**
     * Set only between onCreateView and onDestroyView, and cleared there so the fragment does not
     * keep the destroyed view alive.
     */
    private var binding: DialogFaqTopicsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFaqTopicsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTopics(args.topicsWrapper.topics)
    }

    private fun showTopics(topics: List<TopicFAQ>) {
        val adapter = TopicsAdapter(this)

        binding?.apply {
            // Runs once per created view, so each fresh RecyclerView gets exactly one divider
            // decoration.
            topicsRecyclerView.addItemDecoration(
                FaqDividerItemDecoration(R.drawable.feed_item_divider)
            )
            topicsRecyclerView.adapter = adapter
        }

        adapter.submitList(topics)
    }

    interface TopicSelectListener {
        fun onTopicSelected(topic: TopicFAQ)
    }

    override fun onTopicClicked(topic: TopicFAQ) {
        // The caller must listen on REQUEST_KEY to receive the topic.
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(SELECTED_TOPIC_KEY to topic)
        )
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val REQUEST_KEY = "topic_request_key"
        const val SELECTED_TOPIC_KEY = "selected_topic_key"
    }

    /**
     * Serializable so the topic list can travel as a navigation argument.
     */
    data class TopicsWrapper(val topics: List<TopicFAQ>) : Serializable
}
