/*
 * Pair of final object references. One constructor stores the string first and the text source
 * second, reversing its argument order; the other stores two text views in the order given.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatTextView;

import app.holder.ValueHolder;
import app.text.TextSource;

public final class ValuePair implements ValueHolder {
    public final Object first;
    public final Object second;

    public ValuePair(TextSource textSource, String str) {
        this.first = str;
        this.second = textSource;
    }

    public ValuePair(AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.first = appCompatTextView;
        this.second = appCompatTextView2;
    }
}
