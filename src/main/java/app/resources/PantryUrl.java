package app.resources;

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
}
