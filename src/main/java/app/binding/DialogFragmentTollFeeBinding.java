/*
 * View binding for dialog_fragment_toll_fee. inflate creates the view tree, and bind resolves
 * seven required children by id into final fields: the close icon, the tunnel and bridge
 * RecyclerViews, the other-fee container, its EditText, the total TextView and the add Button. The
 * lookups run in that order. The first id not found stops binding with a NullPointerException that
 * carries that id's resource name, and no binding is returned. On success the root is cast to
 * ConstraintLayout, which getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonix.R;

/**
 * Binding of dialog_fragment_toll_fee, used by TollFeeDialog: tunnel and bridge lists, the other-fee field with its
 * total and add button, and the close icon.
 */
public final class DialogFragmentTollFeeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageViewClose;
    @NonNull
    public final RecyclerView tunnelRecycler;
    @NonNull
    public final RecyclerView bridgeRecycler;
    @NonNull
    public final LinearLayout otherFeeContainer;
    @NonNull
    public final EditText otherFeeEditText;
    @NonNull
    public final TextView otherFeeTotal;
    @NonNull
    public final Button addOtherFeeButton;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private DialogFragmentTollFeeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewClose,
            @NonNull RecyclerView tunnelRecycler, @NonNull RecyclerView bridgeRecycler, @NonNull LinearLayout otherFeeContainer,
            @NonNull EditText otherFeeEditText, @NonNull TextView otherFeeTotal, @NonNull Button addOtherFeeButton) {
        this.rootView = rootView;
        this.imageViewClose = imageViewClose;
        this.tunnelRecycler = tunnelRecycler;
        this.bridgeRecycler = bridgeRecycler;
        this.otherFeeContainer = otherFeeContainer;
        this.otherFeeEditText = otherFeeEditText;
        this.otherFeeTotal = otherFeeTotal;
        this.addOtherFeeButton = addOtherFeeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentTollFeeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentTollFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached in every case, so the root passed to bind is the layout root even
        // when a parent is given. With attachToParent true, the parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.dialog_fragment_toll_fee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an inflated dialog_fragment_toll_fee layout. The first missing view is named in the exception.
     */
    @NonNull
    public static DialogFragmentTollFeeBinding bind(@NonNull View rootView) {
        int id;
        // A labelled block in place of nested ifs: any null lookup breaks to the throw after it,
        // and only a full set of seven views reaches the return.
        missingId: {
            id = R.id.imageViewClose;
            // findChildViewById looks only below rootView and returns null when no descendant has
            // the id. Its generic result is cast on assignment, so a view of another class under
            // this id fails with ClassCastException.
            ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewClose == null) {
                break missingId;
            }
            id = R.id.tunnelRecycler;
            RecyclerView tunnelRecycler = ViewBindings.findChildViewById(rootView, id);
            if (tunnelRecycler == null) {
                break missingId;
            }
            id = R.id.bridgeRecycler;
            RecyclerView bridgeRecycler = ViewBindings.findChildViewById(rootView, id);
            if (bridgeRecycler == null) {
                break missingId;
            }
            id = R.id.otherFeeContainer;
            LinearLayout otherFeeContainer = ViewBindings.findChildViewById(rootView, id);
            if (otherFeeContainer == null) {
                break missingId;
            }
            id = R.id.otherFeeEditText;
            EditText otherFeeEditText = ViewBindings.findChildViewById(rootView, id);
            if (otherFeeEditText == null) {
                break missingId;
            }
            id = R.id.otherFeeTotal;
            TextView otherFeeTotal = ViewBindings.findChildViewById(rootView, id);
            if (otherFeeTotal == null) {
                break missingId;
            }
            id = R.id.addOtherFeeButton;
            Button addOtherFeeButton = ViewBindings.findChildViewById(rootView, id);
            if (addOtherFeeButton == null) {
                break missingId;
            }
            // Arguments follow the constructor order: root, close icon, tunnel list, bridge list,
            // container, field, total, button. Because both lists share one type, swapping them
            // would still compile but bind each to the other's field.
            return new DialogFragmentTollFeeBinding((ConstraintLayout) rootView, imageViewClose, tunnelRecycler, bridgeRecycler,
                    otherFeeContainer, otherFeeEditText, otherFeeTotal, addOtherFeeButton);
        }
        // id is the last one tried, so the message names the missing view. For example, it names
        // addOtherFeeButton when only that button is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
