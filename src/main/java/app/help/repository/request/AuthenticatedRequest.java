/*
 * Flavor configuration that always passes true to its FlavorConfig superclass.
 */
package app.help.repository.request;

import app.config.FlavorConfig;

public final class AuthenticatedRequest extends FlavorConfig {
	public AuthenticatedRequest() {
		super(true);
	}
}
