/*
 * Collects a 13-digit ID card number, checks it locally, then asks the activity-scoped
 * UsageHistoryViewModel to validate it on the server. A tap on the next button runs the local
 * check and calls requestValidate. The validation LiveData then drives validateObserver: loading
 * hides the button, an error or invalid result brings it back with a dialog, and a valid result
 * posts a request object on the bus. The TYPE argument from Factory is read in onViewCreated and
 * decides both the title text and which request class is posted. View lookups go through a
 * per-view cache that is emptied when the view is destroyed.
 */
package th.com.braravia.android.numobile.module.sliding.history.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.profile.model.ValidateIdCard;
import com.braravia.common.widgets.AppFormatEditText;
import com.braravia.common.widgets.AppTextView;
import com.braravia.library.extension.KeyboardKt;
import com.braravia.library.extension.view.ViewExtensionsKt;
import com.braravia.nextwork.engine.model.NetworkStatus;

import java.util.HashMap;
import java.util.Map;

import app.profile2.OpenPortOutRequest;

import app.bus.base.BusViewModelHost;
import app.base.BaseResumeFragment;
import app.dialog.DialogHelper;
import app.settings.ValidateIdCardRequest;
import reactive.livedata.trigger.LiveDataHolder;
import app.error.ErrorHandler;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.module.sliding.history.UsageHistoryViewModel;
import th.com.braravia.android.numobile.module.sliding.history.request.IdNumberRequest;

/**
 * Screen that takes a 13-digit ID card number and validates it through UsageHistoryViewModel. When
 * the number is valid, it posts the entered text on the bus, as an IdNumberRequest by default or
 * as an OpenPortOutRequest when the TYPE argument is 1.
 */
