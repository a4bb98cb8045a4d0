// Flutter stand-in.
package io.flutter.util;

import android.view.View;
import java.util.Arrays;

public class ViewUtils {
    public interface ViewVisitor { boolean run(View view); }

    public static boolean a(Class[] types, View view) { return Arrays.stream(types).anyMatch(t -> t.isInstance(view)); }
}
