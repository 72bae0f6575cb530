/*
 * Routes Timber log calls to Android Logcat, keeping only warnings, errors and assertions that
 * have a non-null tag. Messages of 4000 characters or more are split into several Logcat entries.
 * Each entry, whole or piece, goes to Log.e for ERROR, Log.wtf for ASSERT and Log.println for
 * every other priority.
 */
package th.co.braravia.android.numobile;

import android.annotation.SuppressLint;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class LogcatTree extends Timber.Tree {
	static {
		new Companion(null);
	}

	@Override
	@SuppressLint({"LogTagMismatch", "LogNotTimber"})
	protected void log(int priority, String tag, String message, Throwable throwable) {
		int start;
		int index;
		int nextIndex;
		int end;
		// The filter is checked again here, so VERBOSE, DEBUG, INFO and untagged messages are
		// dropped even when log is called directly.
		if (isLoggable(tag, priority)) {
			// A message of exactly 4000 characters takes the split path but still comes out as one
			// piece.
			if (message.length() < 4000) {
				if (priority != Log.ERROR) {
					if (priority == Log.ASSERT) {
						Log.wtf(tag, message);
					} else {
						Log.println(priority, tag, message);
					}
				} else {
					Log.e(tag, message);
				}
			} else {
				// Long messages are written in pieces of at most 4000 characters, split at line breaks where possible.
				start = 0;
				end = message.length();
				while (start < end) {
					index = StringsKt.indexOf(message, '\n', start, false);
					if (index == -1) {
						index = end;
					}
					// Example with 5000 characters and no line break: the run ends at 5000, the
					// pieces are 0-4000 and 4000-5000, then start becomes 5001 and the outer loop
					// stops.
					int chunkCount = index;
					do {
						nextIndex = Math.min(chunkCount, start + 4000);
						String substring = message.substring(start, nextIndex);
						Intrinsics.checkExpressionValueIsNotNull((Object) substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
						if (priority != Log.ERROR) {
							if (priority == Log.ASSERT) {
								Log.wtf(tag, substring);
							} else {
								Log.println(priority, tag, substring);
							}
						} else {
							Log.e(tag, substring);
						}

						// Once a piece reaches the run's end, the line break at nextIndex is
						// skipped, so the next piece starts one past it.
						if (nextIndex >= chunkCount) {
							start = nextIndex + 1;
							break;
						}
						start = nextIndex;
					} while (true);
				}
			}
		}
	}

	@Override
	protected boolean isLoggable(String tag, int priority) {
		return tag != null && priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
