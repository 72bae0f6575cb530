/*
 * Holds the options for starting an activity and applies them from either an activity or a
 * fragment. Callers create one with defaults, adjust it through the chained setters, then call a
 * launch method. That method builds the Intent and adds extras, flags and scene-transition
 * options. It then starts the activity with or without a request code, and may finish the caller
 * and override its transition. A value of -1 marks requestCode, flags and the animation ids as
 * unset; each launch resets extras and shared elements but keeps the other options.
 */
package com.braravia.library.base.delegate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActivityLauncher {
    /**
     * When true and clearTop is false, the caller is finished right after the target is started.
     */
    private boolean finishAfter;
    private Bundle extras;
    /**
     * -1 selects startActivity; any other value goes to startActivityForResult.
     */
    private int requestCode;
    private int flags;
    /**
     * Adds FLAG_ACTIVITY_CLEAR_TOP and takes precedence over finishAfter, so the caller is not
     * finished.
     */
    private boolean clearTop;
    private int enterAnim;
    private int exitAnim;
    /**
     * Views paired with transition names for a scene-transition animation; null means no options
     * bundle is passed.
     */
    private Pair<View, String>[] sharedElements;

    static {
        new DefaultMarker(null);
    }

    public final ActivityLauncher setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public final ActivityLauncher setExtras(@Nullable Bundle extras) {
        this.extras = extras;
        return this;
    }

    public final ActivityLauncher setFinishAfter(boolean finishAfter) {
        this.finishAfter = finishAfter;
        return this;
    }

    public final void launchFromActivity(@Nullable Activity activity, @NonNull Class<?> cls) {
        if (activity != null) {
            Intent intent = new Intent(activity, cls);

            if (this.extras != null) {
                intent.putExtras(this.extras);
            }

            // The key_finish extra is added only when a custom animation is set; it is true if the
            // caller is finished or the stack cleared.
            if (this.enterAnim != -1 || this.exitAnim != -1) {
                intent.putExtra("key_finish", this.finishAfter || this.clearTop);
            }

            if (this.flags != -1) {
                intent.addFlags(this.flags);
            }

            if (this.clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            ActivityOptionsCompat options = null;
            if (this.sharedElements != null) {
                options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Arrays.copyOf(sharedElements, sharedElements.length));
            }

            if (this.requestCode == -1) {
                activity.startActivity(intent, options != null ? options.toBundle() : null);
            } else {
                activity.startActivityForResult(intent, requestCode, options != null ? options.toBundle() : null);
            }

            // The caller is finished only when finishAfter is set without clearTop.
            if (this.finishAfter && !this.clearTop) {
                activity.finish();
            }

            // overridePendingTransition runs after startActivity and finish so that it applies to
            // that transition.
            if (this.enterAnim != -1 || this.exitAnim != -1) {
                activity.overridePendingTransition(this.enterAnim, this.exitAnim);
            }

            // These two are cleared after each launch so a reused launcher does not resend them;
            // flags, request code and the other settings persist.
            this.sharedElements = null;
            this.extras = null;
        }

    }

    public final void launchFromFragment(@Nullable Fragment fragment, @NonNull Class<?> cls) {
        if (fragment != null) {
            Intent intent = new Intent(fragment.getContext(), cls);

            if (this.extras != null) {
                intent.putExtras(this.extras);
            }

            if (this.enterAnim != -1 || this.exitAnim != -1) {
                intent.putExtra("key_finish", this.finishAfter || this.clearTop);
            }

            kotlin.Pair<Pair<View, String>[], FragmentActivity> pair = new kotlin.Pair<>(this.sharedElements, fragment.getActivity());
            ActivityOptionsCompat options = null;
            // Scene-transition options need both shared elements and a host activity, so a
            // fragment without an activity launches without them.
            if ((pair.getFirst() != null) && (pair.getSecond() != null)) {
                Pair<View, String>[] elements = pair.getFirst();
                if (elements == null) {
                    throw null;
                }

                FragmentActivity hostActivity = pair.getSecond();
                if (hostActivity == null) {
                    throw null;
                }

                options = ActivityOptionsCompat.makeSceneTransitionAnimation(hostActivity, Arrays.copyOf(elements, elements.length));
            }

            if (this.flags != -1) {
                intent.addFlags(this.flags);
            }

            if (this.clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            if (this.requestCode == -1) {
                fragment.startActivity(intent, options != null ? options.toBundle() : null);
            } else {
                fragment.startActivityForResult(intent, requestCode, options != null ? options.toBundle() : null);
            }

            // Finishing and the transition go through the fragment's host activity and are skipped
            // when it has none.
            if (this.finishAfter && !this.clearTop) {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }

            if (this.enterAnim != -1 || this.exitAnim != -1) {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.overridePendingTransition(this.enterAnim, this.exitAnim);
                }
            }

            this.sharedElements = null;
            this.extras = null;
        }

    }

    public final ActivityLauncher setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public final ActivityLauncher setClearTop(boolean clearTop) {
        this.clearTop = clearTop;
        return this;
    }

    /**
     * Takes every option directly; a launch later treats -1 as unset for requestCode, flags and
     * both animations.
     */
    public ActivityLauncher(boolean finishAfter,
                            @Nullable Bundle extras,
                            int requestCode,
                            int flags,
                            boolean clearTop,
                            int enterAnim,
                            int exitAnim,
                            Pair<View, String>[] sharedElements) {
        this.finishAfter = finishAfter;
        this.extras = extras;
        this.requestCode = requestCode;
        this.flags = flags;
        this.clearTop = clearTop;
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.sharedElements = sharedElements;
    }

    /**
     * Kotlin-style default-argument constructor, in which each set bit in mask replaces one
     * argument with its default. Bits 1 and 16 give false, bits 2 and 128 give null, and bits 4,
     * 8, 32 and 64 give -1. Mask 255 therefore yields a launcher with every option at its default,
     * whatever the other arguments are.
     */
    public ActivityLauncher(boolean finishAfter, Bundle extras, int requestCode, int flags, boolean clearTop, int enterAnim, int exitAnim, Pair[] sharedElements, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : finishAfter, (mask & 2) != 0 ? (Bundle) null : extras, (mask & 4) != 0 ? -1 : requestCode, (mask & 8) != 0 ? -1 : flags, (mask & 16) != 0 ? false : clearTop, (mask & 32) != 0 ? -1 : enterAnim, (mask & 64) != 0 ? -1 : exitAnim, (mask & 128) != 0 ? (Pair[]) null : sharedElements);
    }

    public static final class DefaultMarker {

        private DefaultMarker() {
        }

        public DefaultMarker(DefaultConstructorMarker marker) {
            this();
        }
    }
}
