package app.base.ui.logout;

/**
 * Lets callers ask for a re-login without knowing which screen type hosts them.
 */
public interface AuthGuard {

  /**
   * Shows a dialog whose callback logs the user out.
   */
  void requireLogin();
}
