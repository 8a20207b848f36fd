// Stand-in for AndroidX's ViewModelProvider.Factory.
package androidx.lifecycle;

public class ViewModelProvider {
    public interface Factory {
        ViewModel create(Class modelClass);
    }
}
