/*
 * Abstract binding for a chat screen. It exposes a header, two recycler lists, an empty-state row
 * binding, the root constraint layout and a title, plus three group views that Impl fills in.
 * inflate builds the layout and wraps it in Impl, which looks up each view by id itself and has no
 * variables or observed fields, so its binding passes only clear a flag.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import app.common.HeaderView;
import com.lorvonix.R;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final HeaderView header;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SwitchRowBaseBinding emptyState;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecyclerListBinding2(Object bindingComponent, View view, HeaderView header, RecyclerView listView, SwitchRowBaseBinding emptyState, ConstraintLayout contentContainer, RecyclerView secondaryList, TextView titleText) {
        // The third argument is the number of local observable slots that ViewDataBinding
        // allocates.
        super(bindingComponent, view, 1);
        this.header = header;
        this.listView = listView;
        this.emptyState = emptyState;
        this.contentContainer = contentContainer;
        this.secondaryList = secondaryList;
        this.titleText = titleText;
    }

    /** The messages with the ready-made messages (shown once the conversation has messages). */
    public View bodyGroup;

    /** The empty state with its close button (shown while the conversation is empty). */
    public View emptyStateGroup;

    /** The screen's root, which toasts are attached to. */
    public ConstraintLayout mainLayout;

    /**
     * Inflates fragment_rider_chat and binds its views; the layout is bound here directly, without
     * the data-binding mapper.
     */
    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent supply layout params for
        // the root. The root is added afterwards when attachToParent is true, so the parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.fragment_rider_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each call builds a fresh view tree and a new Impl around it.
        return new Impl(root);
    }

    /** The chat layout's binding; it holds no binding expressions, so there is nothing to rebind. */
    static final class Impl extends RecyclerListBinding2 {
        /**
         * Starts non-zero, so hasPendingBindings stays true until the first executeBindings clears
         * it.
         */
        private long dirtyFlags = -1L;

        Impl(View root) {
            // The root is cast to ConstraintLayout, so the layout's root must be one; that same
            // root serves as both contentContainer and mainLayout.
            super(null, root, HeaderView.bind(root), root.<RecyclerView>findViewById(R.id.chatListView),
                    new SwitchRowBinding(null, root.findViewById(R.id.chatEmptyStateGroup),
                            root.<ImageButton>findViewById(R.id.chatCloseButton),
                            root.<TextView>findViewById(R.id.chatEmptyTitle),
                            root.<LinearLayout>findViewById(R.id.chatEmptyRow),
                            root.<SwitchCompat>findViewById(R.id.chatEmptySwitch),
                            root.<TextView>findViewById(R.id.chatEmptySubtitle)),
                    (ConstraintLayout) root, root.<RecyclerView>findViewById(R.id.chatTemplateList),
                    root.<TextView>findViewById(R.id.chatTitleText));
            bodyGroup = root.findViewById(R.id.chatBodyGroup);
            // This is the same view used as the SwitchRowBinding root above, so both refer to one
            // empty-state group.
            emptyStateGroup = root.findViewById(R.id.chatEmptyStateGroup);
            mainLayout = (ConstraintLayout) root;
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                // Marks a pending pass; the next executeBindings has nothing to apply and only
                // clears the flag.
                dirtyFlags = 1L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                return dirtyFlags != 0L;
            }
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            // There are no variables, so every id is rejected.
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
            synchronized (this) {
                dirtyFlags = 0L;
            }
        }
    }
}
