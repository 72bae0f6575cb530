/*
 * Shows a profile screen that loads profile data through ProfileEditViewModel and binds it into
 * header text, an image and labelled items. The user can switch into an edit mode to change email
 * and contact number and pick a new photo. setupViewModel wires two LiveData triggers: the check
 * trigger feeds the profile observer, which binds fetched data, and the update trigger feeds the
 * state observer, which reports save progress. The view model's integer state (0 read-only, 1
 * editable) is shared by the edit button, back handling and saved instance state, and
 * updateEditMode turns it into widget settings. A photo chosen in CameraActivity returns in
 * onActivityResult as a temporary path and is copied into the profile image file only when the
 * user saves.
 */
package th.com.braravia.android.numobile.module.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.base.repository.base.network.checker.AppResponseCheckerKt;
import com.braravia.common.module.profile.model.Profile;
import com.braravia.common.widgets.AppButton;
import com.braravia.common.widgets.AppTextView;
import com.braravia.common.widgets.AppToolbar;
import com.braravia.library.base.delegate.ActivityOpener;
import com.braravia.library.extension.NullSafetyKt;
import com.braravia.library.extension.ViewAnimationsKt;
import com.braravia.nextwork.engine.model.NetworkStatus;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

import app.dialog.DialogHelper;
import app.base.BaseHttpActivity;
import app.common.FileUtils;
import app.common.ImageLoader;
import app.common.PhoneFormatter;
import app.error.ErrorHandler;
import app.widget.zoom.ImageZoomer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import th.co.braravia.android.numobile.R;
import th.com.braravia.android.numobile.module.portout.PortOutActivity;

/**
 * setupData, setupView, onRestoreState, onBackPressed and onSaveInstanceState all dereference
 * viewModel, so they rely on setupViewModel having assigned it first.
 */
public final class ProfileActivity extends BaseHttpActivity {
    /**
     * Maps a view id to its View. It is created lazily on the first lookup and lives as long as
     * the activity.
     */
    private HashMap _$_findViewCache;
    /**
     * Null until setupViewModel runs. The view model holds the edit state, the loaded profile and
     * the refreshing flag read by the handlers below.
     */
    private ProfileEditViewModel viewModel;
    /**
     * Empty means no new photo has been picked. saveTempImage copies nothing while it is empty, so
     * a save without a new photo leaves the stored image alone.
     */
    private String tempImagePath = "";
    /**
     * Placeholder option used until a profile arrives. initCameraOption replaces it, and onDestroy
     * deletes the cache file whose name it reports.
     */
    private CameraOption cameraOption = new CameraOption("no_name", 0, 0, 0, 0, null, 62, null);

    // Kotlin companion object instance
    static {
        // Creates the nested Companion once when the class is loaded. The instance is not stored
        // anywhere.
        new Companion(null);
    }

    /**
     * Passes true to requestCheck to start the profile load. Its results reach
     * createProfileObserver through the check trigger observed in setupViewModel.
     */
    @Override
    public void setupData(Bundle savedInstanceState) {
        super.setupData(savedInstanceState);
        this.viewModel.requestCheck(true);
    }

