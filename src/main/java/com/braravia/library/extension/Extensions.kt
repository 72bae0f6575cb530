/*
 * Kotlin extension and top-level forms, each handing its arguments straight to the same-named
 * static Java helper, so Kotlin callers can write them as member calls.
 */
@file:JvmName("ExtensionsKt")

package com.braravia.library.extension

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable

// Kotlin call forms of the Java helpers in this package.

fun String?.orEmpty(): String = NullSafetyKt.orEmpty(this)

fun Int?.orZero(): Int = NullSafetyKt.orZero(this)

fun runDelayed(action: () -> Unit, delay: Long) = ThrottleKt.runDelayed(action, delay)

fun hideKeyboard(activity: Activity?) = KeyboardKt.hideKeyboard(activity)

/**
 * The receiver Bundle goes in as the helper's first argument.
 */
fun <T : Parcelable> Bundle.putParcelableList(key: String, list: List<T>?) = ParcelExtKt.putParcelableList(this, key, list)
