// Small replacement of the RemObjects Elements runtime, written for this project from its callers.
package RemObjects.Elements.Linq;

import java.util.ArrayList;
import java.util.Objects;

public class __Extensions {
	public static <T> boolean Contains(Iterable<T> aSeq, T aItem) {
		for (T lItem : aSeq) {
			if (Objects.equals(lItem, aItem)) return true;
		}
		return false;
	}

	public static <T> ArrayList<T> ToList(Iterable<T> aSeq) {
		ArrayList<T> Result = new ArrayList<T>();
		for (T lItem : aSeq) Result.add(lItem);
		return Result;
	}
}
