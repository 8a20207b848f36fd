// Stand-in for Kotlin coroutines' MainDispatcherFactory (shrunk name w6.h_2).
package w6;

public interface h_2 {
}
