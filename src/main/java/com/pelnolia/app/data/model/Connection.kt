/*
 * One connection's endpoints, state and uid.
 */
package com.pelnolia.app.data.model

data class Connection(
    val protocol: String,
    val localIp: String,
    val localPort: Int,
    val remoteIp: String,
    val remotePort: Int,
    val state: String,
    val uid: Int
) {
    /**
     * Omits state and uid, so changes to those keep the same key.
     */
    val uniqueKey: String get() = "$protocol:$localIp:$localPort:$remoteIp:$remotePort"
}
