@file:JvmName("ActivityOpenerExtensions")

package com.braravia.library.base.delegate

import android.os.Bundle

// Kotlin call form of ActivityOpener.openActivity with its defaults: -1 means "not set".
fun ActivityOpener.openActivity(cls: Class<*>, requestCode: Int = -1, bundle: Bundle? = null, flags: Int = -1) =
    openActivity(cls, requestCode, bundle, flags)
