// Stand-in for AndroidX's Lifecycle (shrunk name androidx.lifecycle.g_2): a adds an observer.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public final List<Object> observers = new ArrayList<>();

    public void a(Object observer) {
        observers.add(observer);
    }
}
