package com.pelnolia.app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import java.net.Inet4Address
import java.net.Inet6Address

/**
 * Reads the details of the active network from ConnectivityManager and, on Wi-Fi, WifiManager.
 */
class NetworkInfoProvider(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val wifiManager =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** With no active network, or none that reports its capabilities, every field keeps its default. */
    fun getNetworkInfo(): DeviceNetworkInfo {
        val network = connectivityManager.activeNetwork ?: return DeviceNetworkInfo()
        val caps = connectivityManager.getNetworkCapabilities(network) ?: return DeviceNetworkInfo()
        val link = connectivityManager.getLinkProperties(network)
        val addresses = link?.linkAddresses.orEmpty()
        val ipv4 = addresses.firstOrNull { it.address is Inet4Address }
        val ipv6 = addresses.firstOrNull { it.address is Inet6Address }
        val gateway = link?.routes.orEmpty().firstOrNull { it.isDefaultRoute && it.gateway != null }?.gateway
        val dns = link?.dnsServers.orEmpty()

        val info = DeviceNetworkInfo(
            networkType = networkType(caps),
            isConnected = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
            isMetered = !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED),
            ipv4 = ipv4?.address?.hostAddress ?: "N/A",
            ipv6 = ipv6?.address?.hostAddress ?: "N/A",
            subnetMask = ipv4?.let { subnetMask(it.prefixLength) } ?: "N/A",
            gateway = gateway?.hostAddress ?: "N/A",
            dns = if (dns.isEmpty()) "N/A" else dns.joinToString(", ") { it.hostAddress.orEmpty() },
            downstreamBandwidth = caps.linkDownstreamBandwidthKbps,
            upstreamBandwidth = caps.linkUpstreamBandwidthKbps
        )
        if (!caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return info

        @Suppress("DEPRECATION")
        val wifi = wifiManager.connectionInfo ?: return info
        return info.copy(
            ssid = wifi.ssid.removeSurrounding("\""),
            bssid = wifi.bssid ?: "N/A",
            signalStrength = wifi.rssi,
            linkSpeed = wifi.linkSpeed,
            frequency = wifi.frequency
        )
    }

    private fun networkType(caps: NetworkCapabilities) = when {
        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WiFi"
        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile"
        caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
        caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "VPN"
        caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> "Bluetooth"
        else -> "Unknown"
    }

    /** A prefix length of 24 gives 255.255.255.0. */
    private fun subnetMask(prefixLength: Int): String {
        val mask = if (prefixLength == 0) 0L else (0xFFFFFFFFL shl (32 - prefixLength)) and 0xFFFFFFFFL
        return (3 downTo 0).joinToString(".") { ((mask shr (it * 8)) and 0xFF).toString() }
    }
}
