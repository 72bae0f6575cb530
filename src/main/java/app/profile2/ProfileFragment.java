package app.profile2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.base.BaseResumeActivity;
import app.base.ui.localized.LocalizedFragment;
import app.bus.base.BusViewModelHost;
import app.common.FileUtils;
import app.common.ImageLoader;
import app.common.PhoneFormatter;
import app.dialog.DialogHelper;
import app.settings.ProfileInfoRequest;
import app.stream.LiveDataHolder;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.base.repository.base.network.checker.AppResponseCheckerKt;
import com.braravia.common.module.profile.model.Profile;
import com.braravia.common.widgets.AppMenuView;
import com.braravia.common.widgets.AppSwitch;
import com.braravia.common.widgets.AppTextView;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import m.a.k_2;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.main.MainViewModel;
import th.com.braravia.android.numobile.main.model.FirstMenuClickEvent;
import th.com.braravia.android.numobile.main.model.ProfileImageClickEvent;
import th.com.braravia.android.numobile.main.model.SecondMenuClickEvent;
import th.com.braravia.android.numobile.main.model.WifiMenuClickEvent;
import th.com.braravia.android.numobile.main.model.YourPackageClickEvent;

/**
 * Shows the profile, menu entries and a language switch. Menu and avatar clicks are posted as
 * events to the main view model.
 */
public final class ProfileFragment extends BaseResumeActivity {

    private ProfileViewModel viewModel;

    private MainViewModel mainViewModel;

    private HashMap viewCache;

    /** Event */

    @Override
    public void T() {
        super.T();
        clearViewCache();
    }

    @Override
    public void X() {
        super.X();

        // The subscribed observer ignores every value it receives.
        BusViewModelHost mainViewModel = this.mainViewModel;
        if (mainViewModel != null) {
            mainViewModel.subscribe(this, profileObserver);
        }

        // Requests the profile, without subs, every time X() runs, so the screen refreshes on each
        // pass.
        ProfileViewModel.requestProfile$default(this.viewModel, false, 1, null);
    }

