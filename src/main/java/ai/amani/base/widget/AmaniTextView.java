/*
 * Text view styled from SessionManager in the same way as AmaniButton: the three-argument
 * constructor applies the stored font, white mixed-case text and the app background color,
 * recoloring an existing shape background instead of replacing it. Helpers then restyle a
 * background, set or clear a compound icon and set text with a parsed color. The one- and
 * two-argument constructors leave the session styling and the public fields unset.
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
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

public class AmaniTextView extends AppCompatTextView {
    public Integer backgroundColor;
    public Integer topBarColor;
    public Context context;

    public AmaniTextView(Context context) {
        super(context);
    }

    public AmaniTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmaniTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.AmaniStyleable,
                0, 0
        );
        try {
            typedArray.getColor(R.styleable.AmaniStyleable_button_color, 1);
            // A malformed stored color makes parseColor throw; the finally block still recycles
            // the attribute array.
            this.backgroundColor = Color.parseColor(SessionManager.getAppBackground());
            this.topBarColor = Color.parseColor(SessionManager.getTopBarBackground());

            // Throws NullPointerException when no font family is stored. The typeface is created
            // from that family name.
            setCustomFont(SessionManager.getFontFamily());
            // Recoloring a shape background keeps its corners and stroke from XML; otherwise the
            // whole background becomes the solid color.
            if (getBackground() instanceof GradientDrawable)
                ((GradientDrawable) getBackground()).setColor(ColorStateList.valueOf(backgroundColor));
            else
                setBackgroundColor(backgroundColor);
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
     * Sets drawable as this view's background but styles the background of amaniPinEditText, which
     * must already be a GradientDrawable; when that view is this one, the new drawable is the one
     * that gets styled. alphaValue is already an int here, must be at most 255 for ColorUtils, and
     * a positive value replaces the bgColor fill.
     */
    public void setBackgroundDrawable(View amaniPinEditText, Drawable drawable, String bgColor, int strokeWidth, String strokeColor, int alphaValue, String alphaColor, boolean cornerRadiusEnable, int cornerRadiusValue) {
        this.setBackground(drawable);
        GradientDrawable gradientDrawable = (GradientDrawable) amaniPinEditText.getBackground();
        if (!TextUtils.isEmpty(bgColor))
            gradientDrawable.setColor(ColorStateList.valueOf(Color.parseColor(bgColor)));
        if (alphaValue > 0)
            gradientDrawable.setColor(ColorStateList.valueOf(ColorUtils.setAlphaComponent(Color.parseColor(alphaColor), alphaValue)));
        if (strokeWidth > 0) {
            gradientDrawable.setStroke(strokeWidth, ColorStateList.valueOf(Color.parseColor(strokeColor)));
        }

        if (cornerRadiusEnable)
            gradientDrawable.setCornerRadius(cornerRadiusValue);

        invalidate();
    }

    /**
     * With visible false, the call clears every compound drawable whatever side is. Otherwise side
     * picks TOP, START (left slot), BOTTOM or END (right slot), and other values leave the icons
     * unchanged. The padding is applied in both cases.
     */
    public void setCompoundDrawable(int drawableIcon, int side, int padding, boolean visible) {
        if (visible) {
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
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        setCompoundDrawablePadding(padding);
        invalidate();
    }

    /**
     * textColor goes through Color.parseColor, so it must be "#RRGGBB", "#AARRGGBB" or a named
     * color the platform knows; anything else throws IllegalArgumentException after the text is
     * already set.
     */
    public void setTextProperty(String text, String textColor) {
        this.setText(text);
        this.setTextColor(Color.parseColor(textColor));

    }
}
