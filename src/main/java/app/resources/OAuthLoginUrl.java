/*
 * Builds two strings once, in the constructor, and returns them through getters. The first is a
 * form-encoded copy of a fixed literal. The second is that encoded value followed by a fixed,
 * already percent-encoded redirect_uri query.
 */
package app.resources;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OAuthLoginUrl {
    private final String encodedToken;
    private final String authorizeUrl;

    public OAuthLoginUrl() {
        try {
            this.encodedToken = URLEncoder.encode("A/JqAyURuoAUZPqK7BjqyCnG5tdyu5y1+leUsYjof1buhM+DAzuhRQ==", "utf-8");
            this.authorizeUrl = this.encodedToken + "?redirect_uri=http%3A%2F%2Flocalhost%3A3000%2Fregister%2Fcallback";
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run. The
            // throw statement lets the compiler treat both final fields as assigned on every
            // normal exit.
            throw sneakyThrow(e);
        }
    }

    public final String getEncodedToken() {
        return this.encodedToken;
    }

    public final String getAuthorizeUrl() {
        return this.authorizeUrl;
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
