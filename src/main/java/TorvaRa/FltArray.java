/*
 * Holds one private double array; the private constructor blocks outside instantiation.
 */
package TorvaRa;

final class FltArray {
    private double[] value;

    private FltArray() {}
}
