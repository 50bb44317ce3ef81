/*
 * Shows Connection items in a RecyclerView, with list updates diffed through
 * ConnectionDiffCallback. The callback matches rows by uniqueKey and rebinds a row only when the
 * old and new items are not equal. Each row gets a protocol badge and a state label, and both are
 * colored from fixed string mappings.
 */
package com.pelnolia.app.ui.live

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelnolia.app.R
import com.pelnolia.app.data.model.Connection
import com.pelnolia.app.databinding.ItemConnectionBinding

class ConnectionAdapter : ListAdapter<Connection, ConnectionAdapter.ViewHolder>(ConnectionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemConnectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(private val binding: ItemConnectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A recycled holder is bound again and again, so every view is set on each call and
         * nothing from a previous item survives.
         */
        fun bind(connection: Connection) {
            binding.tvProtocol.text = connection.protocol
            val ctx = binding.root.context
            // Only exact protocol strings get their own color; anything else falls back to
            // overlay0.
            val protocolColor = when (connection.protocol) {
                "TCP" -> ContextCompat.getColor(ctx, R.color.blue)
                "UDP" -> ContextCompat.getColor(ctx, R.color.green)
                "TCP6" -> ContextCompat.getColor(ctx, R.color.lavender)
                "UDP6" -> ContextCompat.getColor(ctx, R.color.teal)
                else -> ContextCompat.getColor(ctx, R.color.overlay0)
            }
            // If the background is already a GradientDrawable, it is recolored in place; otherwise
            // a new one is installed, and later binds of this holder reuse it.
            val bg = binding.tvProtocol.background as? GradientDrawable
                ?: GradientDrawable().also { binding.tvProtocol.background = it }
            bg.setColor(protocolColor)
            // 6dp is converted to pixels, so at a density of 2.0 the radius is 12px.
            bg.cornerRadius = 6f * ctx.resources.displayMetrics.density

            binding.tvRemoteAddress.text = "${connection.remoteIp}:${connection.remotePort}"
            binding.tvLocalPort.text = "Local port: ${connection.localPort}"
            binding.tvState.text = connection.state
            // CLOSE and CLOSING share red, and any state not listed falls back to subtext0.
            val stateColor = when (connection.state) {
                "ESTABLISHED" -> ContextCompat.getColor(ctx, R.color.green)
                "LISTEN" -> ContextCompat.getColor(ctx, R.color.blue)
                "SYN_SENT" -> ContextCompat.getColor(ctx, R.color.mauve)
                "CLOSE_WAIT" -> ContextCompat.getColor(ctx, R.color.peach)
                "TIME_WAIT" -> ContextCompat.getColor(ctx, R.color.yellow)
                "CLOSE" -> ContextCompat.getColor(ctx, R.color.red)
                "CLOSING" -> ContextCompat.getColor(ctx, R.color.red)
                else -> ContextCompat.getColor(ctx, R.color.subtext0)
            }
            binding.tvState.setTextColor(stateColor)
        }
    }

    class ConnectionDiffCallback : DiffUtil.ItemCallback<Connection>() {
        /**
         * Items with the same uniqueKey count as one row, so changes animate as updates or moves
         * rather than as a removal followed by an insertion.
         */
        override fun areItemsTheSame(oldItem: Connection, newItem: Connection): Boolean =
            oldItem.uniqueKey == newItem.uniqueKey

        /**
         * Compares with equals; when this returns false, the row is bound again with the new item.
         */
        override fun areContentsTheSame(oldItem: Connection, newItem: Connection): Boolean =
            oldItem == newItem
    }
}
