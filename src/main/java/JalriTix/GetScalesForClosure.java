/*
 * Builds lResult as the list of scales that aAtt can take. Candidates come in one call at a time.
 * A null candidate is dropped, and so is any scale that EqualTo matches against one already
 * listed.
 */
package JalriTix;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;

final class GetScalesForClosure {

    // fields
    public DexiScaleList lResult;
    public DexiAttribute aAtt;

    // constructors
    public GetScalesForClosure() {
    }

    void TryAddScale(DexiScale aScl) {
        if (aScl == null) return;
        if (!this.aAtt.CanSetScale(aScl)) return;
        Iterable<DexiScale> lList = this.lResult;
        if (lList != null) {
            Iterator<DexiScale> lEnum = lList.iterator();
            if (lEnum != null) {
                try {
                    while (lEnum.hasNext()) {
                        DexiScale lScl = lEnum.next();
                        if (lScl.EqualTo(aScl)) {
                            return;
                        }
                    }
                }
                finally {
                    // The iterator is closed when it implements Closeable, even after the early
                    // return on a match, and an IOException from close is rethrown unchecked.
                    if (lEnum instanceof Closeable) {
                        try {
                            ((Closeable) lEnum).close();
                        }
                        catch (IOException e) {
                            throw sneakyThrow(e);
                        }
                    }
                }
            }
        }
        this.lResult.add(aScl);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original exception object is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
