// Small replacement of the RemObjects Elements runtime, written for this project from its callers.
package RemObjects.Elements.RTL;

import java.util.HashMap;

public class ImmutableDictionary {
	public static <K, V> boolean ContainsKey__$mapped__(HashMap<K, V> aMap, K aKey) {
		return aMap.containsKey(aKey);
	}
}
