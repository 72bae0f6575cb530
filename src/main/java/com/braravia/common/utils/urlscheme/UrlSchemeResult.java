/*
 * Wraps one URL string and answers yes-or-no questions with case-sensitive substring checks for
 * fixed keywords. Each check looks anywhere in the URL. Several checks pair a flow keyword such as
 * "retry-recurring", "replace-card" or "ontop" with isSuccess or isError. The URL is the only
 * state written to a Parcel. CREATOR rebuilds the object through the Parcel constructor, so
 * writeToParcel and that constructor must stay in step on a single string. The static block
 * creates a Companion that holds no state.
 */
package com.braravia.common.utils.urlscheme;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.extension.KParcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

// Classifies a result URL by the keywords it contains.
public final class UrlSchemeResult implements KParcelable  {

    static {
        new Companion(null);
    }

    /**
     * Rebuilds an instance by handing the Parcel to the Parcel constructor, which reads exactly
     * one string.
     */
    public static final Parcelable.Creator<UrlSchemeResult> CREATOR = new Parcelable.Creator<UrlSchemeResult>() {
        @Override
        public UrlSchemeResult createFromParcel(Parcel in) {
            return new UrlSchemeResult(in);
        }

        @Override
        public UrlSchemeResult[] newArray(int size) {
            return new UrlSchemeResult[size];
        }
    };

    private final String url;
    /**
     * Matched case-sensitively and anywhere in the URL, so "success" inside any path segment or
     * query value counts.
     */
    private final String successKeyword = "success";
    private final String errorKeyword = "error";

    public UrlSchemeResult(Parcel parcel) {
        this(parcel.readString());
    }

    public UrlSchemeResult(String url) {
        super();
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isRetryRecurring() {
        return StringsKt.contains((CharSequence) this.url, (CharSequence) "retry-recurring", false);
    }

    public final boolean isRetryRecurringSuccess() {
        // Both parts must match: ".../retry-recurring?status=success" passes, while
        // ".../retry-recurring?status=error" fails on the second check.
        return StringsKt.contains((CharSequence) this.url, (CharSequence) "retry-recurring", false) && isSuccess();
    }

    public final boolean isRlpConfirm() {
        return StringsKt.contains((CharSequence) this.url, (CharSequence) "rlp-confirm", false);
    }

    public final boolean isRlpCancel() {
        return StringsKt.contains((CharSequence) this.url, (CharSequence) "rlp-cancel", false);
    }

    public final boolean isReplaceCardSuccess() {
        // Paired with isSuccess below; isReplaceCardError uses the same flow keyword with isError,
        // and a URL holding both "success" and "error" satisfies both.
        return StringsKt.contains((CharSequence) this.url, (CharSequence) "replace-card", false) && isSuccess();
    }

    public final boolean isReplaceCardError() {
        return StringsKt.contains((CharSequence) this.url, (CharSequence) "replace-card", false) && isError();
    }

    public final boolean isSuccess() {
        return StringsKt.contains((CharSequence) this.url, (CharSequence) this.successKeyword, false);
    }

    public final boolean isError() {
        return StringsKt.contains((CharSequence) this.url, (CharSequence) this.errorKeyword, false);
    }

    public final boolean isOntop() {
        // Needs both "ontop" and "success" somewhere in the URL.
        return StringsKt.contains((CharSequence) this.url, (CharSequence) "ontop", false) && isSuccess();
    }

    @Override
    public int describeContents() {
        return KParcelable.ParcelableDefaults.describeContents(this);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the URL is written; the keyword fields are set by their initializers, which also
        // run on the Parcel path through this(String).
        out.writeString(this.url);
    }

    /**
     * Holds no state; the marker constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
            // Leave blank.
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
