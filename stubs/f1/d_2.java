// Stand-in for AndroidX's SavedStateRegistryOwner (shrunk name f1.d_2): d its registry, a its
// lifecycle.
package f1;

import androidx.lifecycle.g_2;

public interface d_2 {
    b_2 d();

    g_2 a();
}
