package com.braravia.library.base.delegate;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Ways of opening an activity. In openActivity, -1 for requestCode or flags means "not set".
 */
public interface ActivityOpener {

    /**
     * Open another activity and finish the current activity after (can not see the current activity
     * by pressing back button)
     */
    void openActivityWithFinish(@NonNull Class<?> cls, @Nullable Bundle options);

    /**
     * Open another activity with FLAG_ACTIVITY_CLEAR_TOP (activities above it in the stack will be released)
     */
    void openActivityWithAllFinish(@NonNull Class<?> cls, @Nullable Bundle options);

    /**
     * Open another activity and wait activity result.<br>
     * If requestCode = -1 or flags = -1 then the param will be ignored.
     */
    void openActivity(@NonNull Class<?> cls, int requestCode, @Nullable Bundle options, int flags);


    /**
     * Default implementation of {@link ActivityOpener}
     */
    final class Defaults {

        /**
         * Default-argument helpers. A set mask bit replaces that argument with its default: bit 2
         * makes options null. A non-null handler is not supported and throws.
         */
        public static void openActivityWithFinish(ActivityOpener activityOpener, Class<?> cls, Bundle options, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    options = (Bundle) null;
                }

                activityOpener.openActivityWithFinish(cls, options);
            } else {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openActivityWithFinish");
            }
        }

        public static void openActivityWithAllFinish(ActivityOpener activityOpener, Class cls, Bundle options, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    options = (Bundle) null;
                }

                activityOpener.openActivityWithAllFinish(cls, options);
            } else {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openActivityWithAllFinish");
            }
        }

        /**
         * Mask bits: 2 sets requestCode to -1, 4 sets options to null, 8 sets flags to -1, then
         * the call is delegated.
         */
        public static void openActivity(
                ActivityOpener activityOpener, Class cls, int requestCode,
                Bundle options, int flags, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    requestCode = -1;
                }

                if ((mask & 4) != 0) {
                    options = (Bundle) null;
                }

                if ((mask & 8) != 0) {
                    flags = -1;
                }

                activityOpener.openActivity(cls, requestCode, options, flags);
            } else {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openActivity");
            }
        }
    }
}
