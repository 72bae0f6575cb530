@file:JvmName("NetworkExtensionsKt")

package com.braravia.library.extension

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * Returns the currently active network info, or null if there is none
 */

private val Context.activeNetworkInfo: NetworkInfo?
    get() {
        // Null when there is no default network.
        return (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
    }

/**
 * Returns true if the device is connected to a network
 */
val Context.isConnected: Boolean
    get() {
        val info = activeNetworkInfo
        return (info != null && info.isConnected)
    }

/**
 * Returns true if the active network is an available mobile network
 */
val Context.isMobileAvailable: Boolean
    get() {
        val info = activeNetworkInfo
        // False when another network type such as Wi-Fi is active, even if mobile data exists.
        return info != null && info.isAvailable && info.type == ConnectivityManager.TYPE_MOBILE
    }
