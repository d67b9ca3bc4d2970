// Stand-in for an outside library's interceptors that no registry serves: d and e pass each
// request on and return its response unchanged.
package com.microsoft.clarity.l2;

import okhttp3.Interceptor;

public final class a {
    public static final Interceptor d = chain -> chain.proceed(chain.request());
    public static final Interceptor e = chain -> chain.proceed(chain.request());
}
