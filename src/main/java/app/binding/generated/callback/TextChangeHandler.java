package app.binding.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Text-change bridge of the data-binding code: set as a TextView's OnTextChanged, it passes each
 * change with its source id to the binding, which tells its fields apart by that id.
 */
public final class TextChangeHandler implements TextViewBindingAdapter.OnTextChanged {
    final TextChangeCallback callback;
    final int sourceId;

    public TextChangeHandler(TextChangeCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        callback.onTextChanged(sourceId, s);
    }

    public interface TextChangeCallback {
        void onTextChanged(int sourceId, CharSequence text);
    }
}
