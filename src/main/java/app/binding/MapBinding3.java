/*
 * Abstract data binding for a map screen that keeps the confirm button, the location FAB and the
 * map view, plus an mState MapViewModel.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvonix.widget.map.yandex.YandexMapView;
import app.maps.MapViewModel;

public abstract class MapBinding3 extends ViewDataBinding {

  public final AppCompatButton confirmLocation;

  /**
   * The location FAB
   */
  public final FloatingActionButton locationFab;

  /**
   * The map view
   */
  public final YandexMapView mapView;

  public MapViewModel mState;

  public MapBinding3(Object _bindingComponent, View _root, AppCompatButton confirmLocation,
      FloatingActionButton locationFab, YandexMapView mapView) {
    // Four local observable slots are reserved for a subclass's registrations.
    super(_bindingComponent, _root, 4);
    this.confirmLocation = confirmLocation;
    this.locationFab = locationFab;
    this.mapView = mapView;
  }
}