    /**
     * Reads the mode written by onSaveInstanceState under the same key, so a recreated screen
     * reopens in edit mode if it was editing. Both keys must stay identical.
     */
    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        this.viewModel.setState(savedInstanceState.getInt("key_current_state"));
        // Reapplies the widget settings, because restoring the integer alone does not change
        // editability or button text.
        this.updateEditMode(this.viewModel.getState());
    }

    /**
     * Looks up the map first and calls findViewById only on a miss. A null result is stored as
     * null, so a later call for the same id searches again rather than returning a stale hit.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Binds the toolbar, makes the photo zoomable and clickable, and wires both buttons. The photo
     * and the edit button share one listener type, which tells them apart by comparing the clicked
     * view.
     */
    @Override
    public void setupView(Bundle savedInstanceState) {
        super.setupView(savedInstanceState);
        ((AppToolbar) this._$_findCachedViewById(R.id.profile_toolbar)).bindViews(this);
        ImageZoomer imageZoomer = ImageZoomer.attach((AppCompatImageView) this._$_findCachedViewById(R.id.profile_img));
        imageZoomer.setZoomLevel(1, 2.0F);
        imageZoomer.setOnClickListener(this.createEditClickListener());
        AppCompatImageView imgProfile = (AppCompatImageView) this._$_findCachedViewById(R.id.profile_img);
        // Shows a placeholder until bindProfile loads the real image.
        ImageLoader.showPlaceholder(imgProfile);
        ((AppButton) this._$_findCachedViewById(R.id.profile_btn_edit)).setOnClickListener(this.createEditClickListener());
        ((AppButton) this._$_findCachedViewById(R.id.profile_btn_port_out)).setOnClickListener(this.createPortOutClickListener());
        ((ProfileItemView) this._$_findCachedViewById(R.id.profile_phone_number)).setValueWithFormat("###-###-####", "-");
        // Applies whatever state the view model already holds, so a fresh screen and a restored
        // one start with matching widgets.
        this.updateEditMode(this.viewModel.getState());
    }

    /**
     * Wraps each trigger with mapWithLoginErrors before observing. Check results go to the profile
     * observer and update results go to the state observer.
     */
    @Override
    public void setupViewModel(Bundle savedInstanceState) {
        super.setupViewModel(savedInstanceState);
        ProfileEditViewModel viewModel = this.getViewModel(ProfileEditViewModel.class);
        this.mapWithLoginErrors(viewModel.getCheckTrigger()).observe(this, this.createProfileObserver());
        this.mapWithLoginErrors(viewModel.getUpdateTrigger()).observe(this, this.createStateObserver());
        // The observers read this field through the accessor only when they fire, not when they
        // are created.
        this.viewModel = viewModel;
    }

    /**
     * Request code 10 matches the CameraActivity launch in createEditClickListener. The returned
     * extras must hold key_temp_image_path; the path is only previewed here and is written to
     * storage in saveTempImage when the user saves.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Successful results never reach super; every other result code
        // is passed on to it.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10 && data != null) {
                this.tempImagePath = data.getExtras().getString("key_temp_image_path");
                AppCompatImageView imgProfile = (AppCompatImageView) this._$_findCachedViewById(R.id.profile_img);
                ImageLoader.loadImage(imgProfile, this.tempImagePath, null, 2, null);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onBackPressed() {
        // In edit mode (1), back leaves edit mode by toggling the state instead of closing the
        // screen.
        if (this.viewModel.getState() == 1) {
            this.updateEditMode(this.viewModel.toggleState());
        } else {
            // After a successful update the state observer sets refreshing. Back then finishes
            // with result code 10 instead of running the default back handling.
            if (this.viewModel.isRefreshing()) {
                this.setResult(10);
                this.finish();
            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // delete reports failure through its boolean result, which is ignored, so a missing file
        // leaves nothing to clean up.
        try {
            new File(this.getCacheDir(), this.cameraOption.getFileName()).delete();
        } catch (Exception exception) {
            // only I/O failures are ignored here
            if (!(exception instanceof IOException)) {
                throw exception;
            }
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current mode for onRestoreState to read back.
        if (outState != null) {
            outState.putInt("key_current_state", this.viewModel.getState());
        }

    }

    /**
     * Builds the observer for profile loads. Only fresh success data is bound: a success flagged
     * as cached is ignored. Both loading statuses hide the two buttons, and success or error
     * brings them back.
     */
    private final Observer<AppResource<Profile>> createProfileObserver() {
        return new Observer<AppResource<Profile>>() {
            @Override
            public final void onChanged(AppResource<Profile> resource) {
                if (resource != null && resource.getStatus() == NetworkStatus.SUCCESS) {
                    Profile profile = resource.getData();
                    // Storing the profile in the view model lets the save path read its main
                    // number later.
                    if (profile != null && !resource.isCached()) {
                        ProfileEditViewModel profileViewModel = ProfileActivity.access$getViewModel$p(ProfileActivity.this);
                        profileViewModel.setProfile(profile);
                        AppButton button = (AppButton) ProfileActivity.this._$_findCachedViewById(R.id.profile_btn_edit);
                        ConstraintLayout containerHeader = (ConstraintLayout) ProfileActivity.this._$_findCachedViewById(R.id.profile_header_container);
                        ViewAnimationsKt.showWithTransition(button, containerHeader);
                        button = (AppButton) ProfileActivity.this._$_findCachedViewById(R.id.profile_btn_port_out);
                        containerHeader = (ConstraintLayout) ProfileActivity.this._$_findCachedViewById(R.id.profile_header_container);
                        ViewAnimationsKt.showWithTransition(button, containerHeader);
                        ProfileActivity activity = ProfileActivity.this;
                        activity.bindProfile(profile);
                        // Rebuilds the camera option from this profile, so the next CameraActivity
                        // launch carries its main number.
                        ProfileActivity.this.initCameraOption(profile);
                    }
                } else if (resource != null && resource.getStatus() == NetworkStatus.LOADING_FROM_DATABASE) {
                    AppButton button = (AppButton) ProfileActivity.this._$_findCachedViewById(R.id.profile_btn_edit);
                    ConstraintLayout containerHeader = (ConstraintLayout) ProfileActivity.this._$_findCachedViewById(R.id.profile_header_container);
                    ViewAnimationsKt.hideWithTransition(button, containerHeader);
                    button = (AppButton) ProfileActivity.this._$_findCachedViewById(R.id.profile_btn_port_out);
                    containerHeader = (ConstraintLayout) ProfileActivity.this._$_findCachedViewById(R.id.profile_header_container);
                    ViewAnimationsKt.hideWithTransition(button, containerHeader);
                } else if (resource != null && resource.getStatus() == NetworkStatus.LOADING_FROM_NETWORK) {
                    AppButton button = (AppButton) ProfileActivity.this._$_findCachedViewById(R.id.profile_btn_edit);
                    ConstraintLayout containerHeader = (ConstraintLayout) ProfileActivity.this._$_findCachedViewById(R.id.profile_header_container);
                    ViewAnimationsKt.hideWithTransition(button, containerHeader);
                    button = (AppButton) ProfileActivity.this._$_findCachedViewById(R.id.profile_btn_port_out);
                    containerHeader = (ConstraintLayout) ProfileActivity.this._$_findCachedViewById(R.id.profile_header_container);
                    ViewAnimationsKt.hideWithTransition(button, containerHeader);
                } else if (resource != null && resource.getStatus() == NetworkStatus.ERROR) {
                    Throwable exception = resource.getException();
                    if (exception != null) {
                        // A non-empty message from isNoDataMessageException is shown in an error
                        // dialog. A null or empty result falls back to showDefaultError. The
                        // message is looked up a second time from the same exception before
                        // showing it.
                        CharSequence noDataMessage = AppResponseCheckerKt.isNoDataMessageException(exception);
                        if (noDataMessage != null && noDataMessage.length() > 0) {
                            ProfileActivity activity = ProfileActivity.this;
                            Throwable currentException = resource.getException();
                            String message;
                            if (currentException != null) {
                                message = AppResponseCheckerKt.isNoDataMessageException(currentException);
                            } else {
                                message = null;
                            }

                            DialogHelper.showActivityErrorDialog(activity, message);
                        } else {
                            ProfileActivity.this.showDefaultError();
                        }
                    } else {
                        ProfileActivity.this.showDefaultError();
                    }

                    AppButton button = (AppButton) ProfileActivity.this._$_findCachedViewById(R.id.profile_btn_edit);
                    ConstraintLayout containerHeader = (ConstraintLayout) ProfileActivity.this._$_findCachedViewById(R.id.profile_header_container);
                    ViewAnimationsKt.showWithTransition(button, containerHeader);
                    button = (AppButton) ProfileActivity.this._$_findCachedViewById(R.id.profile_btn_port_out);
                    containerHeader = (ConstraintLayout) ProfileActivity.this._$_findCachedViewById(R.id.profile_header_container);
                    ViewAnimationsKt.showWithTransition(button, containerHeader);
                    // An error can still carry data. Then it is bound as on success, and the
                    // camera option is rebuilt. Otherwise every text field is cleared, though the
                    // image keeps whatever it last showed.
                    if (resource.getData() != null) {
                        ProfileEditViewModel profileViewModel = ProfileActivity.access$getViewModel$p(ProfileActivity.this);
                        profileViewModel.setProfile(resource.getData());
                        ProfileActivity activity = ProfileActivity.this;
                        activity.bindProfile(resource.getData());
                        activity = ProfileActivity.this;
                        activity.initCameraOption(resource.getData());
                    } else {
                        ProfileActivity.access$clearProfileFieldsFor(ProfileActivity.this);
                    }

                    // Hands the exception, which may be null here, to ErrorHandler along with the
                    // header layout on every error.
                    ErrorHandler.handle((ConstraintLayout) ProfileActivity.this._$_findCachedViewById(R.id.profile_header), resource.getException());
                }

            }
        };
    }

    /**
     * Builds the observer for profile updates. Unlike the profile observer it binds success data
     * without checking the cached flag, and it never touches the buttons.
     */
    private final Observer<AppResource<Profile>> createStateObserver() {
        return new Observer<AppResource<Profile>>() {
            @Override
            public final void onChanged(AppResource<Profile> resource) {
                if (resource != null && resource.getStatus() == NetworkStatus.SUCCESS) {
                    DialogHelper.hideActivityDialog(ProfileActivity.this);
                    // Setting refreshing here is what makes onBackPressed finish with result code
                    // 10 after a save.
                    ProfileActivity.access$getViewModel$p(ProfileActivity.this).setRefreshing(true);
                    Profile profile = resource.getData();
                    if (profile != null) {
                        ProfileActivity activity = ProfileActivity.this;
                        activity.bindProfile(profile);
                    }
                } else if (resource != null && resource.getStatus() == NetworkStatus.LOADING_FROM_DATABASE) {
                    // Status 30 only shows the activity dialog, which status 10 and 20 dismiss.
                    DialogHelper.showActivityDialog(ProfileActivity.this);
                } else if (resource != null && resource.getStatus() == NetworkStatus.LOADING_FROM_NETWORK) {
                    // no action for this status
                } else if (resource != null && resource.getStatus() == NetworkStatus.ERROR) {
                    // Status 20 dismisses the activity dialog before reporting the error, as status 10
                    // does.
                    DialogHelper.hideActivityDialog(ProfileActivity.this);
                    Throwable exception = resource.getException();
                    if (exception != null) {
                        // Uses the same message-or-default choice as the profile observer, but
                        // keeps existing fields on error rather than binding or clearing them.
                        CharSequence noDataMessage = AppResponseCheckerKt.isNoDataMessageException(exception);
                        if (noDataMessage != null && noDataMessage.length() > 0) {
                            ProfileActivity activity = ProfileActivity.this;
                            Throwable currentException = resource.getException();
                            String message;
                            if (currentException != null) {
                                message = AppResponseCheckerKt.isNoDataMessageException(currentException);
                            } else {
                                message = null;
                            }

                            DialogHelper.showActivityErrorDialog(activity, message);
                        } else {
                            ProfileActivity.this.showDefaultError();
                        }
                    } else {
                        ProfileActivity.this.showDefaultError();
                    }

                    ErrorHandler.handle((ConstraintLayout) ProfileActivity.this._$_findCachedViewById(R.id.profile_header), resource.getException());
                }

            }
        };
    }

    /**
     * Source is the profile's main number and the file name is profile_temp.jpeg, the cache file
     * that onDestroy deletes.
     */
    private final void initCameraOption(Profile profile) {
        this.cameraOption = new CameraOption(profile.getMainNumber(), 600, 800, 200, 200, "profile_temp.jpeg");
    }

    /**
     * Header name is first and last name joined by one space, then formatted for the current
     * language. The header number uses the main number, while the phone item shows the separate
     * contact number. Example: first "Ann" and last "Lee" give "Ann Lee" before formatting.
     */
    @SuppressLint("SetTextI18n")
    private final void bindProfile(Profile profile) {
        AppCompatImageView imgProfile = (AppCompatImageView) this._$_findCachedViewById(R.id.profile_img);
        // The image path is derived from the main number, so profiles with different numbers load
        // different files.
        ImageLoader.loadImage(imgProfile, FileUtils.getProfileImagePath(this, profile.getMainNumber()), null, 2, null);
        AppTextView fullName = (AppTextView) this._$_findCachedViewById(R.id.profile_tv_name_full);
        fullName.setText(PhoneFormatter.formatName(profile.getFirstName() + " " + profile.getLastName(), this.getLanguage()));
        AppTextView phoneNumberText = (AppTextView) this._$_findCachedViewById(R.id.profile_tv_phone_number);
        phoneNumberText.setText(PhoneFormatter.formatPhoneNumber(profile.getMainNumber()));
        ProfileItemView item = (ProfileItemView) this._$_findCachedViewById(R.id.profile_name);
        item.setValue(profile.getFirstName());
        item = (ProfileItemView) this._$_findCachedViewById(R.id.profile_last_name);
        item.setValue(profile.getLastName());
        item = (ProfileItemView) this._$_findCachedViewById(R.id.profile_birthday);
        item.setValue(profile.getBirthDate());
        item = (ProfileItemView) this._$_findCachedViewById(R.id.profile_email);
        item.setValue(profile.getEmail());
        item = (ProfileItemView) this._$_findCachedViewById(R.id.profile_phone_number);
        item.setValue(profile.getContactNumber());
    }

    /**
     * Button clicks in state 0 just enter edit mode. In state 1 they validate, save the photo,
     * send the update and then toggle back. Any other state is ignored. Clicks on the photo open
     * CameraActivity with request code 10.
     */
    private final View.OnClickListener createEditClickListener() {
        return new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (Objects.equals(view, ProfileActivity.this._$_findCachedViewById(R.id.profile_btn_edit))) {
                    if (ProfileActivity.access$getViewModel$p(ProfileActivity.this).getState() == 1) {
                        ProfileEditViewModel profileViewModel = ProfileActivity.access$getViewModel$p(ProfileActivity.this);
                        ProfileItemView email = (ProfileItemView) ProfileActivity.this._$_findCachedViewById(R.id.profile_email);
                        ProfileItemView phoneNumber = (ProfileItemView) ProfileActivity.this._$_findCachedViewById(R.id.profile_phone_number);
                        // resolveType returns 1 when input passes. showValidationError returns the
                        // code unchanged, so the check below still sees the original value.
                        // Example: a bad email gives 4098, which shows the email dialog and then
                        // returns early, leaving the screen in edit mode.
                        int result = profileViewModel.resolveType(email.getValue(), phoneNumber.getValue());
                        ProfileActivity.access$handleValidation(ProfileActivity.this, result);
                        if (result != 1) {
                            return;
                        }

                        // If copying the photo fails, the click ends here silently. No update is
                        // sent and the mode does not change.
                        try {
                            ProfileActivity.access$saveTempImageFor(ProfileActivity.this);
                        } catch (Exception exception) {
                            return;
                        }
                        ProfileEditViewModel updateViewModel = ProfileActivity.access$getViewModel$p(ProfileActivity.this);
                        ProfileItemView name = (ProfileItemView) ProfileActivity.this._$_findCachedViewById(R.id.profile_name);
                        String nameValue = name.getValue();
                        ProfileItemView lastName = (ProfileItemView) ProfileActivity.this._$_findCachedViewById(R.id.profile_last_name);
                        String lastNameValue = lastName.getValue();
                        ProfileItemView emailItem = (ProfileItemView) ProfileActivity.this._$_findCachedViewById(R.id.profile_email);
                        String emailValue = emailItem.getValue();
                        Profile profile = ProfileActivity.access$getViewModel$p(ProfileActivity.this).getProfile();
                        // The main number comes from the stored profile rather than a field. With
                        // no profile loaded it becomes an empty string through orEmpty.
                        String mainNumber = NullSafetyKt.orEmpty(profile != null ? profile.getMainNumber() : null);
                        ProfileItemView phoneNumberItem = (ProfileItemView) ProfileActivity.this._$_findCachedViewById(R.id.profile_phone_number);
                        String phoneNumberValue = phoneNumberItem.getValue();
                        // Name and last name are read from their views as shown, and sent together
                        // with the edited email and contact number.
                        updateViewModel.updateProfile(nameValue, lastNameValue, emailValue, mainNumber, phoneNumberValue);
                    } else if (ProfileActivity.access$getViewModel$p(ProfileActivity.this).getState() != 0) {
                        return;
                    }

                    ProfileActivity activity = ProfileActivity.this;
                    // Reached after a successful save in state 1 or directly in state 0. In both
                    // cases toggleState decides the next mode and updateEditMode applies it.
                    ProfileActivity.access$applyEditMode(activity, ProfileActivity.access$getViewModel$p(activity).toggleState());
                } else if (Objects.equals(view, ProfileActivity.this._$_findCachedViewById(R.id.profile_img))) {
                    Bundle bundle = new Bundle();
                    // The current camera option goes into the bundle under key_option. Before any
                    // profile loads, that is the placeholder option.
                    bundle.putParcelable("key_option", ProfileActivity.access$getCameraOption$p(ProfileActivity.this));
                    ActivityOpener.Defaults.openActivity(ProfileActivity.this, CameraActivity.class, 10, bundle, 0, 8, null);
                }
            }
        };
    }

    private final View.OnClickListener createPortOutClickListener() {
        return new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the port-out screen and finishes this one, so back from there does not
                // return here.
                ActivityOpener.Defaults.openActivityWithFinish(ProfileActivity.this, PortOutActivity.class, null, 2, null);
            }
        };
    }

    /**
     * Copies the picked photo into the profile image file for the camera option's source.
     * createNewFile makes sure the target exists before the copy.
     */
    private final void saveTempImage() {
        try {
            if (this.tempImagePath.length() > 0) {
                File imageFile = FileUtils.getProfileImageFile(this, this.cameraOption.getSource());
                imageFile.createNewFile();
                FileUtils.copyFile(new File(this.tempImagePath), imageFile);
            }
        } catch (Throwable throwable) {
            // Rethrows any failure, including a checked IOException from the copy, without
            // wrapping it. The click handler catches it, so the profile update that follows is
            // never sent.
            throw sneakyThrow(throwable);
        }

    }

    /**
     * Blanks the header texts and every item. The photo keeps whatever it last showed.
     */
    private final void clearProfileFields() {
        AppTextView textView = (AppTextView) this._$_findCachedViewById(R.id.profile_tv_name_full);
        textView.setText("");
        textView = (AppTextView) this._$_findCachedViewById(R.id.profile_tv_phone_number);
        textView.setText("");
        ProfileItemView item = (ProfileItemView) this._$_findCachedViewById(R.id.profile_name);
        item.setValue("");
        item = (ProfileItemView) this._$_findCachedViewById(R.id.profile_last_name);
        item.setValue("");
        item = (ProfileItemView) this._$_findCachedViewById(R.id.profile_birthday);
        item.setValue("");
        item = (ProfileItemView) this._$_findCachedViewById(R.id.profile_email);
        item.setValue("");
        item = (ProfileItemView) this._$_findCachedViewById(R.id.profile_phone_number);
        item.setValue("");
    }

    /**
     * Shows a dialog for the three known codes: 18 empty input, 258 bad mobile number, 4098 bad
     * email. Any other code, including 1, shows nothing.
     */
    private final int showValidationError(int error) {
        String message;
        switch (error) {
            case 18:
                message = this.getString(R.string.alert_invalidate_empty);
                DialogHelper.showActivityErrorDialog(this, message);
                break;
            case 258:
                message = this.getString(R.string.alert_invalidate_mobile_number);
                DialogHelper.showActivityErrorDialog(this, message);
                break;
            case 4098:
                message = this.getString(R.string.alert_invalidate_email);
                DialogHelper.showActivityErrorDialog(this, message);
        }

        // Returns the input unchanged so the caller can keep testing it.
        return error;
    }

    /**
     * Mode 0 disables the photo, hides the choose-image icon, locks all four editable items and
     * styles the button as Edit. Mode 1 does the reverse for the photo, email and contact number
     * only, and styles the button as Save. Other values change nothing.
     */
    private final void updateEditMode(int mode) {
        if (mode == 0) {
            AppCompatImageView imgProfile = (AppCompatImageView) this._$_findCachedViewById(R.id.profile_img);
            imgProfile.setEnabled(false);
            AppCompatImageView chooseImage = (AppCompatImageView) this._$_findCachedViewById(R.id.profile_ic_choose_image);
            ConstraintLayout containerHeader = (ConstraintLayout) this._$_findCachedViewById(R.id.profile_header_container);
            ViewAnimationsKt.hideDecelerated(chooseImage, containerHeader, 0L, 2, null);
            ((ProfileItemView) this._$_findCachedViewById(R.id.profile_name)).setEditable(false);
            ((ProfileItemView) this._$_findCachedViewById(R.id.profile_last_name)).setEditable(false);
            ((ProfileItemView) this._$_findCachedViewById(R.id.profile_email)).setEditable(false);
            ((ProfileItemView) this._$_findCachedViewById(R.id.profile_phone_number)).setEditable(false);
            ((AppButton) this._$_findCachedViewById(R.id.profile_btn_edit)).setText(R.string.profile_button_edit);
            ((AppButton) this._$_findCachedViewById(R.id.profile_btn_edit)).applyInactiveStyle();
        } else if (mode == 1) {
            // Name and last name are not made editable here. Birthday is never made editable in
            // either mode.
            AppCompatImageView imgProfile = (AppCompatImageView) this._$_findCachedViewById(R.id.profile_img);
            imgProfile.setEnabled(true);
            AppCompatImageView chooseImage = (AppCompatImageView) this._$_findCachedViewById(R.id.profile_ic_choose_image);
            ConstraintLayout containerHeader = (ConstraintLayout) this._$_findCachedViewById(R.id.profile_header_container);
            ViewAnimationsKt.showOvershoot(chooseImage, containerHeader, 0L, 2, null);
            ((ProfileItemView) this._$_findCachedViewById(R.id.profile_email)).setEditable(true);
            ((ProfileItemView) this._$_findCachedViewById(R.id.profile_phone_number)).setEditable(true);
            ((AppButton) this._$_findCachedViewById(R.id.profile_btn_edit)).setText(R.string.profile_button_save);
            ((AppButton) this._$_findCachedViewById(R.id.profile_btn_edit)).applyGradientStyle();
            ((ProfileItemView) this._$_findCachedViewById(R.id.profile_name)).inflateLayout();
        }

    }

    /**
     * Layout that holds every view id looked up above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    /**
     * Static pass-throughs to private fields and methods. Together with the accessors below, they
     * let the anonymous observers and listeners reach the activity's private state through an
     * explicit instance.
     */
    public static final CameraOption access$getCameraOption$p(ProfileActivity $this) {
        return $this.cameraOption;
    }

    public static final void access$initCameraOptionFor(ProfileActivity $this, Profile profile) {
        $this.initCameraOption(profile);
    }

    public static final ProfileEditViewModel access$getViewModel$p(ProfileActivity $this) {
        return $this.viewModel;
    }

    public static final void access$bindProfileFor(ProfileActivity $this, Profile profile) {
        $this.bindProfile(profile);
    }

    public static final void access$applyEditMode(ProfileActivity $this, int mode) {
        $this.updateEditMode(mode);
    }

    public static final void access$saveTempImageFor(ProfileActivity $this) {
        $this.saveTempImage();
    }

    public static final void access$clearProfileFieldsFor(ProfileActivity $this) {
        $this.clearProfileFields();
    }

    public static final int access$handleValidation(ProfileActivity $this, int error) {
        return $this.showValidationError(error);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Generic type erasure removes the cast at run time, so the original throwable propagates
        // unchanged. The method never returns normally; its return type only lets callers write
        // throw.
        throw (T) throwable;
    }

    /**
     * Holds no state or members beyond its constructors. The public constructor ignores its marker
     * argument and delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
