package androidx.lifecycle;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class f_2 implements f1.b_2.a_2 {
    @Override
    public void a(f1.d_2 owner) {
        // Only owners that also implement j0_2 are accepted; any other owner throws.
        if (!(owner instanceof j0_2)) {
            throw new IllegalStateException("Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner");
        }
        i0_2 store = ((j0_2) owner).k();
        f1.b_2 registry = owner.d();
        Objects.requireNonNull(store);
        // Iterates over a copy of the keys, so changes to store.a during the loop cannot
        // invalidate it.
        Iterator iterator = new HashSet(store.a.keySet()).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            String key = (String) iterator.next();
            d0_2 viewModel = store.a.get(key);
            g_2 lifecycle = owner.a();
            Object tag = null;
            Map<String, Object> tags = viewModel.a;
            if (tags == null) {
                tag = null;
            } else {
                // The tag map is read under its own lock, as other code may touch it concurrently.
                synchronized (tags) {
                    tag = viewModel.a.get("androidx.lifecycle.savedstate.vm.tag");
                }
            }
            SavedStateHandleController savedStateHandleController = (SavedStateHandleController) tag;
            if (savedStateHandleController != null) {
                boolean attached = savedStateHandleController.a;
                if (!attached) {
                    if (attached) {
                        throw new IllegalStateException("Already attached to lifecycleOwner");
                    }
                    savedStateHandleController.a = true;
                    lifecycle.a(savedStateHandleController);
                }
            }
        }
        // c is called only when the store holds at least one entry; an empty store returns early.
        if (new HashSet(store.a.keySet()).isEmpty()) {
            return;
        }
        registry.c(f_2.class);
    }
}
