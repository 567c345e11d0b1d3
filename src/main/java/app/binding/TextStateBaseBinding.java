/*
 * Abstract binding base holding a button, a label and two bound variables, a text and a flag,
 * whose setters each concrete subclass supplies.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextStateBaseBinding extends ViewDataBinding {

    public final AppCompatButton button;
    public final AppCompatTextView label;
    public String text;
    public Boolean flag;

    public TextStateBaseBinding(Object component, View root, AppCompatButton button, AppCompatTextView label) {
        super(component, root, 0);
        this.button = button;
        this.label = label;
    }

    public abstract void setText(String text);

    public abstract void setFlag(Boolean flag);
}
