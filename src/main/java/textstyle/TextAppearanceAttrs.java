package textstyle;

/**
 * The attribute array of a TextAppearance style, as aapt generates it in R.styleable: textSize at
 * 0, the font family resource at 12.
 */
public final class TextAppearanceAttrs {

    private TextAppearanceAttrs() {
    }

    public static final int[] TEXT_APPEARANCE = androidx.appcompat.R.styleable.TextAppearance;
}
