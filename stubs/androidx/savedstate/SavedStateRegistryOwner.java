// Stand-in for AndroidX's SavedStateRegistryOwner: a LifecycleOwner with a saved-state registry.
package androidx.savedstate;

import androidx.lifecycle.LifecycleOwner;

public interface SavedStateRegistryOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
