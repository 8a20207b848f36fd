package androidx.lifecycle;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class g0_2 {
    public static d0_2 a(f0.b_2 factory, Class modelClass, z0.a_2 extras) {
        // Both arguments must be non-null, even though only modelClass reaches the factory.
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        return factory.a(modelClass);
    }

    public static Iterator b() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            // Any failure is rethrown as ServiceConfigurationError, the error ServiceLoader
            // iterators throw.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
