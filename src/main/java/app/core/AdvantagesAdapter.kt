/*
 * Shows Advantage items in a RecyclerView, each row a single inflated TextView. setItems hands the
 * list to ListAdapter, whose DiffUtil callback from the constructor works out which rows changed.
 * Binding sets the text from titleRes and iconRes as the start drawable.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.caltarex.vpn.R

/** The paywall's advantage rows: each a text with its icon at the start. */
class AdvantagesAdapter(diff: AdvantagesDataSource) : ListAdapter<Advantage, AdvantagesAdapter.Holder>(diff) {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun setItems(items: List<*>) {
        /**
         * The cast is unchecked, so a list holding other types fails only later, when an item is
         * used as an Advantage.
         */
        @Suppress("UNCHECKED_CAST")
        submitList(items as List<Advantage>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_premium_advantage, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val advantage = getItem(position)
        holder.textView.setText(advantage.titleRes)
        holder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(advantage.iconRes, 0, 0, 0)
    }
}
