// Stand-in for AndroidX's Fragment (shrunk members): A is the host, K records that a lifecycle
// override ran; I create, R start, P resume, S stop, K destroy, Q save state.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class Fragment {
    public FragmentHostCallback A;
    public boolean K;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void I(Bundle savedInstanceState) {
        K = true;
    }

    public void R() {
        K = true;
    }

    public void P() {
        K = true;
    }

    public void S() {
        K = true;
    }

    public void K() {
        K = true;
    }

    public void Q(Bundle outState) {
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.println(prefix + "mHost=" + A);
    }
}
