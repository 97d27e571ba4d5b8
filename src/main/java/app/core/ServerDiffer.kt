package app.core

import androidx.recyclerview.widget.DiffUtil
import com.caltarex.vpn.selectserver.VpnServerListItem

/** Rows are the same server when their ids match, and unchanged when all their fields match. */
class ServerDiffer : DiffUtil.ItemCallback<VpnServerListItem>() {
    override fun areItemsTheSame(oldItem: VpnServerListItem, newItem: VpnServerListItem): Boolean =
        oldItem.server.id == newItem.server.id

    override fun areContentsTheSame(oldItem: VpnServerListItem, newItem: VpnServerListItem): Boolean =
        oldItem == newItem
}
