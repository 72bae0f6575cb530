/*
 * Declares an empty final class that has no fields or methods.
 */
package th.com.braravia.android.numobile.module.sliding.history.placeholder;

public final class SlidingHistoryStub {
}
