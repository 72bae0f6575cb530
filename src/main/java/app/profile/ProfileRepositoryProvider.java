/*
 * Supplies the shared ProfileRepository to the Companion's lazy delegate by returning the instance
 * held in ProfileRepository.Holder.
 */
package app.profile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProfileRepositoryProvider extends Lambda<ProfileRepository> implements Function0<ProfileRepository> {
    public static final ProfileRepositoryProvider instance = new ProfileRepositoryProvider();

    ProfileRepositoryProvider() {
        // Arity 0 matches Function0, a call with no arguments.
        super(0);
    }

    @Override
    public final ProfileRepository invoke() {
        return ProfileRepository.Holder.HOLDER.getRepository();
    }
}
