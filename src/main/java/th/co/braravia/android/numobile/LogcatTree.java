package th.co.braravia.android.numobile;

import android.annotation.SuppressLint;
import android.util.Log;

import app.util.collections.e;
import app.util.collections.g;
import n.v.l_2;
import t.a.a.b;

/**
 * Sends tagged warning, error and assert messages to Logcat, splitting long ones into pieces under
 * 4000 characters.
 */
public final class LogcatTree extends b {
	static {
		new Companion(null);
	}

	@Override
	@SuppressLint({"LogTagMismatch", "LogNotTimber"})
	protected void a(int priority, String tag, String message, Throwable throwable) {
		int start;
		int index;
		int nextIndex;
		int end;
		// Priorities this tree rejects, and null tags, produce no output at all.
		if (a(tag, priority)) {
			// Messages shorter than 4000 characters are written whole in one call.
			if (message.length() < 4000) {
				// ERROR goes through Log.e, ASSERT through Log.wtf, and every other priority
				// through Log.println.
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
					index = l_2.a(message, '\n', start, false, 4, null);
					// A result of -1 makes the rest of the message one run, e.g. 9000 characters
					// give pieces 0-4000, 4000-8000 and 8000-9000.
					if (index == -1) {
						index = end;
					}
					int chunkCount = index;
					do {
						nextIndex = Math.min(end, start + 4000);
						String substring = message.substring(start, nextIndex);
						g.a((Object) substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
						if (priority != Log.ERROR) {
							if (priority == Log.ASSERT) {
								Log.wtf(tag, substring);
							} else {
								Log.println(priority, tag, substring);
							}
						} else {
							Log.e(tag, substring);
						}

						// Once a piece reaches the run's end, the character at nextIndex is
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
	protected boolean a(String tag, int priority) {
		return tag != null && priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(e constructorMarker) {
			this();
		}
	}
}
