/*
 * Extension forms on a nullable View: each passes its receiver, which may be null, to the
 * same-named static helper of ViewExtensionsKt.
 */
@file:JvmName("ViewExtensions")

package com.braravia.library.extension.view

import android.view.View

// Kotlin call forms of ViewExtensionsKt.

fun View?.setGone() = ViewExtensionsKt.setGone(this)

fun View?.setVisible() = ViewExtensionsKt.setVisible(this)

fun View?.setVisibleIf(visible: Boolean?) = ViewExtensionsKt.setVisibleIf(this, visible)
