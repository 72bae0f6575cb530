/*
 * Declares initFragment and a static helper that calls it with Kotlin-style default arguments.
 */
package com.braravia.library.base.delegate;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public interface FragmentInitializer {

    void initFragment(@NonNull Fragment fragment, Bundle bundle);

    /**
     * Default implementation of {@link FragmentInitializer}
     */
    final class Defaults {

        public static void initFragment(
                FragmentInitializer fInitializer,
                Fragment fragment, Bundle bundle, int params, Object o) {
            // A non-null last argument marks a super call, which is rejected with an exception;
            // otherwise bit 2 of params replaces the bundle with null, so params 2 always passes
            // null.
            if (o == null) {
                if ((params & 2) != 0) {
                    bundle = (Bundle) null;
                }

                fInitializer.initFragment(fragment, bundle);
            } else {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initFragment");
            }
        }
    }
}
