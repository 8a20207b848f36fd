// Stand-in for Play services' LifecycleCallback (shrunk members): told of its fragment's create
// (c), start (f), resume (d), stop (g), save (e) and activity results.
package com.google.android.gms.common.api.internal;

import android.content.Intent;
import android.os.Bundle;

public abstract class LifecycleCallback {
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void c(Bundle savedState) {
    }

    public void f() {
    }

    public void d() {
    }

    public void g() {
    }

    public void e(Bundle outState) {
    }
}
