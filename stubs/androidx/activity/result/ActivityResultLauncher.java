// Stand-in for AndroidX's ActivityResultLauncher: starts the input for a result.
package androidx.activity.result;

import android.os.Bundle;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input, Bundle options);
}
