/*
 * Requests a set of Android runtime permissions through the Dexter library and reports the outcome
 * as a CheckGroup. requestPermissions builds the Dexter request and starts it. When Dexter reports
 * back, the listener turns granted responses into Check entries flagged true and denied responses
 * into entries flagged false. It then hands the combined list to the callback. When Dexter asks
 * for a rationale, the request simply continues without one.
 */
package com.braravia.library.extension;

import android.app.Activity;

import com.braravia.library.base.utils.validation.CheckGroup;
import com.braravia.library.base.utils.validation.CheckGroup.Check;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import kotlin.collections.CollectionsKt;

public final class PermissionExtKt {
    public static final void requestPermissions(Activity activity, PermissionCallback permissionCallback, String... permissions) {
        try {
            // The permission array is copied before being passed to Dexter. check() starts the
            // request, and the listener runs later, once Dexter has results.
            Dexter.withActivity(activity).withPermissions(Arrays.copyOf(permissions, permissions.length)).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    // With a null callback the request still runs, but its results are dropped.
                    if (permissionCallback != null) {
                        ArrayList list = new ArrayList();
                        // Granted permissions (passed checks) come first in the list, followed
                        // by denied ones (failed checks).
                        list.addAll(PermissionExtKt.toPermanentlyDeniedPermissions(report.getGrantedPermissionResponses()));
                        list.addAll(PermissionExtKt.toDeniedPermissions(report.getDeniedPermissionResponses()));
                        // For example, CAMERA granted and RECORD_AUDIO denied gives
                        // Check("android.permission.CAMERA", true) followed by
                        // Check("android.permission.RECORD_AUDIO", false).
                        CheckGroup checkGroup = new CheckGroup(list);
                        permissionCallback.onPermissionResult(checkGroup);
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                    // Continue the request without showing a rationale
                    token.continuePermissionRequest();
                }
            }).check();
        } catch (NullPointerException unused) {
            // Any NullPointerException raised while building or starting the Dexter request is
            // rethrown with this message; the original exception is not attached as its cause.
            throw new NullPointerException("Application class should be extend from Application class before use Permission class.");
        }
    }

    /**
     * Maps each denied response to a Check holding its permission name and false. A null or empty
     * input returns a new empty list rather than null.
     */
    private static final List<Check> createPermissionItems(List<PermissionDeniedResponse> list) {
        List<Check> arrayList = new ArrayList();
        if (list != null) {
            if (!list.isEmpty()) {
                // The first loop collects the names and the second wraps them. The initial
                // capacity is the list size, or 10 for an Iterable that is not a Collection.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) list, 10));
                for (PermissionDeniedResponse response : list) {
                    arrayList2.add(response.getPermissionName());
                }
                for (String permissionName : (List<String>) arrayList2) {
                    arrayList.add(new Check(permissionName, false));
                }
                return arrayList;
            }
        }
        return arrayList;
    }

    /**
     * Same as createPermissionItems, but for granted permissions: every Check is flagged true (passed).
     */
    private static final List<Check> createPermanentPermissionItems(List<PermissionGrantedResponse> list) {
        List<Check> arrayList = new ArrayList();
        if (list != null) {
            if (!list.isEmpty()) {
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) list, 10));
                for (PermissionGrantedResponse response : list) {
                    arrayList2.add(response.getPermissionName());
                }
                for (String permissionName : (List<String>) arrayList2) {
                    arrayList.add(new Check(permissionName, true));
                }
                return arrayList;
            }
        }
        return arrayList;
    }

    /**
     * Public entry for denied responses; each becomes a Check marked false.
     */
    public static final List toDeniedPermissions(List list) {
        return createPermissionItems(list);
    }

    /**
     * Wraps createPermanentPermissionItems, so it takes granted responses and marks each Check
     * true; requestPermissions passes the granted list here.
     */
    public static final List toPermanentlyDeniedPermissions(List list) {
        return createPermanentPermissionItems(list);
    }
}
