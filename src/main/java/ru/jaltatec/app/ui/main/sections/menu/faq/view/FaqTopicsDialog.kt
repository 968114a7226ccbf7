/*
 * Shows FAQ topics in a bottom sheet list. newInstance stores the topics and the selection
 * listener in fields. onViewCreated then builds a TopicsAdapter, with the dialog itself as the row
 * click listener. A tapped topic is passed on to TopicSelectListener, and the sheet closes.
 */
package ru.jaltatec.app.ui.main.sections.menu.faq.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.models.Topic
import ru.jaltatec.app.ui.main.sections.menu.faq.view.adapter.TopicClickListener
import ru.jaltatec.app.ui.main.sections.menu.faq.view.adapter.TopicsAdapter

class FaqTopicsDialog : BottomSheetDialogFragment(), TopicClickListener {
    /**
     * Set only by newInstance. If it is still null, showTopics leaves the list without an adapter.
     */
    private var topics: List<Topic>? = null
    private var topicSelectListener: TopicSelectListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_faq_topics, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showTopics(topics)
    }

    private fun showTopics(topics: List<Topic>?) {
        // Null topics give a null adapter, which leaves the RecyclerView empty.
        val adapter = if (topics != null) TopicsAdapter(topics, this) else null

        // requireView is valid here because the only caller is onViewCreated, which runs after the
        // view exists.
        requireView().findViewById<RecyclerView>(R.id.topicsRecyclerView).apply {
            this.adapter = adapter

            adapter?.notifyDataSetChanged()
        }
    }

    override fun onTopicClicked(topic: Topic) {
        topicSelectListener?.onTopicSelected(topic)
        // The listener is called first, so it runs while the dialog is still attached.
        dismiss()
    }

    interface TopicSelectListener {
        fun onTopicSelected(topic: Topic)
    }

    companion object {
        /**
         * The only code that fills topics and topicSelectListener. A dialog made any other way
         * shows no list and reports no selections.
         */
        fun newInstance(
            topics: List<Topic>,
            topicSelectListener: TopicSelectListener
        ): FaqTopicsDialog {
            val fragment = FaqTopicsDialog()
            fragment.topics = topics
            fragment.topicSelectListener = topicSelectListener

            return fragment
        }
    }
}
