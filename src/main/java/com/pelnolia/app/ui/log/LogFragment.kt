/*
 * Shows connection log entries from the repository in a list, filtered by protocol chips, with a
 * button that clears the log. onViewCreated sets up the adapter, the chip and clear listeners,
 * then starts the first collection. Each chip click stores a new filter and calls observeLogs
 * again, which cancels the running collection and collects the matching flow into the adapter. The
 * binding exists only between onCreateView and onDestroyView, and every coroutine runs in the view
 * lifecycle scope, so collection ends together with the view.
 */
package com.pelnolia.app.ui.log

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelnolia.app.R
import com.pelnolia.app.data.model.ConnectionLog
import com.pelnolia.app.data.repository.ConnectionRepository
import com.pelnolia.app.databinding.FragmentLogBinding
import com.pelnolia.app.databinding.ItemLogBinding
import com.pelnolia.app.ui.MainActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class LogFragment : Fragment() {

    private var _binding: FragmentLogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-time code may use
     * it.
     */
    private val binding get() = _binding!!

    private lateinit var repository: ConnectionRepository
    private lateinit var adapter: LogAdapter
    /**
     * Holds either "ALL" or a protocol string; any other value is passed unchanged to
     * getLogByProtocol.
     */
    private var currentFilter = "ALL"
    private var logJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast fails with ClassCastException unless the host activity is MainActivity.
        repository = (requireActivity() as MainActivity).repository

        adapter = LogAdapter()
        binding.recyclerLog.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerLog.adapter = adapter
        // With no item animator, each submitted list replaces rows without change animations.
        binding.recyclerLog.itemAnimator = null

        setupFilters()
        setupClear()
        observeLogs()
    }

    private fun setupFilters() {
        binding.chipLogAll.setOnClickListener {
            currentFilter = "ALL"
            observeLogs()
        }
        binding.chipLogTcp.setOnClickListener {
            currentFilter = "TCP"
            observeLogs()
        }
        binding.chipLogUdp.setOnClickListener {
            currentFilter = "UDP"
            observeLogs()
        }
    }

    private fun setupClear() {
        binding.btnClearLog.setOnClickListener {
            // The list is not updated here; it changes only through whatever the observed flow
            // emits next.
            viewLifecycleOwner.lifecycleScope.launch {
                repository.clearLog()
            }
        }
    }

    private fun observeLogs() {
        // The previous filter's collection stops, or its next list would replace this one's.
        logJob?.cancel()
        logJob = viewLifecycleOwner.lifecycleScope.launch {
            // For example, after the TCP chip is tapped, currentFilter is "TCP" and
            // getLogByProtocol("TCP") is collected; "ALL" selects the unfiltered flow instead.
            val flow = if (currentFilter == "ALL") {
                repository.getLogAll()
            } else {
                repository.getLogByProtocol(currentFilter)
            }

            // Each emission switches between the empty message and the list, and any non-empty
            // list scrolls back to position 0, so the scroll position resets on every update.
            flow.collectLatest { logs ->
                adapter.submitList(logs)
                binding.tvLogEmpty.visibility = if (logs.isEmpty()) View.VISIBLE else View.GONE
                binding.recyclerLog.visibility = if (logs.isEmpty()) View.GONE else View.VISIBLE

                if (logs.isNotEmpty()) {
                    binding.recyclerLog.scrollToPosition(0)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree; the view-scope coroutines are cancelled
        // with the view lifecycle, so the collector stops touching the binding.
        _binding = null
    }

    class LogAdapter : ListAdapter<ConnectionLog, LogAdapter.ViewHolder>(LogDiffCallback()) {

        /**
         * One formatter serves every row and shows 24-hour time with seconds and no date;
         * Date(long) reads log.timestamp as epoch milliseconds.
         */
        private val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemLogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(getItem(position), dateFormat)
        }

        class ViewHolder(private val binding: ItemLogBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(log: ConnectionLog, dateFormat: SimpleDateFormat) {
                val ctx = binding.root.context

                binding.tvLogTimestamp.text = dateFormat.format(Date(log.timestamp))
                binding.tvLogProtocol.text = log.protocol
                binding.tvLogProtocol.setTextColor(
                    when {
                        // Uses a prefix match, so a protocol such as "TCP6" is coloured blue like
                        // "TCP"; anything matching neither prefix gets the plain text colour.
                        log.protocol.startsWith("TCP") -> ContextCompat.getColor(ctx, R.color.blue)
                        log.protocol.startsWith("UDP") -> ContextCompat.getColor(ctx, R.color.green)
                        else -> ContextCompat.getColor(ctx, R.color.text)
                    }
                )
                binding.tvLogAddress.text = "${log.remoteIp}:${log.remotePort}"
                binding.tvLogState.text = log.state

                // States are matched exactly, so an unlisted or differently cased state falls back
                // to subtext0.
                binding.tvLogState.setTextColor(
                    when (log.state) {
                        "ESTABLISHED" -> ContextCompat.getColor(ctx, R.color.green)
                        "LISTEN" -> ContextCompat.getColor(ctx, R.color.blue)
                        "TIME_WAIT" -> ContextCompat.getColor(ctx, R.color.yellow)
                        "CLOSE_WAIT" -> ContextCompat.getColor(ctx, R.color.peach)
                        else -> ContextCompat.getColor(ctx, R.color.subtext0)
                    }
                )
            }
        }

        class LogDiffCallback : DiffUtil.ItemCallback<ConnectionLog>() {
            /**
             * Rows are matched by id, and a matched row is rebound only when ConnectionLog's
             * equals reports a change.
             */
            override fun areItemsTheSame(oldItem: ConnectionLog, newItem: ConnectionLog) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ConnectionLog, newItem: ConnectionLog) =
                oldItem == newItem
        }
    }
}
