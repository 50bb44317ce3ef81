package com.pelnolia.app

import android.os.Looper
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelnolia.app.ui.MainActivity
import java.io.Closeable
import java.net.Inet6Address
import java.net.InetSocketAddress
import java.net.StandardProtocolFamily
import java.nio.channels.DatagramChannel
import java.nio.channels.NetworkChannel
import java.nio.channels.ServerSocketChannel
import java.nio.channels.SocketChannel
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the app as the launcher does: the activity that the manifest's launcher entry names. */
fun launchApp(): MainActivity = launchAppController().get()

fun launchAppController(): ActivityController<MainActivity> {
    val context = RuntimeEnvironment.getApplication()
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(intent.component!!.className) as Class<MainActivity>
    return Robolectric.buildActivity(activityClass, intent).setup()
}

fun MainActivity.selectTab(itemId: Int) {
    findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = itemId
    idleMain()
}

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** Moves the main looper's clock on, running what falls due, as the Live tab's 2 s wait needs. */
fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Runs the main looper until the condition holds; work on the IO threads goes on meanwhile. */
fun waitUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        idleMain()
        if (condition()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what")
}

fun View.isShown(): Boolean = visibility == View.VISIBLE

/** Sockets on this machine's loopback, which its /proc/net lists; closed together after a test. */
class LoopbackSockets : Closeable {
    private val opened = mutableListOf<Closeable>()

    fun listen(host: String): ServerSocketChannel {
        val family = if (':' in host) StandardProtocolFamily.INET6 else StandardProtocolFamily.INET
        return ServerSocketChannel.open(family).bind(InetSocketAddress(host, 0)).also { opened += it }
    }

    /** A connection to the listener; the accepted end stays open beside it. */
    fun connect(server: ServerSocketChannel): SocketChannel {
        val v6 = (server.localAddress as InetSocketAddress).address is Inet6Address
        val client = SocketChannel.open(if (v6) StandardProtocolFamily.INET6 else StandardProtocolFamily.INET)
        opened += client
        client.connect(server.localAddress)
        opened += server.accept()
        return client
    }

    /** A UDP socket on 127.0.0.1, connected to the given port when there is one. */
    fun udp(port: Int = 0, peer: Int? = null): DatagramChannel {
        val channel = DatagramChannel.open(StandardProtocolFamily.INET).bind(InetSocketAddress("127.0.0.1", port))
        peer?.let { channel.connect(InetSocketAddress("127.0.0.1", it)) }
        return channel.also { opened += it }
    }

    override fun close() = opened.reversed().forEach { it.close() }
}

val NetworkChannel.port get() = (localAddress as InetSocketAddress).port
