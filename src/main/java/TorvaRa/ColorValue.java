/*
 * Holds one private unsigned int; the private constructor blocks outside instantiation.
 */
package TorvaRa;

import RemObjects.Elements.System.Unsigned;

final class ColorValue {
    private @Unsigned int value;

    private ColorValue() {}
}
