// Stand-in for Yandex MapKit (not served): a text with highlighted spans; only its text is read.
package com.yandex.mapkit;

public class SpannableString {
    private final String text;

    public SpannableString(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
