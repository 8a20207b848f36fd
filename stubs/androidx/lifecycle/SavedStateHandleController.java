// Stand-in for AndroidX's SavedStateHandleController: isAttached records that it is attached to a
// lifecycle.
package androidx.lifecycle;

public final class SavedStateHandleController implements LifecycleObserver {
    public boolean isAttached;
}
