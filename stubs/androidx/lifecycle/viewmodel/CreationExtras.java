// Stand-in for AndroidX's CreationExtras.
package androidx.lifecycle.viewmodel;

public class CreationExtras {
}
