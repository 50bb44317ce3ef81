package com.pelnolia.app.ui.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.pelnolia.app.R
import com.pelnolia.app.data.model.Connection
import com.pelnolia.app.data.repository.ConnectionRepository
import com.pelnolia.app.databinding.FragmentStatsBinding
import com.pelnolia.app.network.TrafficMonitor
import com.pelnolia.app.ui.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Shows the traffic counters and a breakdown of the connections, refreshed with every list that
 * the Live tab's polling publishes and every 2 seconds.
 */
class StatsFragment : Fragment() {

    private var _binding: FragmentStatsBinding? = null
    private val binding get() = _binding!!
    private lateinit var repository: ConnectionRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        repository = (requireActivity() as MainActivity).repository
        viewLifecycleOwner.lifecycleScope.launch {
            repository.connections.collect { updateStats(it) }
        }
        // The list only emits when it changes, but the traffic counters move anyway, so the
        // figures are also refreshed every 2 seconds, as the Live tab polls.
        viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                delay(2000)
                updateStats(repository.connections.value)
            }
        }
    }

    private fun updateStats(connections: List<Connection>) {
        val monitor = repository.trafficMonitor
        val stats = monitor.getStats(connections.size)
        binding.tvTotalReceived.text = label(R.string.total_received, stats.totalRx)
        binding.tvTotalSent.text = label(R.string.total_sent, stats.totalTx)
        binding.tvSessionReceived.text = label(R.string.session_received, monitor.getSessionDeltaRx())
        binding.tvSessionSent.text = label(R.string.session_sent, monitor.getSessionDeltaTx())

        val mobile = monitor.getSessionMobileDelta()
        val wifi = monitor.getSessionWifiDelta()
        binding.tvMobileData.text = label(R.string.mobile_data, mobile)
        binding.tvWifiData.text = label(R.string.wifi_data, wifi)
        binding.usageBar.setUsage(wifi, mobile)

        // As in the Live tab's filters, TCP counts TCP6 and UDP counts UDP6.
        val tcp = connections.count { it.protocol == "TCP" || it.protocol == "TCP6" }
        val udp = connections.count { it.protocol == "UDP" || it.protocol == "UDP6" }
        binding.tvTcpCount.text = "${getString(R.string.filter_tcp)}: $tcp"
        binding.tvUdpCount.text = "${getString(R.string.filter_udp)}: $udp"
        binding.tvTotalCount.text = "${getString(R.string.connection_breakdown)}: ${stats.connectionCount}"

        val destinations = connections
            .filter { it.remoteIp != "0.0.0.0" && it.remoteIp != "::" }
            .groupingBy { it.remoteIp }
            .eachCount()
            .entries
            .sortedByDescending { it.value }
            .take(TOP_DESTINATIONS)
        binding.layoutTopDestinations.removeAllViews()
        addRow(getString(R.string.top_destinations))
        destinations.forEach { addRow("${it.key}  (${it.value})") }
    }

    private fun label(@StringRes name: Int, bytes: Long) = "${getString(name)}: ${TrafficMonitor.formatBytes(bytes)}"

    private fun addRow(text: String) {
        binding.layoutTopDestinations.addView(TextView(requireContext()).apply { this.text = text })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private companion object {
        const val TOP_DESTINATIONS = 5
    }
}
