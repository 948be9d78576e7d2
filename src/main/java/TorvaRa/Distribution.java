/*
 * Record-style value holding an integer Base and a double array. The copy constructor and clone
 * copy the array reference, so a clone shares Distr with its source.
 */
package TorvaRa;

import RemObjects.Elements.System.ReadOnlyMethod;
import RemObjects.Elements.System.RecordType;

@RecordType
public final class Distribution implements Cloneable {

    public int Base;
    public double[] Distr;

    public Distribution() {}

    public Distribution(Distribution value) {
        this.Base = value.Base;
        this.Distr = value.Distr;
    }

    @Override
    @ReadOnlyMethod
    public Object clone() {
        return new Distribution(this);
    }
}
