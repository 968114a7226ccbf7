/*
 * Shows each Topic as an item_topic row with its title in topicTitle. Binding a row also sets its
 * click handler, which passes that row's topic to topicClickListener.
 */
package ru.jaltatec.app.ui.main.sections.menu.faq.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.models.Topic

class TopicsAdapter(
    private val topics: List<Topic>,
    val topicClickListener: TopicClickListener?
) : RecyclerView.Adapter<TopicsAdapter.TopicViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val view = inflater.inflate(R.layout.item_topic, parent, false)

        return TopicViewHolder(view)
    }

    override fun getItemCount() = topics.size

    override fun onBindViewHolder(holder: TopicViewHolder, pos: Int) {
        holder.bindTo(topics[pos])
    }

    /**
     * Declared inner so bindTo can reach the adapter's topicClickListener.
     */
    inner class TopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindTo(topic: Topic) {
            itemView.findViewById<TextView>(R.id.topicTitle).text = topic.title

            // The handler is replaced on every bind, so a recycled row reports the topic it shows
            // now, not the one it showed before.
            itemView.setOnClickListener {
                // With a null listener, taps are ignored.
                topicClickListener?.onTopicClicked(topic)
            }
        }
    }
}
