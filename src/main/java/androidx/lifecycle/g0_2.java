/*
 * Two static helpers: a() checks that modelClass and extras are non-null, then builds the
 * ViewModel through factory.create(modelClass) alone, ignoring extras, and b() yields an iterator
 * over a single AndroidDispatcherFactory.
 */
package androidx.lifecycle;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class g0_2 {
    public static ViewModel a(ViewModelProvider.Factory factory, Class modelClass, CreationExtras extras) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        return factory.create(modelClass);
    }

    public static Iterator b() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            // Any failure while building the list is rethrown as ServiceConfigurationError, with
            // the original throwable kept as its cause.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
