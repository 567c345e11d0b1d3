/*
 * Base activity that sets its content through data binding and keeps the generated binding for
 * subclasses. It uses a white status bar with dark status bar icons.
 */
package ai.amani.base.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BindingBaseActivity<T extends ViewDataBinding> extends BaseActivity {

    public T binding;

    public T getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);
        int contentView = getContentView();
        // The binding is assigned before initLayout runs, so subclasses may use it there.
        binding = DataBindingUtil.setContentView(this, contentView);
        initLayout(savedInstanceState);
    }
}
