/*
 * Exposes login by token, login by phone number and logout as LiveData of AppResource, and keeps
 * login results in the string store reached through getStringStore. The two login methods build
 * AppNetworkResource objects whose hooks load a Login from stored strings, call LoginApiManager,
 * map the response to a Login with nulls turned into empty strings or false, and write that Login
 * back. Logout uses an AppNetworkBoundResource that maps any reply to an empty Logout. The store
 * is shared state: both login flows read and write the same fields, and LoginApiManager reads the
 * saved session id to build its logout header. One instance is made lazily through Companion,
 * LoginRepositorySupplier and Holder.
 */
package app.login.api;

import androidx.lifecycle.LiveData;

import app.data.repository.base.AppNetworkBoundResource;
import app.data.repository.base.AppNetworkResource;
import app.data.repository.base.RepositoryBase;
import app.module.login.trigger.LoginTrigger;
import app.module.login.trigger.LogoutTrigger;
import app.module.login.trigger.MsisdnTrigger;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.base.repository.base.model.AppResponse;
import com.braravia.common.module.login.model.Login;
import com.braravia.common.module.login.model.Logout;
import com.braravia.common.module.login.network.model.reponse.LoginResponse;
import com.braravia.common.module.login.network.model.reponse.LogoutResponse;
import com.braravia.common.module.login.network.model.reponse.MsisdnResponse;
import com.braravia.library.extension.LiveDataKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class LoginRepository extends RepositoryBase {

    public static final Companion companion = new Companion();
    /**
     * Lazy whose first getValue runs LoginRepositorySupplier, which returns the instance held by
     * Holder.
     */
    private static final Lazy lazyInstance = LazyKt.lazy(LoginRepositorySupplier.INSTANCE);

    /**
     * The shared LoginApiManager; creating this repository therefore forces the manager to be
     * created too.
     */
    private final LoginApiManager apiManager;


    /**
     * Private, so Holder is the only place an instance is built.
     */
    private LoginRepository() {
        super();

        this.apiManager = LoginApiManager.companion.getINSTANCE();
    }


    //this method requests the datas using the apiManager
    public LiveData<AppResource<Login>> fetchLogin(final LoginTrigger trigger) {
        // Login is the value handed to observers and LoginResponse the network type; asLiveData at
        // the end exposes the resource's results.
        return new AppNetworkResource<Login, LoginResponse>() {
            @Override
            protected LiveData<AppResponse<LoginResponse>> createCall() {
                // getCredentials supplies the JwtToken, and getUsername fills the version argument
                // that LoginApiManager sends as the "version" header.
                return apiManager.login(trigger.getCredentials(), trigger.getUsername());
            }

            @Override
            protected boolean shouldFetch(Login login) {
                // Returns true for any stored Login, including null, so the stored value never
                // suppresses the network call.
                return true;
            }

            @Override
            protected LiveData<Login> loadFromDb() {
                // Each stored value may be null; strings fall back to "" and flags to false. Flags
                // are stored as text, and Boolean.parseBoolean yields true only for "true" in any
                // case, so "TRUE" gives true and "yes" gives false.
                String storedPhone = getStringStore().getPhoneNumber();
                String phone = storedPhone != null ? storedPhone : "";
                String storedProfileId = getStringStore().getProfileId();
                String profileId = storedProfileId != null ? storedProfileId : "";
                String storedShouldRedirect = getStringStore().getShouldRedirect();
                boolean shouldRedirect = storedShouldRedirect != null ? Boolean.parseBoolean(storedShouldRedirect) : false;
                String storedShouldOpen = getStringStore().getShouldOpenWithDeviceBrowser();
                boolean shouldOpenWithDeviceBrowser = storedShouldOpen != null ? Boolean.parseBoolean(storedShouldOpen) : false;
                String storedRedirectMessage = getStringStore().getRedirectMessage();
                String redirectMessage = storedRedirectMessage != null ? storedRedirectMessage : "";
                String storedRedirectUrl = getStringStore().getRedirectUrl();
                String redirectUrl = storedRedirectUrl != null ? storedRedirectUrl : "";
                String storedButtonText = getStringStore().getButtonText();
                String buttonText = storedButtonText != null ? storedButtonText : "";

                // The stored phone number fills the second constructor slot, which processResponse
                // fills with the rocket token, and the slots processResponse fills with ol4 and
                // the session id are null here.
                return LiveDataKt.toLiveData(new Login(profileId,phone,null,null,shouldRedirect,shouldOpenWithDeviceBrowser,redirectMessage, redirectUrl, buttonText));
            }

            @Override
            protected void saveCallResult(Login item) {
                // Overwrites every login field the store keeps; getSessionId and getToken below,
                // and the logout header, read what is written here. No phone number is written.
                getStringStore().setSessionId(item.getSessionId());
                getStringStore().setClientKey(item.getOl4());
                getStringStore().setToken(item.getToken());
                getStringStore().setProfileId(item.getProfileId());
                // String.valueOf stores "true" or "false", the form loadFromDb parses back.
                getStringStore().setShouldRedirect(String.valueOf(item.getShouldRedirect()));
                getStringStore().setShouldOpenWithDeviceBrowser(String.valueOf(item.getShouldOpenWithDeviceBrowser()));
                getStringStore().setRedirectMessage(item.getRedirectMessage());
                getStringStore().setRedirectUrl(item.getRedirectUrl());
                getStringStore().setButtonText(item.getButtonText());
            }

            @Override
            public Login processResponse(Login data, LoginResponse response) {
                String profileId;
                if (response == null || (profileId = response.getProfileId()) == null) {
                    profileId = "";
                }
                String rocketToken;
                if (response == null || (rocketToken = response.getRocketToken()) == null) {
                    rocketToken = "";
                }
                String ol4;
                if (response == null || (ol4 = response.getOl4()) == null) {
                    ol4 = "";
                }
                String sessionId;
                if (response == null || (sessionId = response.getSessionId()) == null) {
                    sessionId = "";
                }
                // Flags are read directly and fall back to false only when the whole response is
                // null.
                boolean shouldRedirect = response != null ? response.getShouldRedirect() : false;
                boolean shouldOpenWithDeviceBrowser = response != null ? response.getShouldOpenWithDeviceBrowser() : false;
                String redirectMessage;
                if (response == null || (redirectMessage = response.getRedirectMessage()) == null) {
                    redirectMessage = "";
                }
                String redirectUrl;
                if (response == null || (redirectUrl = response.getRedirectUrl()) == null) {
                    redirectUrl = "";
                }
                String buttonText;
                if (response == null || (buttonText = response.getButtonText()) == null) {
                    buttonText = "";
                }
                return new Login(
                        profileId,
                        rocketToken,
                        ol4,
                        sessionId,
                        shouldRedirect,
                        shouldOpenWithDeviceBrowser,
                        redirectMessage,
                        redirectUrl,
                        buttonText);
            }

            @Override
            public String getCacheKey() {
                // Each request type has its own key, so the two login flows and logout are kept
                // apart.
                return "repo_request_login";
            }
        }.asLiveData();

    }

    //this method requests the datas using the apiManager
    public LiveData<AppResource<Logout>> fetchLogout(final LogoutTrigger trigger){
        // Only the call, a cache key and a mapping are supplied; no override here reads or writes
        // the store.
        return new AppNetworkBoundResource<Logout, LogoutResponse>() {
            @Override
            protected LiveData<AppResponse<LogoutResponse>> createCall() {
                // The session header for this call is added by LoginApiManager from the stored
                // session id.
                return apiManager.logout(trigger.getBody());
            }

            @Override
            public String getCacheKey() {
                return "repo_request_logout";
            }

            @Override
            public Logout processResponse(LogoutResponse response) {
                // The response content is discarded; every reply, even null, yields a new empty
                // Logout.
                return new Logout();
            }
        }.asLiveData();
    }

    //this method requests the datas using the apiManager
    public LiveData<AppResource<Login>> fetchLoginMsisdn(final MsisdnTrigger trigger) {
        // Same hooks as fetchLogin, but the network type is MsisdnResponse and the call goes to
        // the phone-number lookup.
        return new AppNetworkResource<Login, MsisdnResponse>() {

            @Override
            protected LiveData<AppResponse<MsisdnResponse>> createCall() {
                // getMsisdn fills the version argument, which LoginApiManager sends as the
                // "version" header next to the "channel" header.
                return apiManager.loginByMsisdn(trigger.getMsisdn());
            }

            @Override
            protected boolean shouldFetch(Login login) {
                return true;
            }

            @Override
            protected LiveData<Login> loadFromDb() {
                // Reads the same store fields as fetchLogin, so a Login saved by either flow is
                // what both flows load.
                String storedPhone = getStringStore().getPhoneNumber();
                String phone = storedPhone != null ? storedPhone : "";
                String storedProfileId = getStringStore().getProfileId();
                String profileId = storedProfileId != null ? storedProfileId : "";
                String storedShouldRedirect = getStringStore().getShouldRedirect();
                boolean shouldRedirect = storedShouldRedirect != null ? Boolean.parseBoolean(storedShouldRedirect) : false;
                String storedShouldOpen = getStringStore().getShouldOpenWithDeviceBrowser();
                boolean shouldOpenWithDeviceBrowser = storedShouldOpen != null ? Boolean.parseBoolean(storedShouldOpen) : false;
                String storedRedirectMessage = getStringStore().getRedirectMessage();
                String redirectMessage = storedRedirectMessage != null ? storedRedirectMessage : "";
                String storedRedirectUrl = getStringStore().getRedirectUrl();
                String redirectUrl = storedRedirectUrl != null ? storedRedirectUrl : "";
                String storedButtonText = getStringStore().getButtonText();
                String buttonText = storedButtonText != null ? storedButtonText : "";

                return LiveDataKt.toLiveData(new Login(profileId,phone,null,null,shouldRedirect,shouldOpenWithDeviceBrowser,redirectMessage, redirectUrl, buttonText));
            }

            @Override
            protected void saveCallResult(Login item) {
                // Writes the same fields as fetchLogin, so whichever login finished last decides
                // the stored session id and token.
                getStringStore().setSessionId(item.getSessionId());
                getStringStore().setClientKey(item.getOl4());
                getStringStore().setToken(item.getToken());
                getStringStore().setProfileId(item.getProfileId());
                getStringStore().setShouldRedirect(String.valueOf(item.getShouldRedirect()));
                getStringStore().setShouldOpenWithDeviceBrowser(String.valueOf(item.getShouldOpenWithDeviceBrowser()));
                getStringStore().setRedirectMessage(item.getRedirectMessage());
                getStringStore().setRedirectUrl(item.getRedirectUrl());
                getStringStore().setButtonText(item.getButtonText());

            }

            @Override
            public Login processResponse(Login data, MsisdnResponse response) {
                String profileId;
                if (response == null || (profileId = response.getProfileId()) == null) {
                    profileId = "";
                }
                String rocketToken;
                if (response == null || (rocketToken = response.getRocketToken()) == null) {
                    rocketToken = "";
                }
                String ol4;
                if (response == null || (ol4 = response.getOl4()) == null) {
                    ol4 = "";
                }
                String sessionId;
                if (response == null || (sessionId = response.getSessionId()) == null) {
                    sessionId = "";
                }
                boolean shouldRedirect = response != null ? response.getShouldRedirect() : false;
                boolean shouldOpenWithDeviceBrowser = response != null ? response.getShouldOpenWithDeviceBrowser() : false;
                String redirectMessage;
                if (response == null || (redirectMessage = response.getRedirectMessage()) == null) {
                    redirectMessage = "";
                }
                String redirectUrl;
                if (response == null || (redirectUrl = response.getRedirectUrl()) == null) {
                    redirectUrl = "";
                }
                String buttonText;
                if (response == null || (buttonText = response.getButtonText()) == null) {
                    buttonText = "";
                }
                return new Login(
                        profileId,
                        rocketToken,
                        ol4,
                        sessionId,
                        shouldRedirect,
                        shouldOpenWithDeviceBrowser,
                        redirectMessage,
                        redirectUrl,
                        buttonText);

            }

            @Override
            public String getCacheKey() {
                // Differs from the token login's key, so the two results are not mixed.
                return "repo_request_msisdn_login";
            }
        }.asLiveData();
    }

    /**
     * Returns the token saved by saveCallResult from Login.getToken.
     */
    public String getToken(){
        return getStringStore().getToken();
    }

    /**
     * LoginApiManager calls this to fill the x-session-id header of logout, turning null into an
     * empty string.
     */
    public String getSessionId(){
        return getStringStore().getSessionId();
    }

    public String getPhoneNumber(){
        return getStringStore().getPhoneNumber();
    }

    /**
     * The same Lazy that Companion.getInstance reads.
     */
    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    public final static class Companion {
        static final KProperty[] properties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class),
                "instance", "getInstance()Lcom/vendor/common/module/login/network/LoginRepository;"))};

        private Companion() {
        }

        /**
         * Returns the value of lazyInstance, so the first call builds the repository through the
         * supplier and Holder, and later calls return it.
         */
        public final LoginRepository getInstance() {
            Lazy lazy = getLazyInstance();
            Companion companion = LoginRepository.companion;
            KProperty property = properties[0];
            return (LoginRepository) lazy.getValue();
        }
    }

    /**
     * The JVM creates instance once, when Holder is first initialized by the supplier.
     */
    static final class Holder {
        public static final Holder INSTANCE = new Holder();
        private static final LoginRepository instance = new LoginRepository();

        private Holder() {
        }

        public final LoginRepository getInstance() {
            return instance;
        }
    }
}
