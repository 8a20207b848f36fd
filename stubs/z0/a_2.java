// Stand-in for AndroidX's CreationExtras (shrunk name z0.a_2).
package z0;

public class a_2 {
}
