/*
 * Inside this package the simple name Float means this class, not java.lang.Float.
 */
package TorvaRa;

final class Float {
    private double value;

    private Float() {}
}
