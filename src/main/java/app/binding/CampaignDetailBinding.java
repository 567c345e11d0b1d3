/*
 * Binds a campaign detail screen to CampaignDetailViewModel. The campaign LiveData fills the
 * image, the button and three texts, a title LiveData fills the header text, and a resource string
 * becomes the toolbar title. Each observable change or new view model ORs one bit into mDirtyFlags
 * and schedules executeBindings, which snapshots and clears the bits and updates only the views
 * whose mask overlaps them. The action button sends clicks through a ClickHandler back to onClick,
 * which starts a join flow or opens a deeplink depending on the button's action type. The included
 * toolbar binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import adapters.TextBindingAdapters;
import app.extensions.ExecuteExtensionsKt;
import app.extensions.GenericExtensionsKt;
import app.extensions.ViewExtensionsKt;
import callback.ClickHandler;
import campaign.detail.CampaignDetailRetryListener;
import campaign.detail.CampaignDetailViewModel;
import campaign.detail.JoinCampaignContinuation;
import campaign.detail.JoinCampaignDialogCoroutine;
import campaign.detail.JoinCampaignSuccessCoroutine;
import common.TextFormatter;

import com.lorvonix.domain.model.CampaignCallActionType;
import com.lorvonix.domain.model.uimodel.CampaignCallToActionDTO;
import com.lorvonix.domain.model.uimodel.CampaignDetailUIModel;
import com.lorvonix.ui.maps.map.MapActivity;

public final class CampaignDetailBinding extends AbstractCampaignItemBinding implements ClickHandler.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    /**
     * Created with this binding as its callback and source id 1; onClick ignores the id because
     * the action button is the only view given this handler.
     */
    public final ClickHandler mboundView21;

    static {
        // Sized to the 13 binding slots that mapBindings fills, with slot 0 being the root layout
        // that contains the toolbar include.
        ViewDataBinding.IncludedLayouts iVar = new ViewDataBinding.IncludedLayouts(13);
        sIncludes = iVar;
        // Toolbar layout included at index 7
        iVar.setIncludes(0, new String[]{"layout_app_toolbar"}, new int[]{7}, new int[]{2131558596});
        // Views without binding expressions are found by id and placed in slots 8 to 12; slots 10
        // and 11 become cardView and contentLayout.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362829, 8);
        sViewsWithIds.put(2131362230, 9);
        sViewsWithIds.put(2131362031, 10);
        sViewsWithIds.put(2131362032, 11);
        sViewsWithIds.put(2131362003, 12);
    }

    public CampaignDetailBinding(DataBindingComponent fVar, View view) {
        // mapBindings walks the inflated view tree once and returns the views in slot order, and
        // the private constructor casts them into fields.
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 13, sIncludes, sViewsWithIds));
    }

    private CampaignDetailBinding(DataBindingComponent fVar, View view, Object[] objArr) {
        super(fVar, view, (AppCompatImageView) objArr[1], (CardView) objArr[10], (LinearLayout) objArr[11], (AppCompatTextView) objArr[3], (AppCompatButton) objArr[4], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[2], (AppToolbarBinding) objArr[7]);
        // Every bit is set until invalidateAll below replaces it with bit 32, which every mask in
        // executeBindings includes, so the first pass binds everything.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate the bound views.
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.amountText.setTag(null);
        this.detailText.setTag(null);
        // Links the toolbar binding to this one as its parent binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(view);
        // Must be assigned in the constructor because the field is final, and it exists before the
        // first bind attaches it to the action button.
        this.mboundView21 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has unapplied bits or the included toolbar has
        // pending work of its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone stands for everything, since every mask in executeBindings contains it.
            // The toolbar is invalidated as well because its state is bound separately.
            this.mDirtyFlags = 32L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field ids match the registration calls in executeBindings: 1 is the campaign
        // LiveData, 2 the title LiveData and 3 the toolbar title ObservableField. Returning true
        // tells the base class to schedule a rebind.
        if (localFieldId == 0) {
            return onViewModelChanged(fieldId);
        }
        if (localFieldId == 1) {
            return onDetailChanged(fieldId);
        }
        if (localFieldId == 2) {
            return onTitleChanged(fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        // Only fieldId 0, the whole-object change, sets the toolbar title bit 8; any other
        // property id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so that the toolbar's LiveData observers follow the same lifecycle as this
        // binding's observers.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Only variable id 25 is handled; any other id returns false so the caller knows this
        // binding has no such variable.
        if (25 != variableId) {
            return false;
        }
        this.viewModel = (CampaignDetailViewModel) obj;
        synchronized (this) {
            // Bit 16 marks a new view model. Every mask except the click listener's includes it,
            // so all observables are re-read and re-registered on the new instance.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
        return true;
    }

    /**
     * Sets bit 1 for local field 0 when the whole object has changed.
     */
    public final boolean onViewModelChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Sets bit 2, which executeBindings tests through mask 50 to refresh the image, the button and
     * the three detail texts.
     */
    public final boolean onDetailChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Sets bit 4, which is read through mask 52 to refresh titleText.
     */
    public final boolean onTitleChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String toolbarTitle = null;
        String title;
        String imageUrl;
        String buttonText;
        String alreadyJoinedMessage;
        String endedMessage;
        String campaignTitle;
        CampaignDetailRetryListener retryListener;
        // Copying and clearing under the lock means a change that arrives during binding sets
        // fresh bits and schedules another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CampaignDetailViewModel campaignDetailViewModel = this.viewModel;
        // Mask 62 covers bits 2, 4, 8, 16 and 32. Example: the campaign LiveData emits, so only
        // bit 2 is set. Then 2 & 48 is 0 and no listener is built, 2 & 50 re-reads the detail,
        // masks 52 and 56 are skipped, and only the image, the button and the detail texts are
        // rewritten.
        if ((dirtyFlags & 62) != 0) {
            // The retry listener is rebuilt only when the view model itself is new or everything
            // was invalidated, since it wraps that instance.
            if ((dirtyFlags & 48) == 0 || campaignDetailViewModel == null) {
                retryListener = null;
            } else {
                retryListener = new CampaignDetailRetryListener(campaignDetailViewModel);
            }
            if ((dirtyFlags & 50) != 0) {
                LiveData campaignDetail;
                if (campaignDetailViewModel != null) {
                    campaignDetail = campaignDetailViewModel.getCampaignDetail();
                } else {
                    campaignDetail = null;
                }
                // Registering again under id 1 moves the observer to the current view model's
                // LiveData, so later emissions reach onDetailChanged.
                updateLiveDataRegistration(1, campaignDetail);
                CampaignDetailUIModel campaignDetailUIModel;
                if (campaignDetail != null) {
                    campaignDetailUIModel = (CampaignDetailUIModel) campaignDetail.getValue();
                } else {
                    campaignDetailUIModel = null;
                }
                CampaignCallToActionDTO campaignCallToActionDTO;
                if (campaignDetailUIModel != null) {
                    title = campaignDetailUIModel.getTitle();
                    imageUrl = campaignDetailUIModel.getImageUrl();
                    campaignCallToActionDTO = campaignDetailUIModel.getButton();
                    endedMessage = campaignDetailUIModel.getEndedMessage();
                    alreadyJoinedMessage = campaignDetailUIModel.getAlreadyJoinedMessage();
                } else {
                    alreadyJoinedMessage = null;
                    title = null;
                    imageUrl = null;
                    campaignCallToActionDTO = null;
                    endedMessage = null;
                }
                if (campaignCallToActionDTO != null) {
                    buttonText = campaignCallToActionDTO.getText();
                } else {
                    buttonText = null;
                }
            } else {
                alreadyJoinedMessage = null;
                title = null;
                imageUrl = null;
                buttonText = null;
                endedMessage = null;
            }
            if ((dirtyFlags & 52) != 0) {
                LiveData campaignTitleLive;
                if (campaignDetailViewModel != null) {
                    campaignTitleLive = campaignDetailViewModel.getCampaignTitle();
                } else {
                    campaignTitleLive = null;
                }
                updateLiveDataRegistration(2, campaignTitleLive);
                if (campaignTitleLive != null) {
                    campaignTitle = (String) campaignTitleLive.getValue();
                } else {
                    campaignTitle = null;
                }
            } else {
                campaignTitle = null;
            }
            if ((dirtyFlags & 56) != 0) {
                ObservableField observableString;
                if (campaignDetailViewModel != null) {
                    // The resource string is turned into an ObservableField through
                    // toObservableString and registered as local field 3; its current value
                    // becomes the toolbar title.
                    observableString = GenericExtensionsKt.toObservableString(campaignDetailViewModel.getResourceProvider().getString(2132017303));
                } else {
                    observableString = null;
                }
                updateRegistration(3, observableString);
                if (observableString != null) {
                    toolbarTitle = (String) observableString.get();
                }
            }
        } else {
            buttonText = null;
            endedMessage = null;
            alreadyJoinedMessage = null;
            campaignTitle = null;
            retryListener = null;
            title = null;
            imageUrl = null;
            toolbarTitle = null;
        }
        // Uses the same mask as the read above, so these views are written only when their values
        // were recomputed.
        if ((50 & dirtyFlags) != 0) {
            AppCompatImageView campaignImageView = this.imageView;
            // 2131230901 is the default placeholder drawable
            if (imageUrl != null && imageUrl.length() != 0) {
                ViewExtensionsKt.loadImage(campaignImageView, imageUrl, 2131230901, false);
            } else {
                campaignImageView.setImageResource(2131230901);
            }
            TextBindingAdapters.setText(this.actionButton, buttonText);
            TextBindingAdapters.setText(this.subtitleText, alreadyJoinedMessage);
            TextBindingAdapters.setText(this.amountText, endedMessage);
            TextBindingAdapters.setText(this.detailText, title);
        }
        if ((dirtyFlags & 52) != 0) {
            TextBindingAdapters.setText(this.titleText, campaignTitle);
        }
        if ((dirtyFlags & 32) != 0) {
            // The handler object never changes, so it is attached only on a full invalidation (bit
            // 32) and not on each data change.
            this.actionButton.setOnClickListener(this.mboundView21);
        }
        if ((dirtyFlags & 48) != 0) {
            // Uses mask 48, the same mask that builds the listener, so a null view model clears
            // the toolbar's back listener.
            this.toolbarBinding.setOnBackListener(retryListener);
        }
        if ((dirtyFlags & 56) != 0) {
            this.toolbarBinding.setTitle(toolbarTitle);
        }
        // Runs the toolbar's own pending bindings in this same pass, after its title and listener
        // were set here.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final void onClick(View view, int sourceId) {
        CampaignDetailViewModel campaignDetailViewModel = this.viewModel;
        // Clicks that arrive before a view model is set do nothing.
        if (campaignDetailViewModel != null) {
            CampaignDetailUIModel campaignDetailUIModel = (CampaignDetailUIModel) campaignDetailViewModel.getCampaignDetail().getValue();
            CampaignCallToActionDTO campaignCallToActionDTO;
            if (campaignDetailUIModel != null) {
                campaignCallToActionDTO = campaignDetailUIModel.getButton();
            } else {
                campaignCallToActionDTO = null;
            }
            CampaignCallActionType actionType;
            if (campaignCallToActionDTO != null) {
                actionType = campaignCallToActionDTO.getType();
            } else {
                actionType = null;
            }
            int actionCase;
            // A missing button or type gives -1, and the chain below then returns without doing
            // anything. APPLY maps to 1, MAP to 2, SCREEN to 3 and any other type to 4.
            if (actionType == null) {
                actionCase = -1;
            } else {
                actionCase = actionType == CampaignCallActionType.APPLY ? 1 : actionType == CampaignCallActionType.MAP ? 2 : actionType == CampaignCallActionType.SCREEN ? 3 : 4;
            }
            if (actionCase != 1) {
                String deeplink;
                if (actionCase != 2) {
                    if (actionCase != 3) {
                        if (actionCase != 4) {
                            return;
                        }
                        // Case 4 opens the button's action string as a deeplink, passing it
                        // through orEmpty first.
                        deeplink = GenericExtensionsKt.orEmpty(campaignCallToActionDTO.getAction());
                    } else {
                        // Case 3 passes the app link prefix, the action and an openFrom=campaign
                        // query to TextFormatter.concat and opens the result.
                        deeplink = TextFormatter.concat("example-driver://app/", campaignCallToActionDTO.getAction(), "?openFrom=campaign");
                    }
                } else {
                    // Case 2 always builds the same map link from an empty string and zero
                    // coordinates, whatever the button's action holds.
                    deeplink = MapActivity.DeepLinkBuilder.INSTANCE.buildMapLink("", 0.0d, 0.0d);
                }
                campaignDetailViewModel.openDeeplink(deeplink);
            } else {
                // Case 1 runs the join flow through executeWithDefaults with three step objects
                // bound to the view model, and opens no deeplink.
                ExecuteExtensionsKt.executeWithDefaults(campaignDetailViewModel, new JoinCampaignContinuation(campaignDetailViewModel, null), new JoinCampaignDialogCoroutine(campaignDetailViewModel, null), new JoinCampaignSuccessCoroutine(campaignDetailViewModel, null), null, false, 24);
            }
        }
    }
}
