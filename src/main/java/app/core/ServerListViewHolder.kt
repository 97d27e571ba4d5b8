package app.core

import androidx.recyclerview.widget.RecyclerView
import com.caltarex.vpncore.databinding.ListItemVpnServerBinding

/** Holder of one server row; it keeps its adapter so a click reaches the adapter's current listener. */
class ServerListViewHolder(
    val adapter: VpnServerListAdapter,
    val binding: ListItemVpnServerBinding,
) : RecyclerView.ViewHolder(binding.root) {
    val lock = Any()
}
