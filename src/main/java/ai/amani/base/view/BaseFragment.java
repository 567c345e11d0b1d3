package ai.amani.base.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the SDK's screens: the subclass builds its view in getContentView and sets it up in
 * initLayout; toasts, alerts and leaving the screen are shared.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Button callbacks of an alert shown with showAlert.
     */
    public interface ActionCallback {
        void onPositiveBtnClick();

        void onNegativeBtnClick();
    }

    public abstract View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initLayout(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLayout(view);
    }

    public void showToast(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows an alert. A null negative text shows no negative button; a null callback only dismisses.
     */
    public void showAlert(String title, String message, String positiveText, String negativeText, ActionCallback callback) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onPositiveBtnClick();
                    }
                });
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, new BaseFragmentNegativeListener(callback));
        }
        builder.show();
    }

    /**
     * Leaves this screen: pops the fragment manager's back stack.
     */
    public void popBackStack() {
        if (isAdded()) {
            getParentFragmentManager().popBackStack();
        }
    }
}
