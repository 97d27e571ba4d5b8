/*
 * Shows VPN server items in a RecyclerView through ListAdapter, which diffs lists with the
 * supplied item callback. Each bind sets the title, icon and selection mark and installs a click
 * handler that passes the bound item to listener.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.caltarex.vpn.selectserver.VpnServerListItem
import com.caltarex.vpncore.databinding.ListItemVpnServerBinding

class VpnServerListAdapter(
    adapterConfig: DiffUtil.ItemCallback<VpnServerListItem>,
) : ListAdapter<VpnServerListItem, ServerListViewHolder>(adapterConfig) {

    var listener: ((VpnServerListItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerListViewHolder {
        val binding = ListItemVpnServerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServerListViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: ServerListViewHolder, position: Int) {
        val item = getItem(position) as VpnServerListItem
        holder.binding.apply {
           title.text = item.title
            title.alignTextByDirection()
            item.icon.load(imageIcon)
           selectIcon.isVisible = item.isSelected
        }
        // The handler is reinstalled on every bind, so it holds the item from the latest bind;
        // clicks do nothing while listener is null.
        CoreHelpers.setOnClickListenerWithTag(holder.itemView, "VpnServer") {
            holder.adapter.listener?.invoke(item)
        }
    }

    override fun onViewRecycled(holder: ServerListViewHolder) {
        synchronized(holder.lock) {
        }
    }
}
