// Small replacement of the RemObjects Elements runtime, written for this project from its callers.
package RemObjects.Elements.RTL;

public class ISequence_Extensions {
	// Joins the items' text; a null separator means none, a null item gives "".
	public static <T> java.lang.String JoinedString__$mapped__(Iterable<T> aSeq, java.lang.String aSeparator) {
		StringBuilder Result = new StringBuilder();
		boolean lFirst = true;
		for (T lItem : aSeq) {
			if (!lFirst && aSeparator != null) Result.append(aSeparator);
			if (lItem != null) Result.append(lItem);
			lFirst = false;
		}
		return Result.toString();
	}
}
