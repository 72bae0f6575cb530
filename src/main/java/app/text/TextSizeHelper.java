/*
 * Static helper that enlarges a TextView's font by reading its current size in pixels, converting
 * it to sp, and setting a larger sp size.
 */
package app.text;

import android.content.Context;
import android.widget.TextView;

import com.braravia.library.extension.ContextExtensions;
import com.braravia.library.extension.view.ViewExtensionsKt;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class TextSizeHelper {
    // Enlarges the text by 1sp for Thai and by 2sp more on large screens.
    public static final void adjustTextSize(TextView textView) {
        // Skipped in the layout editor preview.
        if (!textView.isInEditMode()) {
            Locale locale = Locale.getDefault();
            if (Intrinsics.areEqual((Object) "th", (Object) locale.getLanguage())) {
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP. The two increases stack, so a 14sp Thai
                // label on a large screen becomes 15sp and then 17sp. Calling this twice on the
                // same view adds the increases again.
                textView.setTextSize(2, ViewExtensionsKt.pxToSp(textView.getTextSize()) + 1.0f);
            }
            Context context = textView.getContext();
            if (ContextExtensions.isLargeScreen(context)) {
                textView.setTextSize(2, ViewExtensionsKt.pxToSp(textView.getTextSize()) + 2.0f);
            }
        }
    }
}
