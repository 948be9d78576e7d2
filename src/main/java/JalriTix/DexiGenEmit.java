package JalriTix;

import java.util.ArrayList;

/**
 * Called by DexiGenerator, in place of its DoEmit, for each assignment to be emitted, with the
 * assignments found so far.
 */
public interface DexiGenEmit
{
	void Invoke(int[] aAssignment, ArrayList<int[]> aFound);
}
