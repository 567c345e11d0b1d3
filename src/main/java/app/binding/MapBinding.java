/*
 * Abstract binding for a map screen: a title text, an overlay view, the map view and a button,
 * plus a SearchResultViewModel variable assigned later. The 3 passed to super reserves three
 * observable field slots for the generated subclass.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorvonix.widget.map.yandex.YandexMapView;

import app.mapsearch.SearchResultViewModel;

public abstract class MapBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatButton button;
    public final View overlay;
    public SearchResultViewModel viewModel;
    public final YandexMapView mapView;
    public final AppCompatTextView titleText;

    public MapBinding(Object obj, View view, AppCompatTextView appCompatTextView, View view2, YandexMapView yandexMapView, AppCompatButton appCompatButton) {
        super(obj, view, 3);
        this.titleText = appCompatTextView;
        this.overlay = view2;
        this.mapView = yandexMapView;
        this.button = appCompatButton;
    }
}
