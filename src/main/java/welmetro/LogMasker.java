/*
 * Writes a string to the error log under the given tag with a fixed prefix, either partly masked
 * or as given; empty or null input logs nothing.
 */
package welmetro;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.regex.Pattern;

@Instrumented
public final class LogMasker {
    public static final Pattern ALPHANUMERIC_PATTERN = Pattern.compile("[0-9]*[a-z|A-Z]*[\u4E00-\u9FA5]*");

    public static void logMasked(String tag, String input) {
        if (TextUtils.isEmpty(input)) return;
        LogInstrumentation.e("SecurityComp10200303: ".concat(tag), maskString(input, true));
    }

    public static void logUnmasked(String tag, String input) {
        if (TextUtils.isEmpty(input)) return;
        LogInstrumentation.e("SecurityComp10200303: ".concat(tag), maskString(input, false));
    }

    public static String maskString(String input, boolean doMask) {
        StringBuilder sb = new StringBuilder(512);
        if (TextUtils.isEmpty(input)) return sb.toString();

        if (doMask) {
            if (!TextUtils.isEmpty(input)) {
                int length = input.length();
                // A single character is fully masked as "*".
                if (1 == length) {
                    input = String.valueOf('*');
                } else {
                    // Only characters matching the pattern (digits, ASCII letters, CJK ideographs)
                    // advance counter, and every second such character becomes '*'. For "ab-12": a
                    // is kept, b is masked, '-' is untouched, 1 is kept and 2 is masked, giving
                    // "a*-1*".
                    StringBuilder maskBuilder = new StringBuilder(length);
                    int counter = 1;
                    for (int i = 0; i < length; ++i) {
                        char c = input.charAt(i);
                        if (ALPHANUMERIC_PATTERN.matcher(String.valueOf(c)).matches()) {
                            c = counter % 2 == 0 ? '*' : c;
                            counter++;
                        }
                        maskBuilder.append(c);
                    }
                    input = maskBuilder.toString();
                }
            }
            sb.append(input);
        } else {
            // With doMask false the input is returned unchanged.
            sb.append(input);
        }

        return sb.toString();
    }
}
