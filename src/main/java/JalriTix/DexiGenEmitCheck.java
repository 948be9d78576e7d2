package JalriTix;

import java.util.ArrayList;

/**
 * Called by DexiGenerator for each assignment that reaches the terminal nodes, with the
 * assignments found so far; answers 0 to emit it, 1 to skip it, 2 to stop the search.
 */
public interface DexiGenEmitCheck
{
	int Invoke(int[] aAssignment, ArrayList<int[]> aFound);
}
