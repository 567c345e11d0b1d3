package ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Every field has a default, so DriverColors() builds the full palette and copy() can override
 * single entries. The first six fields come from ColorPalette, and the rest are 32-bit ARGB
 * literals; 0x and 0X are the same hex prefix. All literals use alpha FF, meaning opaque, except
 * charcoalGray12. Its 0x20 alpha is 32/255, about 12.5% opacity, over the same RGB as
 * charcoalGray. Equality compares every field, so two instances with identical values count as
 * equal.
 */
data class DriverColors(
    val background: Color = ColorPalette.background,
    val secondaryBackground: Color = ColorPalette.secondaryBackground,
    val bottomSheetContentOverlay: Color = ColorPalette.bottomSheetContentOverlay,
    val bodyText: Color = ColorPalette.bodyText,
    val secondaryText: Color = ColorPalette.secondaryText,
    val primaryButtonBackground: Color = ColorPalette.primaryButtonBackground,
    // White and Black
    val white: Color = Color.White,
    val white600: Color = Color(0xFFEDEDEE),
    val white900: Color = Color(0xFFFBFBFB),
    val black: Color = Color.Black,
    val transparent: Color = Color.Transparent,
    val unspecified: Color = Color.Unspecified,
    // Stroke
    val strokeSecondary: Color = Color(0xFF535659),
    val strokeDark: Color = Color(0xFF484B4E),
    val iconTint: Color = Color(0xFFC7C8C9),
    // Yellow
    val yellow50: Color = Color(0xFFFFF9E6),
    val yellow75: Color = Color(0xFFFFE797),
    val yellow100: Color = Color(0xFFFFDC6C),
    val yellow200: Color = Color(0XFFFFCF2D),
    val yellow300: Color = Color(0XFFFFC600),
    val yellow400: Color = Color(0XFFB38A01),
    val yellow600: Color = Color(0XFF715600),
    // Orange
    val orange50: Color = Color(0xFFFEF2EC),
    val orange75: Color = Color(0xFFFCE0D2),
    val orange200: Color = Color(0xFFF49664),
    val orange300: Color = Color(0xFFF17F42),
    val orange700: Color = Color(0xFF6C391E),
    // Neutral and Tilted Neutral
    val neutralTilted10: Color = Color(0xFFFAFBFB),
    val neutralTilted20: Color = Color(0xFFF5F6F7),
    val neutralTilted30: Color = Color(0xFFEBEDF0),
    val neutralTilted50: Color = Color(0XFFC2C7D0),
    val neutralTilted80: Color = Color(0XFF98A1B0),
    val neutralTilted100: Color = Color(0xFF7A8699),
    val neutralTilted200: Color = Color(0XFF6B788E),
    val neutralTilted400: Color = Color(0xFF505F79),
    val neutralTilted600: Color = Color(0xFF354764),
    val neutralTilted900: Color = Color(0XFF091E42),
    // Pale Grey
    val paleGray: Color = Color(0XFFF3F7FB),
    // Charcoal Grey
    val charcoalGray: Color = Color(0xFF3C444B),
    val charcoalGray5: Color = Color(0XFF2C333A),
    val charcoalGray12: Color = Color(0x203C444B),
    val charcoalGray500: Color = Color(0XFF2B2E32),
    val charcoalGray600: Color = Color(0XFF202327),
    // Green
    val green50: Color = Color(0xFFE9F6ED),
    val green75: Color = Color(0xFFA6DBB6),
    val green100: Color = Color(0xFF73D905),
    val green200: Color = Color(0xFF4CB56B),
    val green300: Color = Color(0xFF27A64D),
    val green400: Color = Color(0xFF1B7436),
    val green500: Color = Color(0xFF18652F),
    // Purple Violet
    val purpleViolet30: Color = Color(0xFFF9F7FF),
    val purpleViolet50: Color = Color(0XFFEFECF8),
    val purpleViolet75: Color = Color(0XFFBDB0E4),
    val purpleViolet100: Color = Color(0xFFA290D8),
    val purpleViolet200: Color = Color(0XFF7960C7),
    val purpleViolet300: Color = Color(0XFF5E3FBC),
    val purpleViolet400: Color = Color(0XFF422C84),
    val purpleViolet500: Color = Color(0XFF392673),
    // Red
    val red50: Color = Color(0xFFF6EAEA),
    val red75: Color = Color(0XFFDBAAA7),
    val red200: Color = Color(0xFFF42841),
    val red500: Color = Color(0xFF651D19),
    // Pink
    val pink30: Color = Color(0XFFEF54A9),
    val pink50: Color = Color(0XFFEB2F96),
) {
    // The roles the components use, taken from the palette above: primary is the primary button
    // yellow with charcoal text on it, borders and dividers the neutral/stroke greys.
    val primary: Color get() = primaryButtonBackground
    val onPrimary: Color get() = charcoalGray
    val border: Color get() = neutralTilted50
    val dividerLight: Color get() = neutralTilted30
    val dividerDark: Color get() = strokeDark
    // List rows and their icons: unseen rows stand out in violet, seen ones sit back in grey.
    val screenBackground: Color get() = background
    val onAccent: Color get() = white
    val secondaryIconTint: Color get() = neutralTilted100
    val unseenIconBackground: Color get() = purpleViolet300
    val seenIconBackground: Color get() = neutralTilted20
    val seenIcon: Color get() = neutralTilted100
    val unseenTitle: Color get() = bodyText
    val seenTitle: Color get() = secondaryText
    val gradientEnd: Color get() = purpleViolet100
    // Text, surfaces and borders of the campaign and PelneLin screens, light and dark.
    val primaryText: Color get() = bodyText
    val primaryTextDark: Color get() = white900
    val textPrimaryDark: Color get() = white900
    val textSecondary: Color get() = secondaryText
    val textSecondaryDark: Color get() = neutralTilted50
    val secondaryTextDark: Color get() = neutralTilted50
    val highlightText: Color get() = purpleViolet300
    val highlightTextDark: Color get() = purpleViolet100
    val surface: Color get() = secondaryBackground
    val surfaceDark: Color get() = charcoalGray500
    val cardBackground: Color get() = secondaryBackground
    val screenBackgroundDark: Color get() = charcoalGray600
    val divider: Color get() = neutralTilted30
    val borderDark: Color get() = strokeDark
    val borderGray: Color get() = strokeSecondary
    val emptyIconTint: Color get() = neutralTilted50
    val loadingIndicator: Color get() = primaryButtonBackground
    val achievedIcon: Color get() = green300
    val warningContent: Color get() = orange300
    val warningBackground: Color get() = orange50
    val errorButtonBackground: Color get() = red200
    val secondaryButtonBackground: Color get() = neutralTilted20
    val selectedBackground: Color get() = yellow50
    val selectedBackgroundDark: Color get() = charcoalGray500
    val selectedTextDark: Color get() = yellow300
    // Information banners: info (violet), optional (orange) and accent (violet fill, white content).
    val infoBackgroundLight: Color get() = purpleViolet30
    val infoBackgroundDark: Color get() = purpleViolet500
    val infoTextLight: Color get() = purpleViolet300
    val infoTextDark: Color get() = purpleViolet50
    val optionalBackgroundLight: Color get() = orange50
    val optionalBackgroundDark: Color get() = orange700
    val optionalText: Color get() = orange300
    val bannerIconTint: Color get() = neutralTilted100
    val accentBackground: Color get() = purpleViolet300
    // Text tiers, brand fills and slider track of the monthly-summary sheet: brand is the yellow
    // primary and two violets; content on a brand fill is white.
    val textPrimary: Color get() = bodyText
    val textTertiary: Color get() = neutralTilted100
    val textTertiaryDark: Color get() = neutralTilted80
    val brandPrimary: Color get() = primaryButtonBackground
    val brandSecondary: Color get() = purpleViolet300
    val brandTertiary: Color get() = purpleViolet500
    val disabled: Color get() = neutralTilted50
    val trackInactiveDark: Color get() = strokeDark
    val contentInverse: Color get() = white
    val iconOnBrand: Color get() = white
    // The tiered campaign list: filter tabs, card borders, the "new" badge and the join chips.
    val tabBorder: Color get() = neutralTilted30
    val tabBorderDark: Color get() = strokeDark
    val tabBorderActiveDark: Color get() = white
    val tabBackgroundDark: Color get() = charcoalGray500
    val borderLight: Color get() = neutralTilted30
    val borderGrayDark: Color get() = strokeDark
    val infoText: Color get() = purpleViolet300
    val badgeBackground: Color get() = purpleViolet50
    val badgeBackgroundDark: Color get() = purpleViolet500
    val badgeText: Color get() = purpleViolet300
    val badgeTextDark: Color get() = purpleViolet50
    val buttonText: Color get() = charcoalGray
    val label: Color get() = secondaryText
    // Tier progress of a joined campaign: the 1dp track (dark/light), the progress bar over it,
    // the tier dots and the tier labels (achieved ones in green).
    val jobStatus: Color get() = strokeDark
    val promoBrand: Color get() = neutralTilted30
    val warn: Color get() = green200
    val zone: Color get() = green300
    val achievedDark: Color get() = green200
    val achievedLight: Color get() = green300
    val inactiveDark: Color get() = strokeSecondary
    val inactiveLight: Color get() = neutralTilted50
    val trackBackground: Color get() = secondaryBackground
    val accentNotch: Color get() = green50
    val bgPrimary: Color get() = secondaryBackground
    val secondaryLabelTint: Color get() = green300
    val secondaryAction: Color get() = neutralTilted30
    val iconReceiptTint: Color get() = green75
    val contentCapture: Color get() = bodyText
    // The Compose dialog (app.snackbar DialogContent and its buttons): card, icon tints, title and
    // notes text (DARK_* in light theme, DARK_CONTENT/DARK_NOTES_ALT in dark theme), links, button
    // fill, outline and label; and the positive/negative/neutral button types with their dark shades.
    val MODAL_BACKGROUND: Color get() = secondaryBackground
    val COLOR_GREEN: Color get() = green300
    val ERROR: Color get() = red200
    val PRIMARY_ALT: Color get() = purpleViolet300
    val DARK_CONTENT: Color get() = white900
    val DARK_TITLE: Color get() = bodyText
    val DARK_NOTES: Color get() = secondaryText
    val DARK_NOTES_ALT: Color get() = neutralTilted50
    val ACCENT: Color get() = purpleViolet300
    val PRIMARY: Color get() = primaryButtonBackground
    val DARK_FIELD_BORDER: Color get() = neutralTilted50
    val SURFACE_BRIGHT: Color get() = charcoalGray
    val positive: Color get() = primaryButtonBackground
    val positiveContent: Color get() = charcoalGray
    val positiveDark: Color get() = yellow300 // the dialogs' labels on it are charcoal (SURFACE_BRIGHT) in both themes
    val negative: Color get() = red200
    val negativeDark: Color get() = red75 // pale enough for the same charcoal labels
    val neutral: Color get() = neutralTilted20
    val neutralContent: Color get() = charcoalGray
    val neutralContentDark: Color get() = white900
}
