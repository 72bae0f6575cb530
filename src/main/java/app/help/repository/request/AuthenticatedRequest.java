package app.help.repository.request;

import app.data.network.BaseRequest;

public final class AuthenticatedRequest extends BaseRequest {
	public AuthenticatedRequest() {
		// Its only behaviour is passing true to the BaseRequest constructor.
		super(true);
	}
}
