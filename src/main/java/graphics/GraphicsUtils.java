/*
 * Static helpers that share no state: filling an int array, matrix transforms about the point
 * (0.5, 0.5), and lenient string formatting. The class also implements several callback
 * interfaces. Its instance methods map a recognized text element to a ScanResult.ScaledRegion,
 * read the a field of an R5_2, create empty ArrayDeques, and supply a ProvidedService.
 */
package graphics;

import android.graphics.Rect;
import android.opengl.Matrix;

import text.MessageBuilder;
import app.ui.common.AppUtils;

import components.ServiceFactory;
import components.ServiceLocator;

import dependencies.SharedDependency;

import services.ProvidedService;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2;
import com.google.gson.internal.ObjectConstructor;

import collections.ListTransforms;

import mapping.ChannelFactoryKt;

import model.Applier;
import model.RecognizedElement;
import model.TextChecks;

import conversion.Converter;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class GraphicsUtils implements ServiceFactory, Applier, I4_2, ObjectConstructor, Converter {
    
    public static final int DEFAULT_FIRST = 0;
    public static final int DEFAULT_SECOND = 0;
    public static final int DEFAULT_THIRD = 0;
    
    /**
     * Sets every slot to value. Longer arrays seed four slots and then copy the filled prefix onto
     * itself. For length 20: 4 becomes 8, 8 becomes 16, then the last 4 slots are copied from the
     * start.
     */
    public static void fillInts(int value, int[] array) {
        int length = array.length;
        // Seeding writes four slots, so arrays this short must take the plain loop.
        if (length < 8) {
            for (int index = length - 1; index >= 0; index--) {
                array[index] = value;
            }
            return;
        }

        int half = length >> 1;
        for (int index = 0; index < 4; index++) {
            array[index] = value;
        }

        // Each copy doubles the already filled prefix.
        int filled = 4;
        // Stopping once filled exceeds half keeps each copy of filled slots inside the array.
        while (filled <= half) {
            System.arraycopy(array, 0, array, filled, filled);
            filled <<= 1;
        }

        // The remaining tail is shorter than the filled prefix, so it is copied from the prefix
        // start.
        if (filled < length) {
            System.arraycopy(array, 0, array, filled, length - filled);
        }
    }
    
    /**
     * Post-multiplies so that points rotate by angle degrees about (0.5, 0.5) in the xy-plane. The
     * two translations move that point to the origin and back.
     */
    public static void rotateAroundCenter(float[] matrix, float angle) {
        Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f);
        Matrix.rotateM(matrix, 0, angle, 0.0f, 0.0f, 1.0f);
        Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f);
    }
    
    /**
     * Uses the same pattern with a y scale of -1, which mirrors y about 0.5, so y maps to 1 - y.
     */
    public static void flipVertically(float[] matrix) {
        Matrix.translateM(matrix, 0, 0.0f, 0.5f, 0.0f);
        Matrix.scaleM(matrix, 0, 1.0f, -1.0f, 1.0f);
        Matrix.translateM(matrix, 0, -0.0f, -0.5f, 0.0f);
    }
    
    // Replaces each "%s" with the next argument; leftover arguments are appended in brackets.
    public static String lenientFormat(String template, Object... args) {
        // Every argument is first turned into a string and written back into args, so the caller's
        // array is changed. A toString that throws is caught here, once per argument.
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    // The fallback text uses only the class name and identity hash, which do not
                    // call the argument's own methods.
                    String description = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(description), e);
                    StringBuilder build = MessageBuilder.build("<", description, " threw ");
                    build.append(e.getClass().getName());
                    build.append(">");
                    arg = build.toString();
                }
            }
            args[i] = arg;
        }
        
        // Capacity assumes about 16 characters per argument.
        StringBuilder sb = new StringBuilder(template.length() + (args.length * 16));
        int templateStart = 0;
        int argIndex = 0;
        while (argIndex < args.length) {
            int placeholder = template.indexOf("%s", templateStart);
            // With more arguments than placeholders, substitution stops here. For example, ("a %s
            // b", 1, 2) gives "a 1 b [2]". With fewer arguments, the extra "%s" stays as literal
            // text.
            if (placeholder == -1) {
                break;
            }
            sb.append(template, templateStart, placeholder);
            sb.append(args[argIndex]);
            templateStart = placeholder + 2;
            argIndex++;
        }

        sb.append(template, templateStart, template.length());
        if (argIndex < args.length) {
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int i4 = argIndex + 1; i4 < args.length; i4++) {
                sb.append(", ");
                sb.append(args[i4]);
            }
            sb.append(']');
        }

        return sb.toString();
    }

    @Override
    public Object apply(Object t) {
        RecognizedElement element = (RecognizedElement) t;
        List rotatedCorners = AppUtils.getRotatedCorners(element.box);
        String text = element.text;
        String displayText = TextChecks.isNullOrEmpty(text) ? "" : text;
        Rect boundingRect = AppUtils.getBoundingRect(rotatedCorners);
        String language = element.language;
        if (TextChecks.isNullOrEmpty(language)) {
            language = "und";
        }
        return new scan.ScanResult.ScaledRegion(displayText, boundingRect, rotatedCorners, language, ListTransforms.transform(Arrays.asList(element.items), new ChannelFactoryKt(5)), element.confidence, element.box.angle);
    }

    @Override
    public String c(Object obj) {
        return ((R5_2)obj).a;
    }

    @Override
    public Object construct() {
        return new ArrayDeque();    
    }

    @Override
    public Object provide(ServiceLocator serviceLocator) {
        SharedDependency analytics = serviceLocator.getService(SharedDependency.class);
        return new ProvidedService();
    }
}
