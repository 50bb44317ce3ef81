/*
 * Holds a snapshot of the device's network state with placeholder defaults ("Unknown", "N/A",
 * false or 0), so a default-built instance stands for no data read.
 */
package com.pelnolia.app.network

data class DeviceNetworkInfo(
    val networkType: String = "Unknown",
    val isConnected: Boolean = false,
    val isMetered: Boolean = false,
    val ssid: String = "N/A",
    val bssid: String = "N/A",
    val signalStrength: Int = 0,
    val linkSpeed: Int = 0,
    val frequency: Int = 0,
    val ipv4: String = "N/A",
    val ipv6: String = "N/A",
    val subnetMask: String = "N/A",
    val gateway: String = "N/A",
    val dns: String = "N/A",
    val downstreamBandwidth: Int = 0,
    val upstreamBandwidth: Int = 0
)
