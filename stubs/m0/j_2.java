// Stand-in for AndroidX's AccessibilityViewCommand (shrunk name m0.j_2) and its arguments a_2.
package m0;

import android.view.View;

public interface j_2 {
    boolean a(View view, a_2 arguments);

    class a_2 {
    }
}
