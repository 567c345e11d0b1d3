package app.navigation;

import com.lorvonix.ui.maps.map.MapActivity;

/**
 * Implemented by the activity component (app.di2.ActivityComponent); the map activity's injecting
 * base casts the component to this type to inject its fields.
 */
public interface NavigationInjector {
    void injectMap(MapActivity activity);
}
