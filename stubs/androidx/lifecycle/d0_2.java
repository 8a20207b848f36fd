// Stand-in for AndroidX's ViewModel (shrunk name androidx.lifecycle.d0_2): a holds its tags.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public abstract class d0_2 {
    public final Map<String, Object> a = new HashMap<>();
}
