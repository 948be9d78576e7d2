// Small replacement of the RemObjects Elements runtime, written for this project from its callers.
package RemObjects.Elements.RTL;

import java.util.ArrayList;
import java.util.Comparator;

// Static helpers for java.util.ArrayList.
public class List {
	// Copy of the list.
	public static <T> ArrayList<T> $New(ArrayList<T> aList) {
		return new ArrayList<T>(aList);
	}

	public static <T> T getItem__$mapped__(ArrayList<T> aList, int aIndex) {
		return aList.get(aIndex);
	}

	public static <T> void setItem__$mapped____(ArrayList<T> aList, int aIndex, T aValue) {
		aList.set(aIndex, aValue);
	}

	// Sorts in place (stable).
	public static <T> void Sort__$mapped__(ArrayList<T> aList, Comparator<T> aComparison) {
		aList.sort(aComparison);
	}
}
