// Stand-in for Google Mobile Ads' executors (shrunk name l4.n90).
package l4;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class n90 {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
