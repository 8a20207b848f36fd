// Stand-in for Glide's ApplicationVersionSignature (shrunk name z2.b_2): a holds the version key
// of each package, shared by every caller.
package z2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import cache.CacheKey;

public final class b_2 {
    public static final ConcurrentMap<String, CacheKey> a = new ConcurrentHashMap<>();
}
