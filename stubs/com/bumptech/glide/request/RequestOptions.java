// Stand-in for Glide's RequestOptions; signature sets the key that tells cached versions of the
// same model apart.
package com.bumptech.glide.request;

import cache.CacheKey;

public class RequestOptions extends BaseRequestOptions {
    public BaseRequestOptions signature(CacheKey signature) {
        this.signature = signature;
        fields |= SIGNATURE;
        return this;
    }
}
