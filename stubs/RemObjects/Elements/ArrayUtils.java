// Small replacement of the RemObjects Elements runtime, written for this project from its callers.
package RemObjects.Elements;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayUtils {
	// A live view: changes to the array show in later iterations.
	public static Iterable<Character> asIterable(char[] aArray) {
		return () -> new Iterator<Character>() {
			int fIndex = 0;

			public boolean hasNext() {
				return fIndex < aArray.length;
			}

			public Character next() {
				if (!hasNext()) throw new NoSuchElementException();
				return aArray[fIndex++];
			}
		};
	}
}
