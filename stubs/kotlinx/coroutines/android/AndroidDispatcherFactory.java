// Stand-in for Kotlin coroutines' AndroidDispatcherFactory: the main-thread dispatcher factory.
package kotlinx.coroutines.android;

import w6.h_2;

public final class AndroidDispatcherFactory implements h_2 {
}
