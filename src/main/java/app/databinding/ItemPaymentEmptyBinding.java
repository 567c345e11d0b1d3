package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lorvonix.R;

/**
 * View binding of item_empty_revenue_list, the empty row of the payment breakdown: the root text
 * view alone, with nothing bound to it.
 */
public final class ItemPaymentEmptyBinding implements ViewBinding {

    @NonNull
    private final AppCompatTextView rootView;

    private ItemPaymentEmptyBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_empty_revenue_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentEmptyBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not an AppCompatTextView.
        return new ItemPaymentEmptyBinding((AppCompatTextView) rootView);
    }
}
