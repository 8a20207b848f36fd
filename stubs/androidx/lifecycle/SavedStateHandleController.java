// Stand-in for AndroidX's SavedStateHandleController: a records that it is attached to a
// lifecycle.
package androidx.lifecycle;

public final class SavedStateHandleController {
    public boolean a;
}
