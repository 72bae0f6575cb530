/*
 * Builds HelpApiService instances and supplies their request headers: the default app language
 * under "language", and the stored key under "Authorization" only when it is non-null.
 */
package app.help.repository.service;

import java.util.Map;

import app.common.AppLanguage;
import app.data.repository.base.AppApiCreator;
import app.data.repository.base.preference.RedirectSettings;

public final class HelpApiClient extends AppApiCreator<HelpApiService> {

	public static final class Factory {
		private Factory() {
		}
		public final HelpApiClient newInstance() {
			return new HelpApiClient();
		}
	}

	private HelpApiClient() {
		super(HelpApiService.class);
	}

	public static final Factory Companion = new HelpApiClient.Factory();

	@Override
	protected Map<String, String> getHeader(Map<String, String> map) {
		map.put("language", AppLanguage.Companion.getInstance().getDefaultLanguage());
		String keyOne = RedirectSettings.Companion.getInstance().getKeyOne();
		// With no stored key the Authorization header is left out rather than sent empty.
		if (keyOne != null) {
			map.put("Authorization", keyOne);
		}
		return map;
	}

}
