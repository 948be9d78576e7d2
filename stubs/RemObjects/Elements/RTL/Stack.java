// Small replacement of the RemObjects Elements runtime, written for this project from its callers.
package RemObjects.Elements.RTL;

// Static helpers for java.util.Stack.
public class Stack {
	public static <T> T Pop__$mapped(java.util.Stack<T> aStack) {
		return aStack.pop();
	}

	public static <T> void Push__$mapped__(java.util.Stack<T> aStack, T aItem) {
		aStack.push(aItem);
	}
}
