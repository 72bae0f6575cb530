/*
 * Receives the pass/fail results of a permission request as one CheckGroup.
 */
package com.braravia.library.extension;

import com.braravia.library.base.utils.validation.CheckGroup;

public interface PermissionCallback {
    void onPermissionResult(CheckGroup checkGroup);
}
