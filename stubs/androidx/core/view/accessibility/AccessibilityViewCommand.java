// Stand-in for AndroidX's AccessibilityViewCommand and its CommandArguments.
package androidx.core.view.accessibility;

import android.view.View;

public interface AccessibilityViewCommand {
    boolean perform(View view, CommandArguments arguments);

    class CommandArguments {
    }
}
