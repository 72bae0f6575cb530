package com.braravia.library.extension;

import android.app.Activity;

import com.braravia.library.base.utils.validation.CheckGroup;
import com.braravia.library.base.utils.validation.CheckGroup.Check;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionExtKt {
    /**
     * Any NullPointerException thrown inside this chain is replaced by this message, and the
     * original stack trace is lost.
     */
    public static final void requestPermissions(Activity activity, PermissionCallback permissionCallback, String... permissions) {
        try {
            com.karumi.dexter.b.b(activity).a(Arrays.copyOf(permissions, permissions.length)).a(new com.karumi.dexter.o.g.b() {
                @Override
                public void a(com.karumi.dexter.i_2 report) {
                    // With no callback, the report is ignored.
                    if (permissionCallback != null) {
                        ArrayList list = new ArrayList();
                        // Permanently denied permissions come first in the list, followed by
                        // ordinarily denied ones.
                        list.addAll(PermissionExtKt.toPermanentlyDeniedPermissions(report.c()));
                        list.addAll(PermissionExtKt.toDeniedPermissions(report.b()));
                        CheckGroup checkGroup = new CheckGroup(list);
                        permissionCallback.onPermissionResult(checkGroup);
                    }
                }

                @Override
                public void a(List<com.karumi.dexter.o.e> list, com.karumi.dexter.k_2 token) {
                    // Continue the request without showing a rationale
                    token.a();
                }
            }).a();
        } catch (NullPointerException unused) {
            throw new NullPointerException("Application class should be extend from Application class before use Permission class.");
        }
    }

    /**
     * A null or empty list gives an empty list. Each denied permission name becomes a Check whose
     * flag is false.
     */
    private static final List<Check> createPermissionItems(List<com.karumi.dexter.o.c> list) {
        List<Check> arrayList = new ArrayList();
        if (list != null) {
            if (!list.isEmpty()) {
                ArrayList arrayList2 = new ArrayList(n.o.h.a((Iterable) list, 10));
                for (com.karumi.dexter.o.c response : list) {
                    arrayList2.add(response.a());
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
     * Same as createPermissionItems, but every Check is flagged true to mark permanent denial.
     */
    private static final List<Check> createPermanentPermissionItems(List<com.karumi.dexter.o.d> list) {
        List<Check> arrayList = new ArrayList();
        if (list != null) {
            if (!list.isEmpty()) {
                ArrayList arrayList2 = new ArrayList(n.o.h.a((Iterable) list, 10));
                for (com.karumi.dexter.o.d response : list) {
                    arrayList2.add(response.a());
                }
                for (String permissionName : (List<String>) arrayList2) {
                    arrayList.add(new Check(permissionName, true));
                }
                return arrayList;
            }
        }
        return arrayList;
    }

    public static final List toDeniedPermissions(List list) {
        return createPermissionItems(list);
    }

    public static final List toPermanentlyDeniedPermissions(List list) {
        return createPermanentPermissionItems(list);
    }
}
