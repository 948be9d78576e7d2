/*
 * Single-method interface whose Invoke returns a CompositeString.
 */
package TorvaRa;

public interface CompositeStringFactory {

    CompositeString Invoke();

}
