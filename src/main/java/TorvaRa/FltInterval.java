/*
 * Record-style pair of doubles, Low and High. The copy constructor and clone copy both fields, and
 * no code here enforces Low <= High.
 */
package TorvaRa;

import RemObjects.Elements.System.ReadOnlyMethod;
import RemObjects.Elements.System.RecordType;

@RecordType
public final class FltInterval implements Cloneable {

    public double Low;
    public double High;

    public FltInterval() {}

    public FltInterval(FltInterval value) {
        this.Low = value.Low;
        this.High = value.High;
    }

    @Override
    @ReadOnlyMethod
    public Object clone() {
        return new FltInterval(this);
    }
}
