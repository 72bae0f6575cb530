/*
 * Maps a SecondaryConfig to the LiveData returned by ProfileRepository.requestWifi.
 * MainViewModel's token stream uses INSTANCE, and requestToken fires it with a new config on every
 * call.
 */
package th.com.braravia.android.numobile.main;

import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;

import app.settings.SecondaryConfig;
import app.profile.ProfileRepository;

import kotlin.jvm.internal.Intrinsics;

final class TokenMapper<I, O> implements androidx.arch.core.util.Function<SecondaryConfig, LiveData<AppResource<String>>> {
	public static final TokenMapper INSTANCE = new TokenMapper();

	TokenMapper() {
	}

	public final LiveData<AppResource<String>> apply(SecondaryConfig secondaryConfig) {
		ProfileRepository repository = ProfileRepository.companion.getInstance();
		// A null config throws here before the repository is reached.
		Intrinsics.checkExpressionValueIsNotNull((Object) secondaryConfig, "it");
		return repository.requestWifi(secondaryConfig);
	}
}
