/*
 * Holds one private boolean array; the private constructor blocks outside instantiation.
 */
package TorvaRa;

final class BoolArray {
    private boolean[] value;

    private BoolArray() {}
}
