/*
 * LinearLayout that, when built through its three-argument constructor, reads the session app
 * background color and tints whatever background it already has with it. Two helpers replace that
 * background with a styled solid or gradient shape. The other constructors apply no session colors
 * and leave backgroundColor and topBarColor null.
 */
package ai.amani.base.widget;

import androidx.core.graphics.ColorUtils;

import ai.amani.R;
import ai.amani.base.util.SessionManager;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AmaniLinearLayout extends LinearLayout {
    public Integer backgroundColor;
    public Integer topBarColor;

    public AmaniLinearLayout(Context context) {
        super(context);
    }

    public AmaniLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.AmaniStyleable,
                0, 0
        );
        try {
            typedArray.getColor(R.styleable.AmaniStyleable_button_color, 1);
            this.backgroundColor = Color.parseColor(SessionManager.getAppBackground());
            this.topBarColor = Color.parseColor(SessionManager.getTopBarBackground());

            // A shape background from XML keeps its stroke and corners and only gets its fill
            // recolored; any other background, or none, is replaced by a plain color.
            Drawable background = getBackground();
            if (background instanceof GradientDrawable)
                ((GradientDrawable) background).setColor(ColorStateList.valueOf(backgroundColor));
            else
                setBackgroundColor(backgroundColor);
        } finally {

            typedArray.recycle();
        }
    }

    public AmaniLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Same styling as AmaniButton.setBackgroundDrawable but without the matching-stroke step.
     * drawable must be a GradientDrawable, and a positive alphaValue overrides bgColor with
     * alphaColor at alpha (int) alphaValue, which ColorUtils requires to be at most 255.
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

        if (cornerRadiusEnable)
            gradientDrawable.setCornerRadius(cornerRadiusValue);

        invalidate();
    }

    /**
     * Applies to the passed linearLayout, with colors running right to left from bgColorStart to
     * bgColorEnd; a zero strokeWidth leaves the border off and skips parsing strokeColor, and the
     * corner radius is in pixels.
     */
    public void setGradientBackgroundDrawable(AmaniLinearLayout linearLayout, String bgColorStart, String bgColorEnd, int strokeWidth, String strokeColor, boolean cornerRadiusEnable, int cornerRadiusValue) {

        int[] colors = new int[]{Color.parseColor(bgColorStart), Color.parseColor(bgColorEnd)};

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
        if (strokeWidth > 0) {
            gradientDrawable.setStroke(strokeWidth, ColorStateList.valueOf(Color.parseColor(strokeColor)));
        }

        if (cornerRadiusEnable)
            gradientDrawable.setCornerRadius(cornerRadiusValue);

        linearLayout.setBackground(gradientDrawable);
    }
}
