/*
 * Shows a confirmation screen for changing a package speed. The current and target packages arrive
 * as intent extras, are stored in ChangePackageViewModel, and are drawn side by side with up or
 * down styling chosen by isSpeedUp. The secondary button sends the change request, and its result
 * reaches resourceObserver, which finishes with RESULT_OK on a true outcome and shows dialogs
 * otherwise. A profile request started in setupView fills in a date line through profileObserver.
 * setupView reads the view model and both packages, so it depends on setupViewModel and
 * setupExtras having already set them.
 */
package th.com.braravia.android.numobile.module.packages.change.speed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.base.repository.base.network.checker.AppResponseCheckerKt;
import com.braravia.common.module.packages.network.model.ChangePackageModel;
import com.braravia.common.module.profile.model.Profile;
import com.braravia.common.widgets.AppButton;
import com.braravia.common.widgets.AppTextView;
import com.braravia.common.widgets.AppToolbar;
import com.braravia.nextwork.engine.model.NetworkStatus;

import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.Locale;

import app.base.BaseHttpActivity;
import app.dialog.DialogHelper;
import app.common.PhoneFormatter;
import app.ui.error.ErrorHandler;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;

public final class ConfirmChangePackageActivity
        extends BaseHttpActivity {
    /**
     * Set in setupViewModel; every other method and listener reads it, so none of them may run
     * first.
     */
    private ChangePackageViewModel viewModel;
    /**
     * Maps view ids to views found by findCachedView; the map is created on the first lookup.
     */
    private HashMap _$_findViewCache;

    /**
     * Returns the view for an id, searching the layout only on a cache miss. A lookup that finds
     * nothing stores null, and because get returns null for that entry too, the next call for the
     * same id searches again instead of reusing the result.
     */
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View foundView = this.findViewById(id);
            this._$_findViewCache.put(id, foundView);
            return foundView;
        } else {
            return view;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_speed;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void setupView(@Nullable Bundle savedInstanceState) {
        // Calls loadProfile before binding views; the profile result is shown later by
        // profileObserver once the stream reports it.
        super.setupView(savedInstanceState);
        ChangePackageViewModel viewModel = this.viewModel;
        viewModel.loadProfile();
        AppToolbar toolbar = (AppToolbar) this.findCachedView(ViewIds.change_speed_toolbar);
        // Every view in this method is null-checked, so a layout missing an id simply leaves that
        // part unset.
        if (toolbar != null) {
            toolbar.bindViews(this);
        }
        AppButton firstButton = (AppButton) this.findCachedView(ViewIds.btn_first);
        if (firstButton != null) {
            // Both buttons share one listener, which tells them apart by comparing the clicked
            // view.
            firstButton.setOnClickListener(this.buttonClickListener);
        }
        AppButton secondButton = (AppButton) this.findCachedView(ViewIds.btn_secondary);
        if (secondButton != null) {
            secondButton.setOnClickListener(this.buttonClickListener);
        }
        AppTextView oldSpeedName = (AppTextView) this.findCachedView(ViewIds.change_speed_tv_old_speed_name);
        if (oldSpeedName != null) {
            oldSpeedName.setText(viewModel.getCurrentPackage().getDisplayName().getText());
        }
        AppTextView oldSpeedPrice = (AppTextView) this.findCachedView(ViewIds.change_speed_tv_old_speed_price);
        if (oldSpeedPrice != null) {
            // The price is shown as the bare integer, with no currency or formatting.
            oldSpeedPrice.setText(String.valueOf(viewModel.getCurrentPackage().getPrice()));
        }
        AppTextView oldSpeed = (AppTextView) this.findCachedView(ViewIds.change_speed_tv_old_speed);
        if (oldSpeed != null) {
            String speed = viewModel.getCurrentPackage().getInternet().getSpeed();
            // Speed and unit are joined with no space, so a speed of 100 with unit Mbps gives the
            // text 100Mbps.
            oldSpeed.setText(Intrinsics.stringPlus(speed, viewModel.getCurrentPackage().getInternet().getUnit()));
        }
        AppCompatImageView headerIcon;
        AppCompatImageView operationIcon;
        AppTextView operationName;
        AppTextView messageView;
        // Picks the up styling only when the current price is strictly below the target's; equal
        // prices fall to the down branch.
        if (viewModel.isSpeedUp()) {
            headerIcon = (AppCompatImageView) this.findCachedView(ViewIds.change_speed_icon);
            if (headerIcon != null) {
                headerIcon.setImageResource(R.drawable.ic_header_change_speed_up);
            }
            operationIcon = (AppCompatImageView) this.findCachedView(ViewIds.change_speed_ic_operation);
            if (operationIcon != null) {
                operationIcon.setImageResource(R.drawable.ic_change_speed_up);
            }
            operationName = (AppTextView) this.findCachedView(ViewIds.change_speed_tv_operation_name);
            if (operationName != null) {
                operationName.setText(this.getString(R.string.package_up_package));
            }
            messageView = (AppTextView) this.findCachedView(ViewIds.change_speed_tv_message_1);
            if (messageView != null) {
                messageView.setText(this.getString(R.string.confirm_package_up_message_1));
            }
            // The same local is reused for the second message view.
            messageView = (AppTextView) this.findCachedView(ViewIds.change_speed_tv_message_2);
            if (messageView != null) {
                messageView.setText(this.getString(R.string.confirm_package_up_message_2));
            }
        } else {
            headerIcon = (AppCompatImageView) this.findCachedView(ViewIds.change_speed_icon);
            if (headerIcon != null) {
                headerIcon.setImageResource(R.drawable.ic_header_change_speed_down);
            }
            operationIcon = (AppCompatImageView) this.findCachedView(ViewIds.change_speed_ic_operation);
            if (operationIcon != null) {
                operationIcon.setImageResource(R.drawable.ic_change_speed_down);
            }
            operationName = (AppTextView) this.findCachedView(ViewIds.change_speed_tv_operation_name);
            if (operationName != null) {
                operationName.setText(this.getString(R.string.package_down_package));
            }
            messageView = (AppTextView) this.findCachedView(ViewIds.change_speed_tv_message_1);
            if (messageView != null) {
                messageView.setText(this.getString(R.string.confirm_package_down_message_1));
            }
            messageView = (AppTextView) this.findCachedView(ViewIds.change_speed_tv_message_2);
            if (messageView != null) {
                messageView.setText(this.getString(R.string.confirm_package_down_message_2));
            }
        }
        AppTextView newSpeedName = (AppTextView) this.findCachedView(ViewIds.change_speed_tv_new_speed_name);
        if (newSpeedName != null) {
            // The target package fields mirror the current ones above.
            newSpeedName.setText(viewModel.getChangePackage().getDisplayName().getText());
        }
        AppTextView newSpeedPrice = (AppTextView) this.findCachedView(ViewIds.change_speed_tv_new_speed_price);
        if (newSpeedPrice != null) {
            newSpeedPrice.setText(String.valueOf(viewModel.getChangePackage().getPrice()));
        }
        AppTextView newSpeed = (AppTextView) this.findCachedView(ViewIds.change_speed_tv_new_speed);
        if (newSpeed != null) {
            String speed = viewModel.getChangePackage().getInternet().getSpeed();
            newSpeed.setText(Intrinsics.stringPlus(speed, viewModel.getChangePackage().getInternet().getUnit()));
        }
    }

    @Override
    public void setupViewModel(@Nullable Bundle savedInstanceState) {
        super.setupViewModel(savedInstanceState);
        // Change results go to resourceObserver and profile results to profileObserver, both
        // observed with this activity as the lifecycle owner.
        ChangePackageViewModel changePackageViewModel = this.obtainViewModel(ChangePackageViewModel.class);
        this.toLiveData(changePackageViewModel.getChangeSpeedStream()).observe(this, this.resourceObserver);
        this.toLiveData(changePackageViewModel.getProfileStream()).observe(this, this.profileObserver);
        this.viewModel = changePackageViewModel;
    }

    @Override
    public void setupExtras(@Nullable Bundle savedInstanceState) {
        super.setupExtras(savedInstanceState);
        // Requires extras under key_current_package and key_change_package holding
        // ChangePackageModel objects. A missing extras bundle throws, and a parcel of another type
        // fails the cast.
        ChangePackageViewModel viewModel = this.viewModel;

        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        Parcelable dataParcel = bundle.getParcelable("key_current_package");
        viewModel.setCurrentPackage((ChangePackageModel) dataParcel);
        // Re-read after the first extra is stored; it is the same view model.
        viewModel = this.viewModel;

        intent = this.getIntent();
        Bundle extras = intent.getExtras();
        dataParcel = extras.getParcelable("key_change_package");
        viewModel.setChangePackage((ChangePackageModel) dataParcel);
    }

    /**
     * Reached from resourceObserver only when the change request reports true.
     */
    private final void finishWithOkResult() {
        // RESULT_OK tells the caller the change went through.
        this.setResult(Activity.RESULT_OK);
        this.finish();
    }

    /**
     * Holds no members; the static initializer below builds one instance and keeps no reference to
     * it.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The three callbacks are final fields created in the constructor, so each is a single
     * instance reused by every observe or setOnClickListener call.
     */
    private final Observer<AppResource<Boolean>> resourceObserver;
    private final View.OnClickListener buttonClickListener;
    private final Observer<AppResource<Profile>> profileObserver;

    /**
     * Static bridges that let the anonymous listener and observer classes reach the private
     * viewModel field and finishWithOkResult.
     */
    public static final ChangePackageViewModel getViewModel(ConfirmChangePackageActivity activity) {
        return activity.viewModel;
    }

    public static final void finishWithResult(ConfirmChangePackageActivity activity) {
        activity.finishWithOkResult();
    }

    static {
        new ConfirmChangePackageActivity.Companion((DefaultConstructorMarker) null);
    }

    /**
     * Builds the three callbacks; none of them runs until setupViewModel or setupView hands it to
     * a stream or a button.
     */
    public ConfirmChangePackageActivity() {
        // Status 10 carries data, 20 carries an exception.
        this.resourceObserver = new Observer<AppResource<Boolean>>() {
            @Override
            public final void onChanged(AppResource<Boolean> resource) {
                // Null resources and any status other than the four checked here are ignored.
                if (resource != null && resource.getStatus() == NetworkStatus.SUCCESS) {
                    Boolean data = resource.getData();
                    // A success with null data changes nothing on screen.
                    if (data != null) {
                        // True closes the screen with an OK result; false leaves it open and shows
                        // the error dialog.
                        if (data) {
                            ConfirmChangePackageActivity.finishWithResult(ConfirmChangePackageActivity.this);
                        } else {
                            ConfirmChangePackageActivity.this.showErrorDialog();
                        }
                    }
                } else if (resource != null && resource.getStatus() == NetworkStatus.LOADING_FROM_DATABASE || resource != null && resource.getStatus() == NetworkStatus.LOADING_FROM_NETWORK) {
                    // Both loading statuses, from the database or the network, show the same
                    // loading dialog.
                    DialogHelper.showLoadingDialog(ConfirmChangePackageActivity.this);
                } else if (resource != null && resource.getStatus() == NetworkStatus.ERROR) {
                    Throwable exception = resource.getException();
                    if (exception != null) {
                        // A non-empty message from the exception is passed to showActivityErrorDialog.
                        // An empty or null message, or no exception at all, falls back to the
                        // error dialog.
                        String noDataMessage = AppResponseCheckerKt.isNoDataMessageException(exception);
                        if (noDataMessage != null && noDataMessage.length() > 0) {
                            // Reads the exception again and repeats the message lookup to get the
                            // text handed to showActivityErrorDialog.
                            Throwable currentException = resource.getException();
                            String dialogMessage;
                            if (currentException != null) {
                                dialogMessage = AppResponseCheckerKt.isNoDataMessageException(currentException);
                            } else {
                                dialogMessage = null;
                            }
                            DialogHelper.showActivityErrorDialog(ConfirmChangePackageActivity.this, dialogMessage);
                        } else {
                            ConfirmChangePackageActivity.this.showErrorDialog();
                        }
                    } else {
                        ConfirmChangePackageActivity.this.showErrorDialog();
                    }
                    // Runs for every error, after whichever dialog was chosen, and passes the raw
                    // exception, possibly null, to ErrorHandler along with the screen's container.
                    ErrorHandler.showError((ConstraintLayout) ConfirmChangePackageActivity.this.findCachedView(ViewIds.confirm_change_speed_container), resource.getException());
                }

            }

        };
        this.buttonClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // btn_first backs out without sending anything; btn_secondary starts the change
                // request, whose result reaches resourceObserver.
                if (Intrinsics.areEqual(view, (AppButton) ConfirmChangePackageActivity.this.findCachedView(ViewIds.btn_first))) {
                    ConfirmChangePackageActivity.this.onBackPressed();
                } else if (Intrinsics.areEqual(view, (AppButton) ConfirmChangePackageActivity.this.findCachedView(ViewIds.btn_secondary))) {
                    ConfirmChangePackageActivity.getViewModel(ConfirmChangePackageActivity.this).requestChangeSpeed();
                }

            }
        };
        this.profileObserver = new Observer<AppResource<Profile>>() {
            @Override
            @SuppressLint({"SetTextI18n"})
            public final void onChanged(AppResource<Profile> resource) {
                // Only a success with data writes the date, and both loading statuses do nothing.
                if (resource != null && resource.getStatus() == NetworkStatus.SUCCESS) {
                    Profile data = resource.getData();
                    if (data != null) {
                        // Unlike the lookups in setupView, this one is not null-checked, so the
                        // layout must contain change_speed_tv_date.
                        AppTextView tvDate = (AppTextView) ConfirmChangePackageActivity.this.findCachedView(ViewIds.change_speed_tv_date);
                        // The text is the confirm_package_day string, a space, then the profile's
                        // recurring ISO 8601 date passed to PhoneFormatter.format with the pattern
                        // dd / MM / yy: two-digit day, month and year separated by spaced slashes.
                        tvDate.setText(ConfirmChangePackageActivity.this.getString(R.string.confirm_package_day) + " " + PhoneFormatter.format(data.getRecurringDateIso8601(), "dd / MM / yy", (Locale) null, 2, (Object) null));
                    }
                } else if (resource != null && resource.getStatus() == NetworkStatus.LOADING_FROM_DATABASE) {
                } else if (resource != null && resource.getStatus() == NetworkStatus.LOADING_FROM_NETWORK) {
                } else if (resource != null && resource.getStatus() == NetworkStatus.ERROR) {
                    Throwable exception = resource.getException();
                    // Profile errors show only through ErrorHandler on the container, with no
                    // dialog.
                    ErrorHandler.showError((ConstraintLayout) ConfirmChangePackageActivity.this.findCachedView(ViewIds.confirm_change_speed_container), exception);
                }

            }

        };
    }
}
