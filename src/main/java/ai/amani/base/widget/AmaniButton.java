/*
 * Button widget styled from values held by SessionManager, with helpers that later restyle its
 * background, compound icon, text and layout params. Only the three-argument constructor applies
 * the session styling: it parses the app background and top-bar colors, installs a
 * GradientDrawable filled with the background color, sets the stored font and switches to white,
 * mixed-case text. The one- and two-argument constructors leave backgroundColor, topBarColor and
 * context null and keep the default button look.
 */
package ai.amani.base.widget;

import androidx.core.content.res.ResourcesCompat;

import androidx.core.graphics.ColorUtils;

import ai.amani.R;
import ai.amani.base.util.SessionManager;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import java.util.Objects;

public class AmaniButton extends AppCompatButton {
    public Integer backgroundColor;
    public Integer topBarColor;
    public Context context;

    public AmaniButton(Context context) {
        super(context);
    }

    public AmaniButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmaniButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.AmaniStyleable,
                0, 0
        );
        try {
            typedArray.getColor(R.styleable.AmaniStyleable_button_color, 1);
            // Color.parseColor throws IllegalArgumentException on a malformed stored color, which
            // ends construction; the finally block still recycles the attribute array.
            this.backgroundColor = Color.parseColor(SessionManager.getAppBackground());
            this.topBarColor = Color.parseColor(SessionManager.getTopBarBackground());

            // Throws NullPointerException when no font family is stored. The typeface is created
            // from that family name.
            setCustomFont(SessionManager.getFontFamily());
            // A fresh GradientDrawable is installed so that the cast on the next line holds
            // whatever background XML supplied.
            setBackground(new GradientDrawable());
            ((GradientDrawable) getBackground()).setColor(ColorStateList.valueOf(backgroundColor));
            setAllCaps(false);
            setTextColor(Color.WHITE);
        } finally {

            typedArray.recycle();
        }
    }


    private void setCustomFont(String fontFamily) {
        Objects.requireNonNull(fontFamily);
        setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
    }

    /**
     * drawable must be a GradientDrawable, or the cast throws ClassCastException. The steps run in
     * order and later ones win: a positive alphaValue replaces the bgColor fill with alphaColor at
     * alpha (int) alphaValue. For example, 127.9f gives 127, about half opacity; ColorUtils
     * rejects values above 255.
     */
    public void setBackgroundDrawable(Drawable drawable, String bgColor, int strokeWidth, String strokeColor, float alphaValue, String alphaColor, boolean cornerRadiusEnable, int cornerRadiusValue) {
        setBackground(drawable);
        GradientDrawable gradientDrawable = (GradientDrawable) getBackground();
        if (!TextUtils.isEmpty(bgColor))
            gradientDrawable.setColor(ColorStateList.valueOf(Color.parseColor(bgColor)));
        if (alphaValue > 0)
            gradientDrawable.setColor(ColorStateList.valueOf(ColorUtils.setAlphaComponent(Color.parseColor(alphaColor), (int) alphaValue)));
        if (strokeWidth > 0) {
            gradientDrawable.setStroke(strokeWidth, ColorStateList.valueOf(Color.parseColor(strokeColor)));
        }

        // When the fill and alpha colors are the same string, the stroke is redone in the
        // translucent color so that border and fill match; equals is called on bgColor, so bgColor
        // must be non-null here.
        if (bgColor.equals(alphaColor) && alphaValue > 0) {
            gradientDrawable.setStroke(strokeWidth, ColorStateList.valueOf(ColorUtils.setAlphaComponent(Color.parseColor(alphaColor), (int) alphaValue)));
        }

        if (cornerRadiusEnable)
            gradientDrawable.setCornerRadius(cornerRadiusValue);


        invalidate();
    }

    /**
     * side must be Gravity.TOP, START, BOTTOM or END; any other value sets no icon but still
     * applies the padding. START fills the left slot and END the right slot, so they do not swap
     * in right-to-left layouts.
     */
    public void setCompoundDrawable(int drawableIcon, int side, int padding) {
        switch (side) {
            case Gravity.TOP: {
                Resources resources = getResources();
                ThreadLocal<TypedValue> typedValueHolder = new ThreadLocal<>();
                setCompoundDrawablesWithIntrinsicBounds(
                        null, ResourcesCompat.getDrawable(resources, drawableIcon, null), null, null);
                break;
            }
            case Gravity.START: {
                Resources resources = getResources();
                ThreadLocal<TypedValue> typedValueHolder = new ThreadLocal<>();
                setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(resources, drawableIcon, null), null, null, null);
                break;
            }
            case Gravity.BOTTOM: {
                Resources resources = getResources();
                ThreadLocal<TypedValue> typedValueHolder = new ThreadLocal<>();
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, ResourcesCompat.getDrawable(resources, drawableIcon, null));
                break;
            }
            case Gravity.END: {
                Resources resources = getResources();
                ThreadLocal<TypedValue> typedValueHolder = new ThreadLocal<>();
                setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(resources, drawableIcon, null), null);
                break;
            }
        }
        setCompoundDrawablePadding(padding);
        invalidate();
    }

    /**
     * Returns full-width params with 60px left, top and right margins for the caller to use when
     * adding the button to a LinearLayout; the padding and margins are raw pixels, not dp.
     */
    public LinearLayout.LayoutParams setDefaultLinearParam() {
        setAllCaps(false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        setPadding(40, 0, 0, 0);
        layoutParams.setMargins(60, 60, 60, 0);
        return layoutParams;
    }

    /**
     * Sets the gradient on amaniButton, which need not be this view. With transparency, each color
     * gets a fixed 0x80 alpha by replacing the leading '#': "#FF5722" becomes "#80FF5722", about
     * 50% opaque, so the inputs must be six-digit "#RRGGBB" strings.
     */
    public void setGradientBackgroundDrawable(AmaniButton amaniButton, String bgColorStart, String bgColorEnd,
                                              int strokeWidth, String strokeColor, boolean transparency, boolean cornerRadiusEnable,
                                              int cornerRadiusValue) {
        int[] colors;
        if (transparency) {
            String startColorTrans = "#80" + bgColorStart.substring(1);
            String endColorTrans = "#80" + bgColorEnd.substring(1);
            colors = new int[]{Color.parseColor(startColorTrans), Color.parseColor(endColorTrans)};
        } else {
            colors = new int[]{Color.parseColor(bgColorStart), Color.parseColor(bgColorEnd)};
        }
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
        if (strokeWidth > 0) {
            gradientDrawable.setStroke(strokeWidth, ColorStateList.valueOf(Color.parseColor(strokeColor)));
        }

        if (cornerRadiusEnable)
            gradientDrawable.setCornerRadius(cornerRadiusValue);

        amaniButton.setBackground(gradientDrawable);
    }

    /**
     * Uses the same 0x80 prefix, so "#FFFFFF" shows as half-transparent white.
     */
    public void setOpaqueTextProperty(String text, String textColor) {
        String textColorTransparent = "#80" + textColor.substring(1);
        this.setText(text);
        this.setTextColor(Color.parseColor(textColorTransparent));
    }

    public void setTextProperty(String text, String textColor) {
        this.setText(text);
        this.setTextColor(Color.parseColor(textColor));
    }
}
