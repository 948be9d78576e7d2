package TorvaRa;

import RemObjects.Elements.System.ReadOnlyMethod;
import RemObjects.Elements.System.RecordType;

/**
 * Plain pair of integer bounds, both inclusive; nothing here keeps Low at or below High.
 */
@RecordType
public final class IntInterval implements Cloneable {

    public int Low;
    public int High;

    public IntInterval() {}

    public IntInterval(IntInterval value) {
        this.Low = value.Low;
        this.High = value.High;
    }

    @Override
    @ReadOnlyMethod
    public Object clone() {
        return new IntInterval(this);
    }
}
