/*
 * Abstract data binding base holding the views of a map screen: a map view, a bottom sheet
 * binding, a list, action and floating buttons, three panels and four texts. Subclasses pass every
 * view to the constructor, which stores each in a final field. The 0 given to the parent means no
 * observable fields are registered.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvonix.widget.map.yandex.YandexMapView;

import bottomsheet.BottomSheetBinding;

public abstract class MapScreenBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;
    public final ConstraintLayout bottomPanel;
    public final ConstraintLayout frenchWarningPanel;
    public final ConstraintLayout topWarningPanel;
    public final FloatingActionButton btnFloatingLocationPermission;
    public final BottomSheetBinding bottomSheet;
    public final RecyclerView recycler;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView leftActionText;
    public final AppCompatTextView rightActionText;
    public final YandexMapView map;

    /**
     * Parameters are stored one-to-one. The four text views share a type, as do the three
     * ConstraintLayout panels, so swapped arguments compile but bind the wrong views.
     */
    public MapScreenBinding(Object bindingComponent, View root, AppCompatButton actionButton2, ConstraintLayout bottomPanel2, ConstraintLayout frenchWarningPanel, ConstraintLayout topWarningPanel, FloatingActionButton btnFloatingLocationPermission, BottomSheetBinding bottomSheet, RecyclerView recycler, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView leftActionText, AppCompatTextView rightActionText, YandexMapView map) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton2;
        this.bottomPanel = bottomPanel2;
        this.frenchWarningPanel = frenchWarningPanel;
        this.topWarningPanel = topWarningPanel;
        this.btnFloatingLocationPermission = btnFloatingLocationPermission;
        this.bottomSheet = bottomSheet;
        this.recycler = recycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftActionText = leftActionText;
        this.rightActionText = rightActionText;
        this.map = map;
    }
}
