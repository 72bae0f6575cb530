/*
 * Holds the state for editing a profile and sends its two network calls. requestCheck feeds a
 * ProfileInfoRequest into checkTrigger, which loads the profile through the repository, and
 * updateProfile feeds a ProfileUpdateRequest into updateTrigger, which saves it. Callers observe
 * both results through the getters. The loaded profile, a refreshing flag and an int state are
 * kept here beside the triggers, and toggleState flips that state between 0 and 1.
 */
package th.com.braravia.android.numobile.module.profile;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.profile.model.Profile;
import com.braravia.common.module.profile.network.model.request.ProfileUpdateBody;

import app.base.BasePlainViewModel;
import app.settings.ProfileInfoRequest;
import app.settings.ProfileUpdateRequest;
import app.common.InputTypeHelper;
import kotlin.text.StringsKt;
import reactive.livedata.trigger.LiveDataHolder;

public final class ProfileEditViewModel extends BasePlainViewModel {

  private boolean refreshing;

  private Profile profile;

  private int state;

  private final LiveDataHolder<ProfileInfoRequest, AppResource<Profile>> checkTrigger;
  private final LiveDataHolder<ProfileUpdateRequest, AppResource<Profile>> updateTrigger;

  public ProfileEditViewModel() {
    // checkTrigger's mapper calls the repository's getProfileInfo and updateTrigger's mapper calls
    // updateProfile. Each trigger call hands its request to that mapper, and the returned LiveData
    // carries the result.
    checkTrigger = new LiveDataHolder<ProfileInfoRequest, AppResource<Profile>>()
        .switchMap(ProfileUpdateMapper.INSTANCE);
    updateTrigger = new LiveDataHolder<ProfileUpdateRequest, AppResource<Profile>>()
        .switchMap(ProfileRequestMapper.INSTANCE);
  }

  /**
   * The email type wins over the phone number type, and if neither has its flag set the result is 1.
   * Each helper runs twice, so both must give the same result on repeat calls.
   */
  public int resolveType(String email, String phoneNumber) {
    int type;
    type = InputTypeHelper.isFlagSet(InputTypeHelper.getEmailInputType(email))
        ? InputTypeHelper.getEmailInputType(email)
        : InputTypeHelper.isFlagSet(InputTypeHelper.getPhoneNumberInputType(phoneNumber))
            ? InputTypeHelper.getPhoneNumberInputType(phoneNumber)
            : 1;

    return type;
  }

  public void setState(int state) {
    this.state = state;
  }

  public void setProfile(Profile profile) {
    this.profile = profile;
  }

  /**
   * The four body fields are trimmed before the body is built, so "  abc " is sent as "abc".
   * useNum goes into the request as given, without trimming.
   */
  public void updateProfile(String firstName, String lastName, String emailAddr, String useNum, String contactNum) {
    updateTrigger.trigger(new ProfileUpdateRequest(useNum,
        new ProfileUpdateBody(StringsKt.trim((CharSequence) firstName).toString(), StringsKt.trim((CharSequence) lastName).toString(),
            StringsKt.trim((CharSequence) emailAddr).toString(), StringsKt.trim((CharSequence) contactNum).toString())));
  }

  public void requestCheck(boolean refresh) {
    // Only the refresh flag comes from the caller; the other constructor arguments are fixed.
    checkTrigger.trigger(new ProfileInfoRequest(refresh, false, 2, null));
  }

  public int getState() {
    return state;
  }

  public void setRefreshing(boolean refreshing) {
    this.refreshing = refreshing;
  }

  public Profile getProfile() {
    return profile;
  }

  public LiveDataHolder<ProfileInfoRequest, AppResource<Profile>> getCheckTrigger() {
    return checkTrigger;
  }

  public LiveDataHolder<ProfileUpdateRequest, AppResource<Profile>> getUpdateTrigger() {
    return updateTrigger;
  }

  public boolean isRefreshing() {
    return refreshing;
  }

  /**
   * Only 0 and 1 swap with each other. Any other value is kept and returned unchanged, so a state
   * of 2 stays 2.
   */
  public int toggleState() {
    if (state == 0) {
      state = 1;
    } else if (state == 1) {
      state = 0;
    }
    return state;
  }
}
