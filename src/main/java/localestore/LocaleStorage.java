package localestore;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;

/**
 * The app locales AppCompat stores for devices before API 33: its record file holds one "locales"
 * tag whose "application_locales" attribute lists the language tags.
 */
public final class LocaleStorage {
    static final String RECORD_FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    /** The stored language tags, or "" when nothing is stored or the file cannot be read. */
    public static String readLocales(Context context) {
        try (FileInputStream input = context.openFileInput(RECORD_FILE)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(input, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "locales".equals(parser.getName())) {
                    String tags = parser.getAttributeValue(null, "application_locales");
                    return tags == null ? "" : tags;
                }
            }
        } catch (Exception e) {
            // No record yet, or an unreadable one: nothing is stored.
        }
        return "";
    }
}
