package TorvaRa;

import java.util.ArrayList;

/**
 * An object whose state can be saved and restored for undo: GetUndoState gives a snapshot,
 * SetUndoState puts a snapshot back, EqualStateAs tells whether a snapshot matches.
 */
public interface IUndoable {

    /**
     * Adds the undoable objects this one is made of to aList (see UndoUtils.Include).
     */
    void CollectUndoableObjects(ArrayList<IUndoable> aList);

    boolean EqualStateAs(IUndoable aObj);

    IUndoable GetUndoState();

    void SetUndoState(IUndoable aState);
}
