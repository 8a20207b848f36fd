// Stand-in for AndroidX's ViewModelStore: maps keys to view models.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Set;

public class ViewModelStore {
    private final HashMap<String, ViewModel> map = new HashMap<>();

    public final void put(String key, ViewModel viewModel) {
        map.put(key, viewModel);
    }

    public final ViewModel get(String key) {
        return map.get(key);
    }

    public Set<String> keys() {
        return map.keySet();
    }
}
