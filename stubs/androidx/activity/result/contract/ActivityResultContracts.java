// Stand-in for AndroidX's ActivityResultContracts: StartActivityForResult is the contract that
// AppCompatActivity.registerForActivityResult takes; an Intent goes in and an ActivityResult comes
// back.
package androidx.activity.result.contract;

public final class ActivityResultContracts {
    public static final class StartActivityForResult {
    }
}
