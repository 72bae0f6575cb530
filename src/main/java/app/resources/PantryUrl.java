package app.resources;

import android.net.Uri;

public final class PantryUrl extends OAuthLoginUrl {
  public static final PantryUrl INSTANCE = new PantryUrl();
  
  private PantryUrl() {}
  
  /**
   * getAuthorizeUrl() is appended directly after the trailing slash, and a null result becomes the
   * text "null".
   */
  public final String getUrl() {
    String str = "https://api.example/";
    return str + getAuthorizeUrl();
  }

  /**
   * The client id is the sign-in URL's path segment as it stands before URL encoding.
   */
  public final String getClientId() {
    return Uri.decode(getEncodedToken());
  }
}
