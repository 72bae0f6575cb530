/*
 * Serves as the initializer of AppLanguage's lazy instance, returning the single AppLanguage that
 * InstanceHolder builds on first access.
 */
package app.common;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultInstanceProvider extends Lambda<AppLanguage> implements Function0<AppLanguage> {
    public static final DefaultInstanceProvider INSTANCE = new DefaultInstanceProvider();

    DefaultInstanceProvider() {
        super(0);
    }

    @Override
    public final AppLanguage invoke() {
        return AppLanguage.InstanceHolder.INSTANCE.getInstance();
    }
}
