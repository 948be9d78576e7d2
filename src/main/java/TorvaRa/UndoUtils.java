package TorvaRa;

import java.util.ArrayList;

public class UndoUtils {

    /**
     * Adds aObj to aList unless it is null or already there, and then lets it add its own parts
     * through CollectUndoableObjects. An object already in the list is skipped with its parts, so
     * objects that refer to each other are collected once.
     */
    public static void Include(ArrayList<IUndoable> aList, IUndoable aObj) {
        if (aObj == null || aList.contains(aObj)) {
            return;
        }
        aList.add(aObj);
        aObj.CollectUndoableObjects(aList);
    }
}
