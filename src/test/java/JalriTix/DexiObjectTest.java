/*
 * Checks DexiObject's shared creation counter, its object string, null names and descriptions
 * turning into empty strings, and undo snapshots compared with EqualStateAs and restored with
 * SetUndoState.
 */
package JalriTix;

import static org.junit.jupiter.api.Assertions.*;

import TorvaRa.IUndoable;
import org.junit.jupiter.api.Test;

class DexiObjectTest {

	@Test
	void namesCountersAndUndoSnapshot() {
		long lCreated = DexiObject.getCreatedObjects();
		DexiObject lObj = new DexiObject("Price", "in EUR");
		DexiObject lCopy = new DexiObject(lObj);
		// The plain constructor and the copy constructor both count.
		assertEquals(lCreated + 2, DexiObject.getCreatedObjects());
		assertEquals("Class=\"JalriTix.DexiObject\", Name=\"Price\"", lCopy.getObjectString());
		IUndoable lState = lObj.GetUndoState();
		lObj.setName(null);
		lObj.setDescription(null);
		assertEquals("", lObj.getName() + lObj.getDescription());
		assertFalse(lObj.EqualStateAs(lState));
		// The copy made before the edits still matches the snapshot's name and description.
		assertTrue(lCopy.EqualStateAs(lState));
		lObj.SetUndoState(lState);
		assertTrue(lObj.EqualStateAs(lState));
		assertEquals("Price in EUR", lObj.getName() + " " + lObj.getDescription());
		// AssignObject takes over the other object's null name as empty and its description.
		lCopy.AssignObject(new DexiObject(null, "d"));
		assertEquals("d", lCopy.getName() + lCopy.getDescription());
		assertFalse(lObj.EqualStateAs(new DexiIntSingle(1)));
	}
}
