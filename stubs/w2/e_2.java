// Stand-in for Glide's RequestOptions (shrunk name w2.e_2); k sets the signature that tells
// cached versions of the same model apart.
package w2;

import cache.CacheKey;

public class e_2 extends a_2 {
    public a_2 k(CacheKey signature) {
        this.signature = signature;
        i |= SIGNATURE;
        return this;
    }
}
