// Stand-in for Play services' LifecycleCallback: told of its fragment's create, start, resume,
// stop, save and activity results.
package com.google.android.gms.common.api.internal;

import android.content.Intent;
import android.os.Bundle;

public abstract class LifecycleCallback {
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCreate(Bundle savedState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
