/*
 * Supplies the initializer for ProfileApiManager's lazy instance: invoke takes no arguments and
 * returns the manager held statically by ManagerHolder, so every lazy read yields that same
 * object.
 */
package app.profile.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Manager initializer
 */
final class ManagerInitializer extends Lambda<ProfileApiManager> implements Function0<ProfileApiManager> {
    public static final ManagerInitializer INSTANCE = new ManagerInitializer();

    ManagerInitializer() {
        super(0);
    }

    @Override
    public final ProfileApiManager invoke() {
        return ProfileApiManager.ManagerHolder.INSTANCE.getManager();
    }
}
