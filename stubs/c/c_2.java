// Stand-in for AndroidX's ActivityResultContracts.StartActivityForResult (shrunk name c.c_2):
// the contract that e.h_2.p takes; an Intent goes in and an ActivityResult comes back.
package c;

public final class c_2 {
}
