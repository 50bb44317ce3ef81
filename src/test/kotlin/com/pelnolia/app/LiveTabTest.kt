package com.pelnolia.app

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnolia.app.data.model.Connection
import com.pelnolia.app.ui.MainActivity
import com.pelnolia.app.ui.live.ConnectionAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveTabTest {

    private val sockets = LoopbackSockets()

    @After
    fun closeSockets() = sockets.close()

    private val MainActivity.recycler get() = findViewById<RecyclerView>(R.id.recyclerConnections)
    private val MainActivity.shown get() = (recycler.adapter as ConnectionAdapter).currentList

    private fun MainActivity.waitForPort(port: Int) =
        waitUntil("port $port in the list") { shown.any { it.localPort == port } }

    private fun MainActivity.click(id: Int) {
        findViewById<TextView>(id).performClick()
        idleMain()
    }

    private fun List<Connection>.withoutUid() = map { it.copy(uid = 0) }

    @Test
    fun listsTheLoopbackSocketsWithProtocolAddressesPortsAndState() {
        val v4 = sockets.listen("127.0.0.1")
        val v6 = sockets.listen("::1")
        val client = sockets.connect(v4)
        val activity = launchApp()
        activity.waitForPort(client.port)

        val rows = activity.shown.withoutUid()
        val connection = Connection("TCP", "127.0.0.1", client.port, "127.0.0.1", v4.port, "ESTABLISHED", 0)
        assertTrue(Connection("TCP", "127.0.0.1", v4.port, "0.0.0.0", 0, "LISTEN", 0) in rows)
        assertTrue(Connection("TCP6", "::1", v6.port, "::", 0, "LISTEN", 0) in rows)
        assertTrue(connection in rows)
        assertEquals("${rows.size} connections", activity.findViewById<TextView>(R.id.tvConnectionCount).text)

        val adapter = activity.recycler.adapter as ConnectionAdapter
        val holder = adapter.createViewHolder(activity.recycler, 0)
        adapter.bindViewHolder(holder, rows.indexOf(connection))
        val text = { id: Int -> holder.itemView.findViewById<TextView>(id).text.toString() }
        assertEquals("TCP", text(R.id.tvProtocol))
        assertEquals("127.0.0.1:${v4.port}", text(R.id.tvRemoteAddress))
        assertEquals("Local port: ${client.port}", text(R.id.tvLocalPort))
        assertEquals("ESTABLISHED", text(R.id.tvState))
    }

    @Test
    fun pollsEveryTwoSecondsUntilStoppedAndAgainOnceStarted() {
        val activity = launchApp()
        waitUntil("the first poll") { activity.shown.isNotEmpty() }
        val toggle = activity.findViewById<TextView>(R.id.btnToggleMonitor)
        assertEquals("Stop monitoring", toggle.text)

        val first = sockets.listen("127.0.0.1")
        advance(2)
        activity.waitForPort(first.port)

        activity.click(R.id.btnToggleMonitor)
        assertEquals("Start monitoring", toggle.text)
        val second = sockets.listen("127.0.0.1")
        advance(2)
        Thread.sleep(300)
        advance(2)
        assertFalse(activity.shown.any { it.localPort == second.port })

        activity.click(R.id.btnToggleMonitor)
        assertEquals("Stop monitoring", toggle.text)
        activity.waitForPort(second.port)
    }

    @Test
    fun chipsFilterTheLastPolledList() {
        val server = sockets.listen("127.0.0.1")
        val client = sockets.connect(server)
        val udp = sockets.udp()
        val activity = launchApp()
        activity.waitForPort(udp.port)
        val all = activity.shown

        fun showsAfter(chip: Int, expected: List<Connection>) {
            activity.click(chip)
            waitUntil("the filtered list") { activity.shown == expected }
        }
        showsAfter(R.id.chipTcp, all.filter { it.protocol == "TCP" || it.protocol == "TCP6" })
        assertTrue(activity.shown.any { it.localPort == client.port })
        showsAfter(R.id.chipUdp, all.filter { it.protocol == "UDP" || it.protocol == "UDP6" })
        assertTrue(activity.shown.any { it.localPort == udp.port })
        showsAfter(R.id.chipEstablished, all.filter { it.state == "ESTABLISHED" })
        assertTrue(activity.shown.any { it.localPort == client.port })
        showsAfter(R.id.chipListening, all.filter { it.state == "LISTEN" })
        assertTrue(activity.shown.any { it.localPort == server.port })
        showsAfter(R.id.chipAll, all)
    }
}
