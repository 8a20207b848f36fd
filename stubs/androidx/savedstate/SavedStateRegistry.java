// Stand-in for AndroidX's SavedStateRegistry: runOnNextRecreation asks for a class to run again
// (AutoRecreated.onRecreated) on the owner's next recreation.
package androidx.savedstate;

import java.util.LinkedHashSet;
import java.util.Set;

public class SavedStateRegistry {
    public final Set<String> runOnRecreation = new LinkedHashSet<>();

    public void runOnNextRecreation(Class<? extends AutoRecreated> type) {
        runOnRecreation.add(type.getName());
    }

    public interface AutoRecreated {
        void onRecreated(SavedStateRegistryOwner owner);
    }
}
