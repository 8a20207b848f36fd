// Stand-in for AndroidX's ViewModel: mBagOfTags holds its tags.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public abstract class ViewModel {
    public final Map<String, Object> mBagOfTags = new HashMap<>();
}
