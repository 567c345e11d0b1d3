/*
 * Base for fragments that pair a data-binding layout with a view model and react to UI events the
 * view model publishes as LiveActions. getContentView inflates the subclass layout, creates the
 * view model and makes the fragment the binding's lifecycle owner. initLayout then loads the view
 * model, hands it to the subclass and starts observing its event stream, so it must run after
 * getContentView. onDestroyView unbinds and clears the binding.
 */
package ai.amani.base.view;

import ai.amani.R;
import ai.amani.base.util.LiveActions;
import ai.amani.base.viewmodel.BaseViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

@Instrumented
abstract public class BaseMVVMFragment<T extends BaseViewModel> extends BaseFragment
        implements Observer<LiveActions> {

    /**
     * Null after onDestroyView, so code that runs after the view is gone must not use it.
     */
    public ViewDataBinding binding;

    protected T viewModel;

    @NonNull
    abstract public T createViewModel();

    abstract public int getFragmentLayout();

    abstract public void refreshData();

    abstract public void onViewModelCreated(@NonNull View view, @NonNull T viewModel);

    @NonNull
    @Override
    public final View getContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The view is not attached to the container here; the container only supplies layout
        // parameters.
        binding = DataBindingUtil.inflate(inflater, getFragmentLayout(),
                container, false, null);
        viewModel = createViewModel();
        // Lets LiveData used in the layout expressions update the views according to the
        // fragment's lifecycle.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    public ViewDataBinding getDataBinding() {
        return binding;
    }

    public T getViewModel() {
        return viewModel;
    }

    @Override
    public void initLayout(View view) {
        // onLoad runs before the subclass hook, and the event observer is attached last.
        viewModel.onLoad();
        onViewModelCreated(view, viewModel);
        getViewModel().getUILiveEvent().observe(this, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onChanged(@Nullable LiveActions liveActions) {
        LogInstrumentation.d("TAG", "onChanged: " + liveActions);
        switch (liveActions.getLiveActionEvent()) {
            case TOAST:
                if (liveActions.getLiveActionValue() != null) {
                    String message = (String) liveActions.getLiveActionValue();
                    showToast(message);
                }
                break;
            case TOAST_WITH_ID:
                // The value is cast and unboxed as an int string resource id, so it must be a
                // non-null Integer.
                showToast(getString((int) liveActions.getLiveActionValue()));
                break;
            case SHOW_ALERT:
                if (liveActions.getLiveActionValue() != null) {
                    String message;
                    // An Integer is taken as a string resource id and a String is shown as is. Any
                    // other type returns without showing an alert.
                    if (liveActions.getLiveActionValue() instanceof Integer) {
                        message = getString((int) liveActions.getLiveActionValue());
                    } else if (liveActions.getLiveActionValue() instanceof String) {
                        message = (String) liveActions.getLiveActionValue();
                    } else {
                        return;
                    }
                    showAlert("", message, getString(R.string.ok), null, null);
                }
                break;
            case BACK_PRESSED:
                popBackStack();
                break;
            case HIDE_KEYBOARD:
                ((BaseActivity) getActivity()).hideKeyboard();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        binding = null;
    }
}
