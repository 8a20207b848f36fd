// Stand-in for AndroidX's Fragment: mHost is the host; mCalled records that a lifecycle call
// reached this base class.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class Fragment {
    public FragmentHostCallback mHost;
    public boolean mCalled;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public void onStart() {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
    }

    public void onStop() {
        mCalled = true;
    }

    public void onDestroy() {
        mCalled = true;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.println(prefix + "mHost=" + mHost);
    }
}
