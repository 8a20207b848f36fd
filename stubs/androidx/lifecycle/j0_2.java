// Stand-in for AndroidX's ViewModelStoreOwner (shrunk name androidx.lifecycle.j0_2).
package androidx.lifecycle;

public interface j0_2 {
    i0_2 k();
}
