/*
 * Holds one private two-dimensional double array; the private constructor blocks outside
 * instantiation.
 */
package TorvaRa;

final class FltMatrix {
    private double[][] value;

    private FltMatrix() {}
}
