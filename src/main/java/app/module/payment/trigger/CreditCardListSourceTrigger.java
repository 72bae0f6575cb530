/*
 * Bundles three values: a profile id, an Android Context and a source tag. The constructor stores
 * each one once, none is reassigned, and each getter returns its value as given, null included.
 */
package app.module.payment.trigger;

import android.content.Context;

/**
 * Loads the payment summary of a profile for the screen named by sourceTag.
 */
public final class CreditCardListSourceTrigger {
    private final String profileId;
    private final Context context;
    private final String sourceTag;

    public CreditCardListSourceTrigger(String profileId, Context context, String sourceTag) {
        this.profileId = profileId;
        this.context = context;
        this.sourceTag = sourceTag;
    }

    public final String getProfileId() {
        return profileId;
    }

    public final Context getContext() {
        return context;
    }

    public final String getSourceTag() {
        return sourceTag;
    }
}
