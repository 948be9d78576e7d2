// Small replacement of the RemObjects Elements runtime, written for this project from its callers.
package RemObjects.Elements.RTL;

import java.util.Stack;

public class ImmutableStack {
	public static <T> int getCount__$mapped(Stack<T> aStack) {
		return aStack.size();
	}

	public static <T> T Peek__$mapped(Stack<T> aStack) {
		return aStack.peek();
	}

	// Items in pop order (top first). The array's component type is the nearest common
	// superclass of the items, so callers can cast it (e.g. to FmtBox[]); an empty stack gives null.
	public static <T> Object[] ToArray__$mapped(Stack<T> aStack) {
		if (aStack.isEmpty()) return null;
		Class<?> lClass = null;
		for (T lItem : aStack) {
			if (lItem == null) continue;
			if (lClass == null) lClass = lItem.getClass();
			while (!lClass.isInstance(lItem)) lClass = lClass.getSuperclass();
		}
		Object[] Result = (Object[]) java.lang.reflect.Array.newInstance(lClass == null ? Object.class : lClass, aStack.size());
		for (int i = 0; i < Result.length; i++) Result[i] = aStack.get(aStack.size() - 1 - i);
		return Result;
	}
}
