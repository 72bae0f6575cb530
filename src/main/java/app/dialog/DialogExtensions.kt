/*
 * Each function passes its receiver and its arguments to the matching static DialogHelper method
 * and returns that method's result. The file-level JvmName fixes the class name Java callers see
 * for these functions.
 */
@file:JvmName("DialogExtensionsKt")

package app.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.view.callbacks.ViewRestoreCallback
import app.view.callbacks.ViewStateCallback

// Kotlin call forms of DialogHelper.

fun Fragment.showDialog() = DialogHelper.showDialog(this)

fun Fragment.hideDialog() = DialogHelper.hideDialog(this)

fun Fragment.showErrorDialog(message: String?) = DialogHelper.showErrorDialog(this, message)

/**
 * The null defaults let a Kotlin caller name only the arguments it needs; DialogHelper gets null
 * for each one left out.
 */
fun Fragment.showDialogWithTitle(title: String? = null, message: String? = null, onViewRestored: ViewRestoreCallback? = null, onViewStateChanged: ViewStateCallback? = null) =
    DialogHelper.showDialogWithTitle(this, title, message, onViewRestored, onViewStateChanged)

fun FragmentActivity.showActivityDialog() = DialogHelper.showActivityDialog(this)

fun FragmentActivity.hideActivityDialog() = DialogHelper.hideActivityDialog(this)

fun FragmentActivity.showActivityErrorDialog(message: String?) = DialogHelper.showActivityErrorDialog(this, message)

fun FragmentActivity.dismissActivityDialog() = DialogHelper.dismissActivityDialog(this)

/**
 * Unlike showActivityDialogWithTitleAndDismiss below, this passes null as the view-state callback,
 * so only the restore callback reaches DialogHelper.
 */
fun FragmentActivity.showAlertDialog(title: String?, message: String?, callback: ViewRestoreCallback?) =
    DialogHelper.showActivityDialogWithTitleAndDismiss(this, title, message, callback, null)

fun FragmentActivity.showActivityDialogWithTitleAndDismiss(title: String? = null, message: String? = null, callback: ViewRestoreCallback? = null, viewStateCallback: ViewStateCallback? = null) =
    DialogHelper.showActivityDialogWithTitleAndDismiss(this, title, message, callback, viewStateCallback)
