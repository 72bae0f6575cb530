package app.module.login.trigger;

import com.braravia.common.module.login.network.model.request.LogoutBody;

/**
 * Starts a logout with its request body.
 */
public final class LogoutTrigger {
    private final LogoutBody body;

    public LogoutTrigger(LogoutBody body) {
        this.body = body;
    }

    public final LogoutBody getBody() {
        return body;
    }
}
