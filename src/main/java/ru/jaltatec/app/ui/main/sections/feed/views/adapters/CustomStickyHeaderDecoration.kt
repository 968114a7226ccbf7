/*
 * Draws group headers from a StickyRecyclerHeadersAdapter as a RecyclerView decoration.
 * getItemOffsets reserves room before each group's first item. onDrawOver paints the headers over
 * the list and pins the header of the first child's group. getHeader builds, measures and caches
 * the views for both passes. Orientation is read from a LinearLayoutManager; any other layout
 * manager is treated as vertical. Cached headers keep their content until invalidateHeaders clears
 * the cache.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

/**
 * Gives every group of items (same StickyRecyclerHeadersAdapter.getHeaderId) a header before its
 * first item and keeps the header of the group at the list's start pinned there until the next
 * group's header pushes it out. A negative header id means no header. Header views are built
 * once per header id; invalidateHeaders drops them so that they are bound again.
 */
class CustomStickyHeaderDecoration(
    adapter: StickyRecyclerHeadersAdapter<*>
) : RecyclerView.ItemDecoration() {

    /**
     * This is an unchecked cast: it widens the adapter's holder type so that a holder from
     * onCreateHeaderViewHolder can be passed back to onBindHeaderViewHolder.
     */
    @Suppress("UNCHECKED_CAST")
    private val adapter = adapter as StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>

    /**
     * The cache is keyed by header id, not by position. Two groups with the same id share one
     * view, bound from whichever position asked first.
     */
    private val headers = HashMap<Long, RecyclerView.ViewHolder>()

    fun invalidateHeaders() {
        headers.clear()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items that do not start a group, including every item with a negative header id, get no
        // offset.
        if (position == RecyclerView.NO_POSITION || !startsGroup(position)) return
        // If the header is not cached yet, it is built and measured here, so its size is known
        // before layout places the item.
        val header = getHeader(parent, position).itemView
        // Only one side is set: the left in a horizontal list, the top otherwise, by the header's
        // measured size.
        if (isHorizontal(parent)) outRect.left = header.width else outRect.top = header.height
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val horizontal = isHorizontal(parent)
        var pinnedId: Long? = null
        // Walks the attached children in index order. The child at index 0 supplies the pinned
        // header, whether or not it starts its group.
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount) continue
            val headerId = adapter.getHeaderId(position)
            if (headerId < 0) continue
            val first = index == 0
            // Apart from the first child, only group starts draw a header; other members of a
            // group are skipped.
            if (!first && !startsGroup(position)) continue
            if (first) pinnedId = headerId
            val header = getHeader(parent, position).itemView
            var offset = if (horizontal) {
                child.left - header.width
            } else {
                child.top - header.height
            }
            if (first) {
                // Clamping at 0 keeps the pinned header at the start edge after its first item has
                // scrolled past. For example, a child top of -40 with a 30px header gives -70,
                // which is clamped to 0.
                offset = maxOf(0, offset)
                // The next group's header pushes the pinned one out.
                nextGroupStart(parent, index, headerId)?.let { next ->
                    val nextStart = if (horizontal) next.left - header.width else next.top - header.height
                    val size = if (horizontal) header.width else header.height
                    // Example: the header is 30px high and the next group's child top is 50, so
                    // nextStart is 20. Since 20 < 30, the offset becomes -10 and the pinned header
                    // slides 10px out.
                    if (nextStart < size) offset = nextStart - size
                }
            } else if (headerId == pinnedId) {
                // A later group start that carries the pinned header id draws nothing.
                continue
            }
            // Saving and restoring the canvas keeps each translation from carrying over into the
            // next header.
            canvas.save()
            // On the cross axis the header follows its child: the child's top in a horizontal
            // list, its left in a vertical one.
            if (horizontal) canvas.translate(offset.toFloat(), child.top.toFloat())
            else canvas.translate(child.left.toFloat(), offset.toFloat())
            header.draw(canvas)
            canvas.restore()
        }
    }

    private fun nextGroupStart(parent: RecyclerView, fromIndex: Int, headerId: Long): View? {
        // Searches forward from the pinned child for the first child with a different id. A
        // negative id also counts as different and ends the pinned group.
        for (index in fromIndex + 1 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount) continue
            if (adapter.getHeaderId(position) != headerId) return child
        }
        return null
    }

    private fun startsGroup(position: Int): Boolean {
        if (position >= adapter.itemCount) return false
        val headerId = adapter.getHeaderId(position)
        if (headerId < 0) return false
        // Position 0 always starts its group when its id is non-negative; any later position
        // starts one only when the previous item's id differs.
        return position == 0 || adapter.getHeaderId(position - 1) != headerId
    }

    private fun isHorizontal(parent: RecyclerView): Boolean =
        (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL

    private fun getHeader(parent: RecyclerView, position: Int): RecyclerView.ViewHolder {
        val headerId = adapter.getHeaderId(position)
        // A cache hit returns without binding again, so the header shows the content it was first
        // bound with.
        headers[headerId]?.let { return it }
        val holder = adapter.onCreateHeaderViewHolder(parent)
        adapter.onBindHeaderViewHolder(holder, position)
        val header = holder.itemView
        // A header built without layout params gets wrap_content on both axes, because the
        // measuring below reads its width and height.
        if (header.layoutParams == null) {
            header.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val horizontal = isHorizontal(parent)
        // Along the scroll axis the header may take any size. Across it the size is bounded by the
        // list, so a match_parent width in a vertical list becomes the list width minus its
        // horizontal padding.
        val widthSpec = if (horizontal) {
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.UNSPECIFIED)
        } else {
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        }
        val heightSpec = if (horizontal) {
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        }
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight, header.layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom, header.layoutParams.height
        )
        header.measure(childWidthSpec, childHeightSpec)
        // The header is laid out at 0,0 once; onDrawOver positions it by translating the canvas,
        // not by moving the view.
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
        headers[headerId] = holder
        return holder
    }
}
