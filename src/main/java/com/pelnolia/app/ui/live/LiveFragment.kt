/*
 * Shows a live, filterable list of network connections by polling the activity's shared repository
 * every two seconds while monitoring is on. onViewCreated sets up the list, the toggle button and
 * the filter chips, then starts the poll loop. Each tick asks the repository to poll, then reads
 * its connections value and renders it through the current filter. Chip clicks re-render the
 * latest repository snapshot without polling.
 */
package com.pelnolia.app.ui.live

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnolia.app.R
import com.pelnolia.app.data.model.Connection
import com.pelnolia.app.data.repository.ConnectionRepository
import com.pelnolia.app.databinding.FragmentLiveBinding
import com.pelnolia.app.ui.MainActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LiveFragment : Fragment() {

    private var _binding: FragmentLiveBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var repository: ConnectionRepository
    private lateinit var adapter: ConnectionAdapter
    private var isMonitoring = false
    private var monitorJob: Job? = null

    private var currentFilter = FilterType.ALL

    private enum class FilterType {
        ALL, TCP, UDP, ESTABLISHED, LISTENING
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the host activity to be MainActivity, otherwise this cast throws.
        repository = (requireActivity() as MainActivity).repository
        adapter = ConnectionAdapter()
        binding.recyclerConnections.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerConnections.adapter = adapter
        binding.recyclerConnections.itemAnimator = null

        setupToggle()
        setupFilters()
        startMonitoring()
    }

    private fun setupToggle() {
        binding.btnToggleMonitor.setOnClickListener {
            if (isMonitoring) stopMonitoring() else startMonitoring()
        }
    }

    private fun setupFilters() {
        binding.chipAll.setOnClickListener { currentFilter = FilterType.ALL; applyFilter() }
        binding.chipTcp.setOnClickListener { currentFilter = FilterType.TCP; applyFilter() }
        binding.chipUdp.setOnClickListener { currentFilter = FilterType.UDP; applyFilter() }
        binding.chipEstablished.setOnClickListener { currentFilter = FilterType.ESTABLISHED; applyFilter() }
        binding.chipListening.setOnClickListener { currentFilter = FilterType.LISTENING; applyFilter() }
    }

    private fun startMonitoring() {
        isMonitoring = true
        binding.btnToggleMonitor.text = getString(R.string.stop_monitoring)
        // The loop runs in the view lifecycle scope, so it stops when the view is destroyed. The
        // toggle starts a loop only when none is running, so at most one loop polls at a time.
        monitorJob = viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                repository.pollConnections()
                // Reads connections.value after pollConnections returns, so each tick renders
                // whatever the repository holds at that moment.
                updateUI(repository.connections.value)
                delay(2000) // Poll every 2 seconds
            }
        }
    }

    private fun stopMonitoring() {
        isMonitoring = false
        binding.btnToggleMonitor.text = getString(R.string.start_monitoring)
        monitorJob?.cancel()
        // Clearing the reference makes the later cancel in onDestroyView do nothing.
        monitorJob = null
    }

    private fun updateUI(connections: List<Connection>) {
        val filtered = applyFilterToList(connections)
        adapter.submitList(filtered)

        // Show count
        binding.tvConnectionCount.text = getString(R.string.connections_count, connections.size)

        // Show empty state
        binding.tvEmpty.visibility = if (filtered.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerConnections.visibility = if (filtered.isEmpty()) View.GONE else View.VISIBLE

        // Show Android 10 notice if needed
        if (filtered.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.tvEmpty.text = getString(R.string.android10_notice)
        } else if (filtered.isEmpty()) {
            binding.tvEmpty.text = getString(R.string.no_connections)
        }
    }

    private fun applyFilter() {
        // Re-renders the repository's current snapshot without polling, so filters still work
        // while monitoring is stopped.
        updateUI(repository.connections.value)
    }

    private fun applyFilterToList(connections: List<Connection>): List<Connection> {
        return when (currentFilter) {
            FilterType.ALL -> connections
            // Protocol labels are matched exactly and case-sensitively; any other label shows up
            // only under ALL.
            FilterType.TCP -> connections.filter { it.protocol == "TCP" || it.protocol == "TCP6" }
            FilterType.UDP -> connections.filter { it.protocol == "UDP" || it.protocol == "UDP6" }
            FilterType.ESTABLISHED -> connections.filter { it.state == "ESTABLISHED" }
            // The state string compared is "LISTEN", not the enum's name LISTENING.
            FilterType.LISTENING -> connections.filter { it.state == "LISTEN" }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the loop before nulling the binding, so no later tick can touch a null binding.
        monitorJob?.cancel()
        _binding = null
    }
}
