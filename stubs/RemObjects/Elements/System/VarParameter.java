// Small replacement of the RemObjects Elements runtime, written for this project from its callers.
package RemObjects.Elements.System;

// Box for a by-reference parameter: the callee writes Value, the caller reads it back.
public class VarParameter<T> {
	public T Value;

	public VarParameter(T aValue) {
		Value = aValue;
	}
}
