package JalriTix;

import java.util.ArrayList;

/**
 * Called by DexiGenerator, in place of its distance estimate, before each aggregate node is
 * expanded; answers whether the search goes on from this partial assignment.
 */
public interface DexiGenCanContinue
{
	boolean Invoke(int[] aAssignment, ArrayList<int[]> aFound);
}
