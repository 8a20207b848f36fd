// Stand-in for AndroidX's ViewModelProvider.Factory (shrunk name f0.b_2).
package f0;

import androidx.lifecycle.d0_2;

public interface b_2 {
    d0_2 a(Class modelClass);
}
