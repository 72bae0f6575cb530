/*
 * Pairs a main number with a ProfileUpdateBody; both fields are final, set once by the constructor
 * without null checks, and returned unchanged by their getters.
 */
package app.settings;

import com.braravia.common.module.profile.network.model.request.ProfileUpdateBody;

/**
 * Updates the profile of the given number.
 */
public final class ProfileUpdateRequest {
    private final String mainNumber;
    private final ProfileUpdateBody body;

    public ProfileUpdateRequest(String mainNumber, ProfileUpdateBody body) {
        this.mainNumber = mainNumber;
        this.body = body;
    }

    public final String getMainNumber() {
        return mainNumber;
    }

    public final ProfileUpdateBody getBody() {
        return body;
    }
}
