/*
 * Serves as three unrelated holders that share three Object fields, whose contents depend on which
 * constructor ran. From a list of entries it keeps the list and builds parallel lists of resolved
 * keys and values. The no-argument form holds two empty linked maps and a class object, and the
 * view form holds a frame layout and two text views. getRoot casts primary to FrameLayout, which
 * succeeds only for instances built by the view constructor.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.entry.Entry;
import app.value.EntryValue;
import fields.BindingField;

public final class BindingCache implements androidx.viewbinding.ViewBinding {

    public final Object secondary;
    public final Object tertiary;
    public final Object primary;

    public BindingCache(List delegates) {
        this.tertiary = delegates;
        this.primary = new ArrayList<>(delegates.size());
        this.secondary = new ArrayList<>(delegates.size());
        // Each entry adds at index i to both lists, so primary.get(i) and secondary.get(i) are the
        // resolved key and value of the same entry. An empty list yields two empty lists, and any
        // element that is not an Entry makes the cast throw.
        for (int i = 0; i < delegates.size(); i++) {
            ((ArrayList) this.primary).add(((Entry) delegates.get(i)).key.resolve());
            EntryValue value = ((Entry) delegates.get(i)).value;
            ((ArrayList) this.secondary).add(value.resolve());
        }
    }

    public BindingCache() {
        this.secondary = new LinkedHashMap<>();
        this.tertiary = new LinkedHashMap<>();
        this.primary = BindingField.class;
        ((LinkedHashMap) this.secondary).clear();
        ((LinkedHashMap) this.tertiary).clear();
    }

    public BindingCache(FrameLayout root, TextView headerText, TextView bodyText) {
        this.primary = root;
        this.secondary = headerText;
        this.tertiary = bodyText;
    }

    @Override
    public FrameLayout getRoot() {
        return (FrameLayout) this.primary;
    }

}
