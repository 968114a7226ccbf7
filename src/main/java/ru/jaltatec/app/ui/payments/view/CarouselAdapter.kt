/*
 * Feeds a RecyclerView carousel from the list submitted to ListAdapter, letting positions run far
 * past the list size and wrapping each one back onto the list by modulo, so the same few slides
 * repeat as the user scrolls. The DiffUtil callback treats equal items as both the same item and
 * the same content.
 */
package ru.jaltatec.app.ui.payments.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.databinding.ItemPaymentReason1Binding
import ru.jaltatec.app.ui.payments.data.CarouselItem

/**
 * Endless carousel: the item count is Int.MAX_VALUE and a position maps onto the list by modulo.
 */
class CarouselAdapter : ListAdapter<CarouselItem, CarouselAdapter.CarouselViewHolder>(CarouselItemCallback()) {

    /**
     * Example: with three slides, position 7 binds slide 7 % 3 = 1. It must not run on an empty
     * list, where the modulo by zero throws; getItemCount returns 0 then, so binding never asks.
     */
    fun getCarouselItem(position: Int): CarouselItem = currentList[position % currentList.size]

    /**
     * An empty list reports 0 rather than Int.MAX_VALUE, which keeps getCarouselItem from dividing
     * by zero.
     */
    override fun getItemCount(): Int = if (currentList.isEmpty()) 0 else Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val binding = ItemPaymentReason1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarouselViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        holder.bind(getCarouselItem(position))
    }

    class CarouselViewHolder(private val binding: ItemPaymentReason1Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CarouselItem) {
            // Only Slide items carry an image and a label; other CarouselItem kinds bind nothing
            // here.
            if (item is CarouselItem.Slide) {
                binding.itemBackgroundImageView.setImageResource(item.image)
                binding.labelTextView.setText(item.label)
            }
        }
    }

    class CarouselItemCallback : DiffUtil.ItemCallback<CarouselItem>() {
        /**
         * Because equality also serves as identity, an item whose content changes counts as
         * removed and re-inserted rather than updated.
         */
        override fun areItemsTheSame(oldItem: CarouselItem, newItem: CarouselItem): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: CarouselItem, newItem: CarouselItem): Boolean = oldItem == newItem
    }
}
