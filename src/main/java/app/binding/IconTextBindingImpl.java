package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvonix.R;

/**
 * IconTextBinding over the icon_text layout, whose root is the container. It binds no variables,
 * so there is never anything to execute.
 */
public class IconTextBindingImpl extends IconTextBinding {

    public IconTextBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, (ImageView) root.findViewById(R.id.icon),
                (TextView) root.findViewById(R.id.label), (ConstraintLayout) root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
