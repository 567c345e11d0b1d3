package styleable;

import com.daltarix.android.library.R;

/**
 * The styleable attribute arrays of the library widgets, as aapt generates them in R.styleable.
 * Each widget reads its attributes by index in its array.
 */
public final class ChartStyleables {

    private ChartStyleables() {
    }

    /** LabelBarChart: animate, barBackground, barThickness, maxValue, value, label, labelTextAppearance, labelColor, labelVisible. */
    public static final int[] labelBarChartAttrs = R.styleable.LabelBarChart;

    /** BoxGridLayout: columnCount, divider. */
    public static final int[] boxGridLayoutAttrs = R.styleable.BoxGridLayout;

    /** AwareRecyclerView: emptyIcon, emptyTitle, emptyLayout. */
    public static final int[] AWARE_RECYCLER_VIEW = R.styleable.AwareRecyclerView;

    /** AutoModeTabLayout: autoTabMode at 0, the selected tab style at 1, the unselected tab style at 24. */
    public static final int[] AUTO_MODE_TAB_LAYOUT = R.styleable.AutoModeTabLayout;

    /** LockedNestedScrollView: locked. */
    public static final int[] LOCKED_NESTED_SCROLL_VIEW = R.styleable.LockedNestedScrollView;

    /** BackgroundTextInputLayout: defaultBackground, errorBackground, linkedView, horizontal, passwordField. */
    public static final int[] BACKGROUND_TEXT_INPUT_LAYOUT = R.styleable.BackgroundTextInputLayout;
}
