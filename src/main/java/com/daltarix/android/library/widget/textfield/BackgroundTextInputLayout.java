/*
 * A Material text input layout that signals errors by swapping its own background between two
 * drawable resources and by showing a linked view, instead of the built-in error text. XML
 * attributes set the two backgrounds, the id of the linked view, password mode and horizontal
 * orientation; the constructor reads them and applies the default background. The linked view is
 * looked up only when the layout is attached to a window, so setError calls made before that
 * change just the background.
 */
package com.daltarix.android.library.widget.textfield;

import styleable.ChartStyleables;

import listener.FocusTouchListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class BackgroundTextInputLayout extends TextInputLayout {

    public static final int DEFAULT_STYLE_ATTR = 0;

    public int defaultBackground = -1;
    public int errorBackground = -1;
    public int linkedViewId = -1;
    public boolean passwordField = false;
    public boolean horizontal = false;
    public View linkedView = null;

    public BackgroundTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs, DEFAULT_STYLE_ATTR);

        // The indexes below are positions in this styleable array; -1 stands for an absent
        // resource and is checked before every setBackgroundResource call.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ChartStyleables.BACKGROUND_TEXT_INPUT_LAYOUT);

        try {
            this.defaultBackground = typedArray.getResourceId(0, -1);
            this.errorBackground = typedArray.getResourceId(1, -1);
            this.linkedViewId = typedArray.getResourceId(2, -1);
            this.passwordField = typedArray.getBoolean(4, false);
            this.horizontal = typedArray.getBoolean(3, false);
        } finally {
            typedArray.recycle();
        }

        // The inherited error display is turned off, and setError below does not call the
        // superclass, so errors appear only through the background and the linked view.
        setErrorEnabled(false);

        if (horizontal) {
            setOrientation(LinearLayout.HORIZONTAL);
        }

        if (defaultBackground != -1) {
            this.setBackgroundResource(defaultBackground);
        }
    }

    private void setErrorDrawable(boolean showError) {
        if (showError) {
            if (errorBackground != -1) {
                this.setBackgroundResource(errorBackground);
            }
        } else {
            if (this.defaultBackground != -1) {
                this.setBackgroundResource(defaultBackground);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (linkedViewId != -1) {
            // findViewById on the parent searches the parent's whole subtree, so the linked view
            // may be a sibling or nested inside one.
            if (this.getParent() != null && this.getParent() instanceof ViewGroup) {
                this.linkedView = ((ViewGroup) this.getParent()).findViewById(linkedViewId);
            }

            // An INVISIBLE linked view is made GONE so it takes no space until an error is shown.
            if (linkedView != null && linkedView.getVisibility() != View.VISIBLE) {
                linkedView.setVisibility(View.GONE);
            }
        }

        // Password mode changed with setPasswordField takes effect only here, on the next attach.
        if (passwordField && getEditText() != null) {
            getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());

            getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        if (getEditText() != null && !getEditText().isFocusable()) {
            getEditText().setOnTouchListener(new FocusTouchListener(this));
        }
    }

    public void setDefaultBackgroundDrawable(int resId) {
        this.defaultBackground = resId;
    }

    @Override
    public void setError(CharSequence error) {
        // Null and empty text both clear the error: the linked view is hidden and the default
        // background is restored.
        if (TextUtils.isEmpty(error)) {
            updateLinkedView(false, null);
            setErrorDrawable(false);
        } else {
            updateLinkedView(true, error);
            setErrorDrawable(true);
        }
    }

    public void setErrorBackgroundDrawable(int resId) {
        this.errorBackground = resId;
    }

    public void setPasswordField(boolean passwordField) {
        this.passwordField = passwordField;
    }

    // Shows or hides the linked view; a linked TextView also receives the error text.
    public final void updateLinkedView(boolean isError, CharSequence errorText) {
        if (this.linkedView == null) {
            return;
        }

        if (isError) {
            this.linkedView.setVisibility(View.VISIBLE);
            if (this.linkedView instanceof TextView) {
                ((TextView) this.linkedView).setText(errorText);
            }
        } else {
            this.linkedView.setVisibility(View.GONE);
        }
    }
}
