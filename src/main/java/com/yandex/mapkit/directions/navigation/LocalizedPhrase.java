/*
 * Represents a navigation phrase as its token list, text and annotation language, mirrored from a
 * native object. The full constructor validates all three, passes them to init and caches them;
 * instances from the no-argument or NativeObject constructors fetch each value lazily through its
 * synchronized getter, which stores the result and sets a flag so native code is asked once.
 * serialize either rebuilds the native handle from archive bytes or writes the bytes saveNative
 * returns.
 */
package com.yandex.mapkit.directions.navigation;

import com.yandex.mapkit.directions.driving.AnnotationLanguage;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

public class LocalizedPhrase implements Serializable {

    private native NativeObject init(List <NavigationPhraseToken> tokens, String text, AnnotationLanguage language);

    private native List <NavigationPhraseToken> getTokens__Native();

    private native String getText__Native();

    private native AnnotationLanguage getLanguage__Native();

    private boolean tokens__is_initialized;
    private boolean text__is_initialized;
    private boolean language__is_initialized;
    private List <NavigationPhraseToken> tokens;
    private String text;
    private AnnotationLanguage language;

    /**
     * Returns the cached reference; after the full constructor that is the caller's own list, not
     * a copy made here.
     */
    public synchronized List<NavigationPhraseToken> getTokens() {
        if (!tokens__is_initialized) {
            tokens = getTokens__Native();
            tokens__is_initialized = true;
        }
        return tokens;
    }

    public synchronized String getText() {
        if (!text__is_initialized) {
            text = getText__Native();
            text__is_initialized = true;
        }
        return text;
    }

    public synchronized AnnotationLanguage getLanguage() {
        if (!language__is_initialized) {
            language = getLanguage__Native();
            language__is_initialized = true;
        }
        return language;
    }

    public static String getNativeName() {
        return "yandex::maps::mapkit::directions::navigation::LocalizedPhrase";
    }

    /**
     * Leaves nativeObject null until serialize reads one from an archive.
     */
    public LocalizedPhrase() {
        tokens__is_initialized = false;
        text__is_initialized = false;
        language__is_initialized = false;
    }

    private native ByteBuffer saveNative();

    private static native NativeObject loadNative(ByteBuffer bytes);

    private LocalizedPhrase(NativeObject inner) {
        nativeObject = inner;
    }

    @Override
    public void serialize(Archive archive) {
        // In reader mode archive.add with a null buffer supplies the stored bytes for loadNative.
        if (archive.isReader()) {
            nativeObject = loadNative(archive.add((ByteBuffer) null));
        }
        else {
            ByteBuffer buffer = ByteBuffer.allocateDirect(10);
            buffer = saveNative();
            archive.add(buffer);
        }
    }

    public LocalizedPhrase(List <NavigationPhraseToken> tokens, String text, AnnotationLanguage language) {
        // Null checks run before init, so a rejected call creates no native object.
        if (tokens == null) {
            throw new IllegalArgumentException(
                "Required field \"tokens\" cannot be null");
        }
        if (text == null) {
            throw new IllegalArgumentException(
                "Required field \"text\" cannot be null");
        }
        if (language == null) {
            throw new IllegalArgumentException(
                "Required field \"language\" cannot be null");
        }

        // The native object gets the same references that are then cached.
        nativeObject = init(tokens, text, language);
        this.tokens = tokens;
        this.tokens__is_initialized = true;
        this.text = text;
        this.text__is_initialized = true;
        this.language = language;
        this.language__is_initialized = true;
    }

    private NativeObject nativeObject;
}
