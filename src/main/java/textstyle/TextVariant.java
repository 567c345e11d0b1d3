package textstyle;

/**
 * How a text is sized: at its normal size, or reduced after it did not fit.
 */
public enum TextVariant {
    NORMAL,
    REDUCED
}