    /** Internal */

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    /** Init */

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sliding;
    }

    @Override
    public void r(Bundle savedInstanceState) {
        super.r(savedInstanceState);
        AppSwitch swLanguage = (AppSwitch) getCachedView(ViewIds.sw_language);
        // Checked only for "en"; any other language leaves it off. It is set before the change
        // listener is attached, so this initial state does not trigger a language change.
        swLanguage.setChecked("en".equals(getLanguage()));
        AppCompatImageView imgProfile = (AppCompatImageView) getCachedView(ViewIds.img_profile);
        // The placeholder shows until a profile arrives and showProfile loads the real image.
        ImageLoader.showPlaceholder(imgProfile);
        ((AppSwitch) getCachedView(ViewIds.sw_language)).setOnCheckedChangeListener(performLogout());
        ((AppMenuView) getCachedView(ViewIds.menu_your_package)).setOnClickListener(createMenuClickListener());
        ((AppMenuView) getCachedView(ViewIds.menu_1)).setOnClickListener(createMenuClickListener());
        ((AppMenuView) getCachedView(ViewIds.menu_2)).setOnClickListener(createMenuClickListener());
        ((AppMenuView) getCachedView(ViewIds.menu_wifi)).setOnClickListener(createMenuClickListener());
        // The avatar uses the same shared click listener as the menus, which dispatches on the
        // clicked view.
        l.j.a.b clickEffect = l.j.a.b.a((AppCompatImageView) getCachedView(ViewIds.img_profile));
        clickEffect.a(1, 2.0f);
        clickEffect.setOnClickListener(createMenuClickListener());
    }

    @Override
    public void s(Bundle savedInstanceState) {
        super.s(savedInstanceState);
        // Looked up on every creation, so click events and profile updates can reach it after a
        // restore.
        this.mainViewModel = getActivityViewModel(MainViewModel.class);
        ProfileViewModel vm = getViewModel(ProfileViewModel.class);
        LiveDataHolder<ProfileInfoRequest, AppResource<Profile>> profileStream = vm.getProfileStream();
        registerStream(profileStream);
        // Results of each requestProfile reach the observer built by createProfileObserver.
        profileStream.observe(this, createProfileObserver());
        this.viewModel = vm;
    }

    /** UI */

    @SuppressLint("SetTextI18n")
    private void showProfile(Profile profile) {
        AppTextView tvName = (AppTextView) getCachedView(ViewIds.tv_name);
        // First and last name are joined with one space, then formatted for the current language.
        // For example, "A" and "B" give "A B" before formatting.
        tvName.setText(PhoneFormatter.formatName(profile.getFirstName() + ' ' + profile.getLastName(), getLanguage()));
        AppTextView tvPhoneNumber = (AppTextView) getCachedView(ViewIds.tv_phone_number);
        tvPhoneNumber.setText(PhoneFormatter.formatPhoneNumber(profile.getPhoneNumber()));
        AppCompatImageView imgProfile = (AppCompatImageView) getCachedView(ViewIds.img_profile);
        Context context = n();
        // With no context the image path is null, and null is passed to loadImage.
        ImageLoader.loadImage$default(imgProfile, context != null ? FileUtils.getProfileImagePath(context, profile.getPhoneNumber()) : null, null, 2, null);
    }

    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View G = G();
            if (G == null) {
                return null;
            }
            view = G.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /** Listener */

    private View.OnClickListener createMenuClickListener() {
        // One listener serves all menus and the avatar. The clicked view is compared with each
        // cached view in turn. A click is dropped when no view matches or the main view model is
        // null.
        return new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BusViewModelHost host;
                Object event;
                if (Objects.equals(view, (AppMenuView) getCachedView(ViewIds.menu_your_package))) {
                    host = access$getMainViewModel$p(ProfileFragment.this);
                    if (host == null) {
                        return;
                    }
                    event = new YourPackageClickEvent();
                } else if (Objects.equals(view, (AppCompatImageView) getCachedView(ViewIds.img_profile))) {
                    host = access$getMainViewModel$p(ProfileFragment.this);
                    if (host == null) {
                        return;
                    }
                    event = new ProfileImageClickEvent();
                } else if (Objects.equals(view, (AppMenuView) getCachedView(ViewIds.menu_1))) {
                    host = access$getMainViewModel$p(ProfileFragment.this);
                    if (host == null) {
                        return;
                    }
                    event = new FirstMenuClickEvent();
                } else if (Objects.equals(view, (AppMenuView) getCachedView(ViewIds.menu_2))) {
                    host = access$getMainViewModel$p(ProfileFragment.this);
                    if (host == null) {
                        return;
                    }
                    event = new SecondMenuClickEvent();
                } else {
                    if (!Objects.equals(view, (AppMenuView) getCachedView(ViewIds.menu_wifi))) {
                        return;
                    }
                    host = access$getMainViewModel$p(ProfileFragment.this);
                    if (host == null) {
                        return;
                    }
                    event = new WifiMenuClickEvent();
                }
                // Reached only once a view matched and a non-null host was found.
                host.post(event);
            }
        };
    }

    /**
     * Returns the language switch listener, not a logout action.
     */
    private CompoundButton.OnCheckedChangeListener performLogout() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, final boolean isChecked) {
                // Switch the language after a short delay so the switch animation can finish
                k_2.b(200L, TimeUnit.MILLISECONDS).b(m.a.d0.b.b()).a(m.a.w.b.a.a()).a(new m.a.z.g() {
                    // Checked maps to "en"; unchecked maps to "th".
                    public final void applyLanguage(Long tick) {
                        LocalizedFragment fragment;
                        String language;
                        if (isChecked) {
                            fragment = ProfileFragment.this;
                            language = "en";
                        } else {
                            fragment = ProfileFragment.this;
                            language = "th";
                        }
                        fragment.changeLanguage(language);
                    }

                    @Override
                    public Object apply(Object o) {
                        applyLanguage((Long) o);
                        return n.n_2.a;
                    }
                }).e();
            }
        };
    }

    private Observer<AppResource<Profile>> createProfileObserver() {
        return new Observer<AppResource<Profile>>() {
            @Override
            public final void onChanged(AppResource<Profile> resource) {
                // Status 10 with non-null data binds the profile. Status 20 shows an error.
                // Statuses 30 and 40, any other status, and a null resource are ignored.
                if (resource != null && resource.getStatus() == 10) {
                    Profile data = resource.getData();
                    if (data != null) {
                        // The profile is stored in the main view model before the screen is bound.
                        // A missing view model only skips the store.
                        MainViewModel mainViewModel = access$getMainViewModel$p(ProfileFragment.this);
                        if (mainViewModel != null) {
                            mainViewModel.setProfile(data);
                        }
                        access$bindProfile(ProfileFragment.this, data);
                    }
                } else if ((resource == null || resource.getStatus() != 30)
                        && (resource == null || resource.getStatus() != 40) && resource != null
                        && resource.getStatus() == 20) {
                    resource.getException();
                    resource.getException();
                    Throwable exception = resource.getException();
                    if (exception != null) {
                        // A non-empty message from the exception is shown as is. An empty or null
                        // message, or no exception, falls back to the default error.
                        CharSequence noDataMessage = AppResponseCheckerKt.isNoDataMessageException(exception);
                        if (noDataMessage != null && noDataMessage.length() > 0) {
                            Throwable currentException = resource.getException();
                            String message;
                            if (currentException != null) {
                                message = AppResponseCheckerKt.isNoDataMessageException(currentException);
                            } else {
                                message = null;
                            }
                            DialogHelper.showMessage(ProfileFragment.this, message);
                        } else {
                            showDefaultError();
                        }
                    } else {
                        showDefaultError();
                    }
                    // Runs for every status-20 resource after the dialog or default error, with an
                    // exception that may be null.
                    l.f.a.a.a((ConstraintLayout) getCachedView(ViewIds.sliding_container),
                            resource.getException());
                }
            }
        };
    }

    /** Profile */

    private final Observer<Object> profileObserver = new Observer<Object>() {
        @Override
        public final void onChanged(Object value) {
        }
    };

    /** New instance */

    public static final Factory factory = new Factory(null);

    /** Inner */

    public static final class Factory {
        private Factory() {
        }

        public Factory(n.r.d.e marker) {
            this();
        }

        /**
         * Every instance starts with an empty argument bundle.
         */
        public final ProfileFragment newInstance() {
            ProfileFragment fragment = new ProfileFragment();
            fragment.m(new Bundle());
            return fragment;
        }
    }

    /**
     * Lets the inner observer call the private showProfile.
     */
    public static final void access$bindProfile(ProfileFragment $this, Profile receiver) {
        $this.showProfile(receiver);
    }

    /**
     * Lets the inner listeners read the private main view model.
     */
    public static final MainViewModel access$getMainViewModel$p(ProfileFragment $this) {
        return $this.mainViewModel;
    }
}
