/*
 * Builds the PaymentApi client through AppApiCreator and supplies the headers its requests carry.
 * The default language is always added, and the stored access token is added when one exists.
 */
package app.payment.api2;

import app.common.AppLanguage;
import app.data.repository.base.AppApiCreator;
import app.data.repository.base.preference.RedirectSettings;

import java.util.Map;

/**
 * service for creating [PaymentApi] object
 **/
public final class PaymentService extends AppApiCreator<PaymentApi> {

    /**
     * The constructor is private, so instances come only from companion.create(). The interface
     * class tells the base creator which API to build.
     */
    private PaymentService() {
        super(PaymentApi.class);
    }

    /**
     * Add the authorization token and language to client header
     */
    @Override
    protected Map<String, String> getHeader(Map<String, String> params) {
        params.put("language", AppLanguage.Companion.getInstance().getDefaultLanguage());

        String accessToken = RedirectSettings.Companion.getInstance().getKeyOne();
        // A null token means no Authorization header is sent at all, rather than an empty one.
        if (accessToken != null) {
            params.put("Authorization", accessToken);
        }
        return params;
    }

    public static final Companion companion = new Companion();

    /**
     * Companion Object for create instance of [PaymentService]
     */
    public static final class Companion {
        private Companion() {
        }

        public final PaymentService create() {
            return new PaymentService();
        }
    }
}
