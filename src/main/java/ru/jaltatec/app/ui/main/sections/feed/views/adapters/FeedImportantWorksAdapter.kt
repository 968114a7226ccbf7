package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.FeedImportantWork
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener

class FeedImportantWorksAdapter (
        private val importantWorks: ArrayList<FeedImportantWork>,
        val paid: Boolean,
        var showWorkDate: Boolean,
        private val importantWorkClickListener: FeedItemClickListener
) : RecyclerView.Adapter<FeedImportantWorkViewHolder>() {

	override fun getItemCount(): Int = importantWorks.size

	override fun onBindViewHolder(holder: FeedImportantWorkViewHolder, position: Int) {
		holder.bindTo(importantWorks[position])
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedImportantWorkViewHolder {
		// attachToRoot is false because RecyclerView attaches the row itself.
		val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_feed_important_work, parent, false)
		// paid and showWorkDate are copied into each holder when it is created, so later changes
		// to showWorkDate reach only holders created after the change.
		return FeedImportantWorkViewHolder(itemView, paid, showWorkDate, importantWorkClickListener)
	}
}
