package androidx.lifecycle;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

public final class OnRecreation implements SavedStateRegistry.AutoRecreated {
    @Override
    public void onRecreated(SavedStateRegistryOwner owner) {
        // Only owners that also implement ViewModelStoreOwner are accepted; any other owner throws.
        if (!(owner instanceof ViewModelStoreOwner)) {
            throw new IllegalStateException("Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner");
        }
        ViewModelStore store = ((ViewModelStoreOwner) owner).getViewModelStore();
        SavedStateRegistry registry = owner.getSavedStateRegistry();
        Objects.requireNonNull(store);
        // Iterates over a copy of the keys, so changes to the store during the loop cannot
        // invalidate it.
        Iterator iterator = new HashSet(store.keys()).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            String key = (String) iterator.next();
            ViewModel viewModel = store.get(key);
            Lifecycle lifecycle = owner.getLifecycle();
            Object tag = null;
            Map<String, Object> tags = viewModel.mBagOfTags;
            if (tags == null) {
                tag = null;
            } else {
                // The tag map is read under its own lock, as other code may touch it concurrently.
                synchronized (tags) {
                    tag = viewModel.mBagOfTags.get("androidx.lifecycle.savedstate.vm.tag");
                }
            }
            SavedStateHandleController savedStateHandleController = (SavedStateHandleController) tag;
            if (savedStateHandleController != null) {
                boolean attached = savedStateHandleController.isAttached;
                if (!attached) {
                    if (attached) {
                        throw new IllegalStateException("Already attached to lifecycleOwner");
                    }
                    savedStateHandleController.isAttached = true;
                    lifecycle.addObserver(savedStateHandleController);
                }
            }
        }
        // runOnNextRecreation is called only when the store holds at least one entry; an empty store returns early.
        if (new HashSet(store.keys()).isEmpty()) {
            return;
        }
        registry.runOnNextRecreation(OnRecreation.class);
    }
}
