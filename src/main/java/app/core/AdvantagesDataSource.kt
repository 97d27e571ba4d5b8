package app.core

import androidx.recyclerview.widget.DiffUtil

/** Item identity of the paywall's advantage rows (equal data = same row). */
class AdvantagesDataSource : DiffUtil.ItemCallback<Advantage>() {
    override fun areItemsTheSame(oldItem: Advantage, newItem: Advantage): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: Advantage, newItem: Advantage): Boolean = oldItem == newItem
}
