/*
 * Shows one snapshot of network details from NetworkInfoProvider and rebuilds every text field
 * each time it refreshes. A refresh runs when the view is created, on every onResume and when the
 * refresh button is pressed, so the first display reads the provider twice. The binding exists
 * only between onCreateView and onDestroyView, and refreshInfo relies on it, so a refresh must not
 * run outside that window.
 */
package com.pelnolia.app.ui.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelnolia.app.databinding.FragmentInfoBinding
import com.pelnolia.app.network.NetworkInfoProvider
import com.pelnolia.app.network.TrafficMonitor

class InfoFragment : Fragment() {

    private var _binding: FragmentInfoBinding? = null
    /**
     * Throws a NullPointerException if accessed before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var networkInfoProvider: NetworkInfoProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before the first refresh; onResume runs after onViewCreated, so the provider is
        // ready by then.
        networkInfoProvider = NetworkInfoProvider(requireContext())

        binding.btnRefresh.setOnClickListener {
            refreshInfo()
        }

        refreshInfo()
    }

    /**
     * Showing this tab through a hide/show transaction does not resume the fragment, so this
     * refresh runs when the activity resumes, not when the tab is switched to.
     */
    override fun onResume() {
        super.onResume()
        refreshInfo()
    }

    private fun refreshInfo() {
        val info = networkInfoProvider.getNetworkInfo()

        // Connection status
        binding.tvNetworkType.text = info.networkType
        binding.tvIsConnected.text = if (info.isConnected) "Connected" else "Disconnected"
        binding.tvIsMetered.text = if (info.isMetered) "Metered connection" else "Unmetered connection"

        // Show/hide WiFi card based on network type
        if (info.networkType == "WiFi") {
            binding.cardWifi.visibility = View.VISIBLE
            binding.tvSsid.text = "SSID: ${info.ssid}"
            binding.tvBssid.text = "BSSID: ${info.bssid}"
            binding.tvSignalStrength.text = "Signal: ${info.signalStrength} dBm"
            binding.tvLinkSpeed.text = "Link Speed: ${info.linkSpeed} Mbps"
            binding.tvFrequency.text = "Frequency: ${info.frequency} MHz"
        } else {
            binding.cardWifi.visibility = View.GONE
        }

        // IP Details
        binding.tvIpv4.text = "IPv4: ${info.ipv4}"
        binding.tvIpv6.text = "IPv6: ${info.ipv6}"
        binding.tvSubnet.text = "Subnet: ${info.subnetMask}"
        binding.tvGateway.text = "Gateway: ${info.gateway}"
        binding.tvDns.text = "DNS: ${info.dns}"

        // Bandwidth in Kbps, plus the equivalent byte rate formatted for display
        val downBytesPerSec = (info.downstreamBandwidth * 1000L) / 8L
        val upBytesPerSec = (info.upstreamBandwidth * 1000L) / 8L
        val downFriendly = TrafficMonitor.formatBytes(downBytesPerSec)
        val upFriendly = TrafficMonitor.formatBytes(upBytesPerSec)
        // Downstream and upstream go into one view, on two lines separated by a newline.
        binding.tvBandwidth.text = buildString {
            append("Downstream: ${info.downstreamBandwidth} Kbps (~${downFriendly}/s)")
            append("\nUpstream: ${info.upstreamBandwidth} Kbps (~${upFriendly}/s)")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
