// Stand-in for AndroidX's ArrayMap (shrunk name p.a_2): a map that keeps its keys in order.
package p;

import java.util.LinkedHashMap;

public class a_2<K, V> extends LinkedHashMap<K, V> {
}
