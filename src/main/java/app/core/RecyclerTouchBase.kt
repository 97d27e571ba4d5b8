package app.core

import androidx.recyclerview.widget.RecyclerView

/** A list adapter over items; refresh redraws every row, moveItems moves one row. */
abstract class RecyclerTouchBase : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var items: List<Any?> = emptyList()

    override fun getItemCount(): Int = items.size

    @Suppress("NotifyDataSetChanged")
    fun refresh() {
        notifyDataSetChanged()
    }

    /** Moves the item at from to to, as a drag does. */
    fun moveItems(from: Int, to: Int) {
        val moved = items.toMutableList()
        moved.add(to, moved.removeAt(from))
        items = moved
        notifyItemMoved(from, to)
    }
}
