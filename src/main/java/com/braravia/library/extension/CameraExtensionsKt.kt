@file:JvmName("CameraExtensionsKt")

package com.braravia.library.extension

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.LOLLIPOP

/**
 * Check if the device has a front camera.
 *
 * Usage:
 * context.hasFrontCamera()  // True if front camera exists
 */
fun Context.hasFrontCamera(): Boolean {
    return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
}

/**
 * Returns true if the device has a camera
 *
 * Usage:
 * context.hasCamera()
 */
@Suppress("DEPRECATION")
fun Context.hasCamera(): Boolean {
    var hasCamera: Boolean

    // Before Lollipop there is no camera2, so the deprecated Camera count is used.
    if (SDK_INT >= LOLLIPOP) {
        val cameraManager: CameraManager = this.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        // An access error is reported as no camera rather than thrown.
        hasCamera = try {
            cameraManager.cameraIdList.isNotEmpty()
        } catch (e: CameraAccessException) {
            e.printStackTrace()
            false
        }
    } else {
        hasCamera = (Camera.getNumberOfCameras() > 0)
    }

    // True only if the system declares a camera feature and a camera is also found.
    hasCamera = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) && hasCamera

    return hasCamera
}

/**
 * Returns true if the device has a camera flash
 *
 * Usage:
 * context.hasFlash()
 */
@Suppress("DEPRECATION")
fun Context.hasFlash(): Boolean {
    return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
}
