/*
 * Relays a fragment's lifecycle events to every LifecycleCallback registered in callbacks, keyed
 * by name. Each event sets lifecycleState before the callbacks run (1 create, 2 start, 3 resume, 4
 * stop, 5 destroy). Saved state is split so that each callback reads and writes only the
 * sub-bundle stored under its own key.
 */
package gms.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment implements LifecycleHost {
    public static final WeakHashMap instances = new WeakHashMap();
    /**
     * A synchronized wrapper over an ArrayMap; its keys are also the sub-bundle keys in saved
     * state.
     */
    public final Map<String, LifecycleCallback> callbacks = Collections.synchronizedMap(new ArrayMap());

    public int lifecycleState = 0;
    public Bundle savedState;

    @Override
    public final Activity getHostActivity() {
        // mHost is null while the fragment is not attached, so callers get null then.
        FragmentHostCallback host = this.mHost;
        if (host == null) {
            return null;
        }
        return (FragmentActivity) host.getActivity();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            lifecycleCallback.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.lifecycleState = 1;
        this.savedState = bundle;
        for (Map.Entry<String, LifecycleCallback> entry : this.callbacks.entrySet()) {
            // Any callback on a fresh create with a null bundle, or with no saved sub-bundle,
            // receives null.
            entry.getValue().onCreate(bundle != null ? bundle.getBundle(entry.getKey()) : null);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // Each callback writes into a fresh Bundle stored under its own key, the layout onCreate
        // reads back; for example, key "x" ends up at bundle.getBundle("x").
        for (Map.Entry<String, LifecycleCallback> entry : this.callbacks.entrySet()) {
            Bundle bundle2 = new Bundle();
            entry.getValue().onSaveInstanceState(bundle2);
            bundle.putBundle(entry.getKey(), bundle2);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.lifecycleState = 5;
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            Objects.requireNonNull(lifecycleCallback);
        }
    }

    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        super.dump(str, fileDescriptor, printWriter, strArr);
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            Objects.requireNonNull(lifecycleCallback);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.lifecycleState = 3;
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            lifecycleCallback.onResume();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.lifecycleState = 2;
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            lifecycleCallback.onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.lifecycleState = 4;
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            lifecycleCallback.onStop();
        }
    }
}
