package com.pelnolia.app

import android.net.ConnectivityManager
import android.net.IpPrefix
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.net.RouteInfo
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import com.pelnolia.app.ui.MainActivity
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class InfoTabTest {

    private val context = RuntimeEnvironment.getApplication()
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)

    @Before
    fun joinWifi() {
        val wifi = ShadowWifiInfo.newInstance()
        shadowOf(wifi).setSSID("TestNet")
        shadowOf(wifi).setBSSID("02:00:00:00:00:01")
        shadowOf(wifi).setRssi(-55)
        shadowOf(wifi).setLinkSpeed(433)
        shadowOf(wifi).setFrequency(5180)
        shadowOf(context.getSystemService(WifiManager::class.java)).setConnectionInfo(wifi)
        useNetwork(NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        val link = LinkProperties()
        link.addLinkAddress(LinkAddress(InetAddress.getByName("192.0.2.23"), 20))
        link.addLinkAddress(LinkAddress(InetAddress.getByName("2001:db8::23"), 64))
        link.addRoute(RouteInfo(IpPrefix("0.0.0.0/0"), InetAddress.getByName("192.0.2.1"), null, RouteInfo.RTN_UNICAST))
        link.setDnsServers(listOf(InetAddress.getByName("192.0.2.53"), InetAddress.getByName("2001:db8::53")))
        shadowOf(connectivity).setLinkProperties(connectivity.activeNetwork, link)
    }

    private fun useNetwork(transport: Int, vararg capabilities: Int) {
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(transport)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        capabilities.forEach { shadowOf(caps).addCapability(it) }
        shadowOf(caps).setLinkDownstreamBandwidthKbps(50_000)
        shadowOf(caps).setLinkUpstreamBandwidthKbps(10_000)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
    }

    private fun openInfo() = launchApp().apply { selectTab(R.id.nav_info) }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun onWifiShowsTheCardAddressesGatewayDnsAndBandwidth() {
        val activity = openInfo()
        assertEquals("WiFi", activity.text(R.id.tvNetworkType))
        assertEquals("Connected", activity.text(R.id.tvIsConnected))
        assertEquals("Unmetered connection", activity.text(R.id.tvIsMetered))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cardWifi).visibility)
        assertEquals("SSID: TestNet", activity.text(R.id.tvSsid))
        assertEquals("BSSID: 02:00:00:00:00:01", activity.text(R.id.tvBssid))
        assertEquals("Signal: -55 dBm", activity.text(R.id.tvSignalStrength))
        assertEquals("Link Speed: 433 Mbps", activity.text(R.id.tvLinkSpeed))
        assertEquals("Frequency: 5180 MHz", activity.text(R.id.tvFrequency))
        assertEquals("IPv4: 192.0.2.23", activity.text(R.id.tvIpv4))
        // The JVM writes IPv6 addresses out in full, where Android shortens them.
        val v6 = { address: String -> InetAddress.getByName(address).hostAddress }
        assertEquals("IPv6: ${v6("2001:db8::23")}", activity.text(R.id.tvIpv6))
        assertEquals("Subnet: 255.255.240.0", activity.text(R.id.tvSubnet))
        assertEquals("Gateway: 192.0.2.1", activity.text(R.id.tvGateway))
        assertEquals("DNS: 192.0.2.53, ${v6("2001:db8::53")}", activity.text(R.id.tvDns))
        assertEquals("Downstream: 50000 Kbps (~6.0 MB/s)\nUpstream: 10000 Kbps (~1.2 MB/s)", activity.text(R.id.tvBandwidth))
    }

    @Test
    fun refreshShowsAMoveToMobileWithoutTheWifiCard() {
        val activity = openInfo()
        useNetwork(NetworkCapabilities.TRANSPORT_CELLULAR)
        activity.findViewById<View>(R.id.btnRefresh).performClick()
        assertEquals("Mobile", activity.text(R.id.tvNetworkType))
        assertEquals("Metered connection", activity.text(R.id.tvIsMetered))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cardWifi).visibility)
    }

    @Test
    fun withNoActiveNetworkSaysDisconnected() {
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = openInfo()
        assertEquals("Disconnected", activity.text(R.id.tvIsConnected))
        assertEquals("Unknown", activity.text(R.id.tvNetworkType))
        assertEquals("IPv4: N/A", activity.text(R.id.tvIpv4))
    }
}
