/*
 * Shows important works in a RecyclerView, inflating each row with data binding. Every holder gets
 * the current showWorkDate value and the shared click listener when it is created. bindTo then
 * gives the holder the work at its position.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import ru.jaltatec.app.core.networking.responses.FeedImportantWork
import ru.jaltatec.app.databinding.ItemFeedImportantWorkBinding

class FeedImportantWorksAdapter (
        private val importantWorks: ArrayList<FeedImportantWork>,
        val paid: Boolean,
        var showWorkDate: Boolean,
        private val importantWorkClickListener: FeedImportantWorksWrapperHolder.ImportantWorkClickListener
) : RecyclerView.Adapter<FeedImportantWorkViewHolder>() {

	override fun getItemCount(): Int = importantWorks.size

	override fun onBindViewHolder(holder: FeedImportantWorkViewHolder, position: Int) {
		// A position beyond the list's size would throw, but getItemCount keeps the positions
		// RecyclerView asks for within it.
		holder.bindTo(importantWorks[position])
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedImportantWorkViewHolder {
		val viewBinding = ItemFeedImportantWorkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		// showWorkDate is copied into each holder when it is created, so later changes to it reach
		// only holders created after the change.
		return FeedImportantWorkViewHolder(viewBinding, showWorkDate, importantWorkClickListener)
	}
}
