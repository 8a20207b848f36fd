// Stand-in for AndroidX's ViewModelStore (shrunk name androidx.lifecycle.i0_2): a maps keys to
// view models.
package androidx.lifecycle;

import java.util.HashMap;

public class i0_2 {
    public final HashMap<String, d0_2> a = new HashMap<>();
}