public final class VerifyIdCardFragment
        extends BaseResumeFragment
{
    /**
     * Single Factory instance, created in the static initializer, used to build fragments with or
     * without a TYPE argument.
     */
    public static final VerifyIdCardFragment.Factory companion;
    /**
     * Set in onSetup; stays null if the activity has no such view model, and then every handler
     * below either returns or shows the invalid-ID dialog.
     */
    private UsageHistoryViewModel viewModel;
    /**
     * Maps boxed view ids to looked-up views so getChildView calls findViewById once per id while
     * the view exists.
     */
    private HashMap viewCache;
    /**
     * Overwritten in onViewCreated: 0 when the bundle lacks TYPE, null when there are no arguments
     * at all; both non-1 values take the IdNumberRequest path.
     */
    private Integer type = 0;
    /**
     * Reacts to each state of the validation trigger; a null resource or a status other than the
     * three handled here is ignored.
     */
    private final Observer<AppResource<ValidateIdCard>> validateObserver = new Observer<AppResource<ValidateIdCard>>()
    {
        @Override
        public final void onChanged(AppResource<ValidateIdCard> it)
        {
            // A SUCCESS with null data falls through without restoring the next button or showing
            // anything.
            if ((it != null) && (it.getStatus() == NetworkStatus.SUCCESS))
            {
                ValidateIdCard localValidateIdCard = it.getData();
                if (localValidateIdCard != null)
                {
                    if (localValidateIdCard.getIsValidate())
                    {
                        // Read at delivery time, so the TYPE parsed in onViewCreated decides the
                        // request class.
                        Integer localType = type;
                        BusViewModelHost localBusViewModelHost;
                        Object localObject;
                        if ((localType == null) || (localType.intValue() != 1))
                        {
                            localBusViewModelHost = viewModel;
                            if (localBusViewModelHost == null) {
                                return;
                            }
                            // The posted value is read with getText, the text as displayed in the
                            // field, not the getTextNoFormat value that was validated.
                            AppFormatEditText localView = (AppFormatEditText)getChildView(ViewIds.verify_id_card_edt_id_card);
                            String str = String.valueOf(localView.getText());
                            localObject = new IdNumberRequest(str);
                        }
                        else
                        {
                            localBusViewModelHost = viewModel;
                            if (localBusViewModelHost == null) {
                                return;
                            }
                            AppFormatEditText localView = (AppFormatEditText)getChildView(ViewIds.verify_id_card_edt_id_card);
                            String str = String.valueOf(localView.getText());
                            localObject = new OpenPortOutRequest(str);
                        }
                        // Both branches post through the same view model host; only the wrapper
                        // class differs, so bus subscribers pick the flow by type.
                        localBusViewModelHost.post(localObject);
                    }
                    else
                    {
                        // Server says the number is not valid: the button hidden during loading
                        // comes back so the user can edit and retry.
                        showNextButton();
                        Fragment localFragment = VerifyIdCardFragment.this;
                        String str = localFragment.getString(R.string.alert_invalidate_id_card);
                        DialogHelper.showErrorDialog(localFragment, str);
                    }
                }
            }
            else if ((it != null) && (it.getStatus() == NetworkStatus.LOADING_FROM_NETWORK))
            {
                // Hiding the button while the request runs stops the user from sending a second
                // request.
                hideNextButton();
            }
            else if ((it != null) && (it.getStatus() == NetworkStatus.ERROR))
            {
                showNextButton();
                ValidateIdCard localValidateIdCard = it.getData();
                Map<String, String> localMap;
                String str;
                // The server message is a map keyed by language, looked up with getLanguage(); if
                // data, the map or that key is missing, the generic error is shown instead.
                if ((localValidateIdCard != null) && ((localMap = localValidateIdCard.getMessage()) != null)) {
                    str = localMap.get(getLanguage());
                } else {
                    str = null;
                }
                if (str != null) {
                    DialogHelper.showErrorDialog(VerifyIdCardFragment.this, str);
                } else {
                    showDefaultError();
                }
                // Runs after the dialog choice, whichever dialog was shown, passing the container
                // view and the resource's exception.
                ErrorHandler.handle((ConstraintLayout)getChildView(ViewIds.verify_id_card_container), it.getException());
            }
        }
    };

    static
    {
        companion = new VerifyIdCardFragment.Factory();
    }

    private final void showNextButton()
    {
        ViewExtensionsKt.setVisible((AppCompatImageView)getChildView(ViewIds.verify_id_card_btn_next));
    }

    /**
     * Builds one listener used for both the background and the next button and tells them apart by
     * comparing the clicked view with the cached child views.
     */
    private final View.OnClickListener createClickListener()
    {
        return new View.OnClickListener()
        {
            @Override
            public final void onClick(View v)
            {
                // Tapping outside the field drops its focus and closes the soft keyboard.
                if (v == getChildView(ViewIds.verify_id_card_background))
                {
                    ((AppFormatEditText)getChildView(ViewIds.verify_id_card_edt_id_card)).clearFocus();
                    KeyboardKt.hideKeyboard((AppFormatEditText)getChildView(ViewIds.verify_id_card_edt_id_card));
                }
                else if (v == (AppCompatImageView)getChildView(ViewIds.verify_id_card_btn_next))
                {
                    UsageHistoryViewModel localViewModel = viewModel;
                    if (localViewModel != null)
                    {
                        AppFormatEditText localView = (AppFormatEditText)getChildView(ViewIds.verify_id_card_edt_id_card);
                        // Local check on the digits without the dashes; only a number that passes
                        // reaches the server, and anything else (or a missing view model) shows
                        // the invalid-ID dialog.
                        if (localViewModel.isValidNumber(localView.getTextNoFormat().toString()))
                        {
                            UsageHistoryViewModel localViewModel2 = viewModel;
                            if (localViewModel2 != null)
                            {
                                AppFormatEditText localView2 = (AppFormatEditText)getChildView(ViewIds.verify_id_card_edt_id_card);
                                // Passes the unformatted digits and false through the Kotlin
                                // default-arguments overload of requestValidate.
                                UsageHistoryViewModel.requestValidate(localViewModel2,
                                        localView2.getTextNoFormat().toString(), false, 2, null);
                            }
                            return;
                        }
                    }
                    Fragment localFragment = VerifyIdCardFragment.this;
                    String str = localFragment.getString(R.string.alert_invalidate_id_card);
                    DialogHelper.showErrorDialog(localFragment, str);
                }
            }
        };
    }

    private final void hideNextButton()
    {
        ViewExtensionsKt.setGone((AppCompatImageView)getChildView(ViewIds.verify_id_card_btn_next));
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Returns the cached view for id, or looks it up under getView(); returns null when there is
     * no view yet, and a missing view is stored as null, so it is looked up again on the next
     * call.
     */
    public View getChildView(int id)
    {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View localView = (View)this.viewCache.get(id);
        if (localView == null)
        {
            View localRoot = getView();
            if (localRoot == null) {
                return null;
            }
            localView = localRoot.findViewById(id);
            this.viewCache.put(id, localView);
        }
        return localView;
    }

    /**
     * Called from onDestroyView so cached views of a destroyed hierarchy are never returned once a
     * new view is created.
     */
    @Override
    public void clearViewCache() {
        HashMap localHashMap = this.viewCache;
        if (localHashMap != null) {
            localHashMap.clear();
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_verify_id_card;
    }

    @Override
    public void onViewCreated(Bundle outState)
    {
        super.onViewCreated(outState);
        Bundle localBundle = getArguments();
        // A missing arguments bundle gives null rather than 0.
        type = localBundle != null ? Integer.valueOf(localBundle.getInt("TYPE", 0)) : null;
        View localView = getChildView(ViewIds.verify_id_card_background);
        if (localView != null) {
            localView.setOnClickListener(createClickListener());
        }
        // The next button gets a fresh instance of the same listener logic as the background.
        ViewExtensionsKt.setTextSizeAndClick((AppCompatImageView)getChildView(ViewIds.verify_id_card_btn_next), 1.0F, createClickListener());
        ((AppFormatEditText)getChildView(ViewIds.verify_id_card_edt_id_card)).setFormat("#-####-#####-##-#", "-");
        Integer localType = this.type;
        // type 1 switches the screen to the port-out flow
        if ((localType != null) && (localType.intValue() == 1))
        {
            TextView localTitle = (AppTextView)getChildView(ViewIds.verify_id_card_tv_title);
            localTitle.setText(getString(R.string.port_out_title_2));
            ViewExtensionsKt.setGone((AppTextView)getChildView(ViewIds.verify_id_card_tv_message));
        }
    }

    @Override
    public void onSetup(Bundle savedInstanceState)
    {
        super.onSetup(savedInstanceState);
        UsageHistoryViewModel localViewModel = getActivityViewModel(UsageHistoryViewModel.class);
        if (localViewModel != null)
        {
            LiveDataHolder<ValidateIdCardRequest, AppResource<ValidateIdCard>> localLiveDataHolder = localViewModel.getValidateTrigger();
            // Login-related errors are mapped on the trigger before the observer is attached, so
            // it sees their result.
            mapWithLoginErrors(localLiveDataHolder);
            // Bound to this fragment's lifecycle, so results arrive only while the fragment is
            // active.
            localLiveDataHolder.observe(this, validateObserver);
        }
        viewModel = localViewModel;
    }

    public static final class Factory
    {
        /**
         * Private so that companion is the only Factory.
         */
        private Factory() {}

        public final VerifyIdCardFragment newInstance()
        {
            VerifyIdCardFragment localVerifyIdCardFragment = new VerifyIdCardFragment();
            // An empty bundle means TYPE reads as 0, giving the IdNumberRequest flow.
            localVerifyIdCardFragment.setArguments(new Bundle());
            return localVerifyIdCardFragment;
        }

        public final VerifyIdCardFragment newInstance(int type)
        {
            VerifyIdCardFragment localVerifyIdCardFragment = new VerifyIdCardFragment();
            Bundle localBundle = new Bundle();
            localBundle.putInt("TYPE", type);
            localVerifyIdCardFragment.setArguments(localBundle);
            return localVerifyIdCardFragment;
        }
    }
}
