// Stand-in for AndroidX's SavedStateRegistry (shrunk name f1.b_2): c asks for a class to run again
// (a_2.a) on the owner's next recreation.
package f1;

import java.util.LinkedHashSet;
import java.util.Set;

public class b_2 {
    public final Set<String> runOnRecreation = new LinkedHashSet<>();

    public void c(Class<? extends a_2> type) {
        runOnRecreation.add(type.getName());
    }

    public interface a_2 {
        void a(d_2 owner);
    }
}
