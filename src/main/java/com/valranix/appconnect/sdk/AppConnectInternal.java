package com.valranix.appconnect.sdk;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.valranix.appconnect.sdk.registry.AppConnectInstanceRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Hooks the app's view code goes through, so the SDK sees view lookups and clicks.
 */
public final class AppConnectInternal {

    public static final String EVENT_BUTTON_CLICK = "button_click";

    private AppConnectInternal() {
    }

    public static View findViewById(final View view, final int id) {
        return view.findViewById(id);
    }

    public static Object getTag(final View view) {
        return view.getTag();
    }

    /**
     * Records a click on the view, with its id name and text, on every AppConnect instance.
     */
    public static void collectButtonClickEvent(final View view) {
        final Map<String, Object> attrs = new LinkedHashMap<>();
        attrs.put("view_id", idName(view));
        if (view instanceof TextView) {
            attrs.put("text", String.valueOf(((TextView) view).getText()));
        }
        attrs.put("class_name", view.getClass().getName());
        for (final AppConnect appConnect : AppConnectInstanceRegistry.getRegistry().getAll()) {
            appConnect.collectEvent(EVENT_BUTTON_CLICK, attrs);
        }
    }

    private static String idName(final View view) {
        final int id = view.getId();
        if (id == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (final Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
