package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.verifyprofile.base.VerificationStepsViewModel;

/**
 * Base binding of fragment_verification_steps: the steps list, the retry and close buttons, the
 * info and bottom containers, and the included toolbar. Its data variable is a
 * VerificationStepsViewModel.
 */
public abstract class ProfileBase extends ViewDataBinding {

    public final ConstraintLayout bottomInfoContainer;
    public final AppCompatButton closeButton;
    public final AppCompatTextView input;
    public final AppToolbarBinding toolbarBinding;
    public final AppCompatButton tryAgainButton;
    public final AppCompatTextView verificationDescription;
    public final FrameLayout verificationInfoContainer;
    public final RecyclerView recyclerView;

    public VerificationStepsViewModel viewModel;

    public ProfileBase(Object bindingComponent, View root, ConstraintLayout bottomInfoContainer,
            AppCompatButton closeButton, AppCompatTextView input, AppToolbarBinding toolbarBinding,
            AppCompatButton tryAgainButton, AppCompatTextView verificationDescription,
            FrameLayout verificationInfoContainer, RecyclerView recyclerView) {
        // 2 local observable slots: the toolbar title field registered by the subclass and one spare.
        super(bindingComponent, root, 2);
        this.bottomInfoContainer = bottomInfoContainer;
        this.closeButton = closeButton;
        this.input = input;
        this.toolbarBinding = toolbarBinding;
        this.tryAgainButton = tryAgainButton;
        this.verificationDescription = verificationDescription;
        this.verificationInfoContainer = verificationInfoContainer;
        this.recyclerView = recyclerView;
    }
}
