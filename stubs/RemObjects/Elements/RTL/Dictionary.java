// Small replacement of the RemObjects Elements runtime, written for this project from its callers.
package RemObjects.Elements.RTL;

import java.util.HashMap;

public class Dictionary {
	// True when the key was there.
	public static <K, V> boolean Remove__$mapped__(HashMap<K, V> aMap, K aKey) {
		boolean Result = aMap.containsKey(aKey);
		aMap.remove(aKey);
		return Result;
	}

	public static <K, V> void RemoveAll__$mapped(HashMap<K, V> aMap) {
		aMap.clear();
	}
}
