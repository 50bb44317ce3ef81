/*
 * Robolectric tests of the connection log, from the polled repository to the Log tab's list and
 * its chips. They check that a connection is stored once while it stays open and stored again
 * after it goes away and comes back, and that sockets with no remote peer are never stored. They
 * also check that two first calls to AppDatabase.getInstance from different threads get the same
 * database. Real loopback sockets come from a shared LoopbackSockets that is closed after each
 * test. Reads of the database keep only rows stamped at or after the test's start time.
 */
package com.pelnolia.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnolia.app.data.database.AppDatabase
import com.pelnolia.app.data.model.ConnectionLog
import com.pelnolia.app.data.repository.ConnectionRepository
import com.pelnolia.app.ui.MainActivity
import com.pelnolia.app.ui.log.LogFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LogTabTest {

    private val sockets = LoopbackSockets()

    @After
    fun closeSockets() = sockets.close()

    /**
     * JUnit builds a new instance for each test method, so each test gets its own start time,
     * which stored() and the ours filter compare against.
     */
    private val start = System.currentTimeMillis()

    /** The log as stored since this test began; pelnolia.db outlives a test. */
    private fun stored(): List<ConnectionLog> = runBlocking {
        // first() takes the flow's current emission and ends collection, so this is a one-off
        // snapshot that blocks the test thread.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).connectionLogDao().getAll().first()
    }.filter { it.timestamp >= start }

    private val MainActivity.recycler get() = findViewById<RecyclerView>(R.id.recyclerLog)
    /**
     * The adapter's currentList, which is what the tab displays after filtering, as opposed to
     * what stored() reads from the database.
     */
    private val MainActivity.shown get() = (recycler.adapter as LogFragment.LogAdapter).currentList

    /**
     * idleMain after the click runs any main-thread work the click posted before the caller
     * asserts.
     */
    private fun MainActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        idleMain()
    }

    @Test
    fun logsNewConnectionsOnceNewestFirstFiltersAndClears() {
        // One IPv4 and one IPv6 loopback pair, so the log should hold both a TCP and a TCP6 entry.
        val v4 = sockets.listen("127.0.0.1")
        sockets.connect(v4)
        val v6 = sockets.listen("::1")
        sockets.connect(v6)
        val activity = launchApp()
        activity.selectTab(R.id.nav_log)
        // Only the client side of each pair has the listener's port as its remote port, so this
        // matches exactly one entry per pair and the expected count is 2.
        val ours = { log: ConnectionLog -> log.timestamp >= start && log.remotePort in listOf(v4.port, v6.port) }
        waitUntil("both connections in the log") { activity.shown.count(ours) == 2 }
        // A new listener is seen by the next poll. Waiting for it proves that another poll ran,
        // and the following count shows that it did not log the two still-open connections again.
        val second = sockets.listen("127.0.0.1")
        advance(2)
        waitUntil("a second poll") { activity.repository.connections.value.any { it.localPort == second.port } }
        assertEquals(2, stored().count(ours))
        assertEquals(activity.shown.sortedByDescending { it.timestamp }, activity.shown)

        val adapter = activity.recycler.adapter as LogFragment.LogAdapter
        // Binds a fresh holder directly to the v4 entry's position, so the check does not depend
        // on which rows are laid out.
        val holder = adapter.createViewHolder(activity.recycler, 0)
        adapter.bindViewHolder(holder, activity.shown.indexOfFirst { it.remotePort == v4.port })
        val text = { id: Int -> holder.itemView.findViewById<TextView>(id).text.toString() }
        assertTrue(text(R.id.tvLogTimestamp).matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        assertEquals("TCP", text(R.id.tvLogProtocol))
        assertEquals("127.0.0.1:${v4.port}", text(R.id.tvLogAddress))
        assertEquals("ESTABLISHED", text(R.id.tvLogState))

        // startsWith("TCP") lets TCP6 entries through, so both pairs stay under the TCP chip.
        activity.click(R.id.chipLogTcp)
        waitUntil("TCP and TCP6 under TCP") {
            activity.shown.count(ours) == 2 && activity.shown.all { it.protocol.startsWith("TCP") }
        }
        activity.click(R.id.chipLogUdp)
        waitUntil("no TCP under UDP") { activity.shown.none { it.protocol.startsWith("TCP") } }
        // A connection logged now must not bring the earlier filter's list back.
        val later = sockets.connect(sockets.listen("127.0.0.1"))
        advance(2)
        waitUntil("the later connection stored") { stored().any { it.remotePort == later.port } }
        Thread.sleep(300)
        idleMain()
        assertTrue(activity.shown.none { it.protocol.startsWith("TCP") })

        // Clearing must leave an empty list, show the empty-state text and hide the RecyclerView.
        activity.click(R.id.btnClearLog)
        waitUntil("an empty log") { activity.shown.isEmpty() }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvLogEmpty).visibility)
        assertEquals(View.GONE, activity.recycler.visibility)
    }

    @Test
    fun aConnectionIsLoggedOnceWhileItStaysAndAgainWhenItComesBack() {
        // Uses the repository directly with no activity, so only the explicit pollConnections
        // calls below can log anything.
        val repository = ConnectionRepository(RuntimeEnvironment.getApplication())
        val peer = sockets.udp()
        val socket = sockets.udp(peer = peer.port)
        val port = socket.port
        // Counts UDP entries whose remote port is the peer's; the socket on the next line names
        // that peer.
        val entries = { stored().count { it.protocol == "UDP" && it.remotePort == peer.port } }
        // Two polls while the socket stays open must still give one entry.
        runBlocking { repository.pollConnections() }
        runBlocking { repository.pollConnections() }
        assertEquals(1, entries())

        // The poll after close sees the socket gone. The socket then reopens on the same local
        // port to the same peer, and the next poll logs it a second time.
        socket.close()
        runBlocking { repository.pollConnections() }
        sockets.udp(port, peer.port)
        runBlocking { repository.pollConnections() }
        assertEquals(2, entries())
    }

    @Test
    fun aSocketWithNoRemotePeerIsNotLogged() {
        val repository = ConnectionRepository(RuntimeEnvironment.getApplication())
        // A TCP listener on each address family and a UDP socket with no peer, so none of these
        // has a remote endpoint.
        val ports = listOf(sockets.listen("127.0.0.1").port, sockets.listen("::1").port, sockets.udp().port)
        runBlocking { repository.pollConnections() }
        // The sockets do appear among the live connections; only storing them in the log is
        // skipped.
        assertTrue(repository.connections.value.map { it.localPort }.containsAll(ports))
        assertTrue(stored().none { it.remoteIp == "0.0.0.0" || it.remoteIp == "::" })
    }

    @Test
    fun firstCallsFromTwoThreadsGetOneDatabase() {
        // Clears the private static INSTANCE through reflection, so both threads start with no
        // database built.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        val built = arrayOfNulls<AppDatabase>(2)
        val threads = List(2) { i -> Thread { built[i] = AppDatabase.getInstance(RuntimeEnvironment.getApplication()) } }
        // Both calls find no instance and wait on the lock, as when they come at the same time.
        synchronized(AppDatabase) {
            threads.forEach { it.start() }
            // Spins until both threads are BLOCKED on AppDatabase's monitor. Leaving the block
            // lets them enter one at a time, and the second must find the instance built by the
            // first.
            while (threads.any { it.state != Thread.State.BLOCKED }) Thread.sleep(5)
        }
        threads.forEach { it.join() }
        assertSame(built[0], built[1])
    }
}
