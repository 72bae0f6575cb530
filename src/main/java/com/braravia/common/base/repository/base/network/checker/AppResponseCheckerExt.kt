/*
 * Both functions pass the throwable, null included, to
 * AppResponseCheckerKt.isNoDataMessageException and return its string.
 */
@file:JvmName("AppResponseCheckerExt")

package com.braravia.common.base.repository.base.network.checker

/**
 * Kotlin forms of AppResponseCheckerKt.isNoDataMessageException: the no-data message, or "".
 */
fun Throwable?.isNoDataMessageException(): String = AppResponseCheckerKt.isNoDataMessageException(this)

/**
 * Without this name, the function would clash with the extension above, which compiles to the same
 * static JVM signature.
 */
@JvmName("isNoDataMessageExceptionOf")
fun isNoDataMessageException(throwable: Throwable?): String = AppResponseCheckerKt.isNoDataMessageException(throwable)
