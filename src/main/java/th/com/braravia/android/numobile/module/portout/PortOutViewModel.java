/*
 * Holds the state behind the port-out screen: three trigger streams, each mapped to a repository
 * call, and the last loaded profile. triggerAuthen and triggerRevoke push a new PrimaryConfig into
 * their stream, and loadProfile pushes a ProfileInfoRequest. PortOutFragment observes the results
 * of all three.
 */
package th.com.braravia.android.numobile.module.portout;

import app.base.BaseSessionViewModel;
import app.settings.PrimaryConfig;
import app.settings.ProfileInfoRequest;
import reactive.livedata.trigger.LiveDataHolder;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.profile.model.Profile;

public final class PortOutViewModel extends BaseSessionViewModel {

   /**
    * Each stream's mapper turns a triggered value into the matching repository call and returns
    * its LiveData.
    */
   private final LiveDataHolder<PrimaryConfig, AppResource<Boolean>> revokeStream = (new LiveDataHolder()).switchMap(RevokeSourceMapper.INSTANCE);
   private final LiveDataHolder<PrimaryConfig, AppResource<Boolean>> authenStream = (new LiveDataHolder()).switchMap(AuthenSourceMapper.INSTANCE);
   /**
    * Set by the fragment when the profile stream succeeds and read for the success messages; null
    * before that.
    */
   private Profile profile;
   private final LiveDataHolder<ProfileInfoRequest, AppResource<Profile>> profileStream = (new LiveDataHolder()).switchMap(ProfileSourceMapper.INSTANCE);

   public final LiveDataHolder<PrimaryConfig, AppResource<Boolean>> getRevokeStream(){
      return revokeStream;
   }

   public final LiveDataHolder<PrimaryConfig, AppResource<Boolean>> getAuthenStream(){
      return authenStream;
   }

   public final LiveDataHolder<ProfileInfoRequest, AppResource<Profile>> getProfileStream(){
      return profileStream;
   }

   public final Profile getProfile(){
      return profile;
   }

   public final void setProfile(Profile customer) {
      profile = customer;
   }

   public final void triggerAuthen() {

      PrimaryConfig primaryConfig = new PrimaryConfig();
      this.authenStream.trigger(primaryConfig);
   }

   public final void triggerRevoke() {
      this.revokeStream.trigger(new PrimaryConfig());
   }

   public final void loadProfile() {
      this.profileStream.trigger(new ProfileInfoRequest(false, false, 2, null));
   }

}
