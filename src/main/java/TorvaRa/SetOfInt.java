package TorvaRa;

import java.util.Arrays;

//***************************************************************************
// SetOfInt - simple set of integers
//
// Notes:
//
// The members are kept unique in a sorted array. Include and Exclude assign
// a new array instead of changing the old one.
//***************************************************************************

public class SetOfInt {
	//This is the internal sorted member list
	int[] fInts;

	//***************************************************************************
	// Constructors
	//***************************************************************************
	public SetOfInt() {
		fInts = new int[0];
	}

	/**
	 * Sharing the array is enough, because Include and Exclude never change it in place.
	 */
	public SetOfInt(SetOfInt aSet) {
		fInts = aSet.fInts;
	}

	/**
	 * Duplicates are dropped; a null array gives an empty set.
	 */
	public SetOfInt(int[] aInts) {
		this();
		if (aInts != null) {
			for (int lInt : aInts) {
				Include(lInt);
			}
		}
	}

	public void Include(int aInt) {
		int lPos = Arrays.binarySearch(fInts, aInt);
		if (lPos < 0) {
			lPos = -lPos - 1;
			int[] lInts = new int[fInts.length + 1];
			System.arraycopy(fInts, 0, lInts, 0, lPos);
			lInts[lPos] = aInt;
			System.arraycopy(fInts, lPos, lInts, lPos + 1, fInts.length - lPos);
			fInts = lInts;
		}
	}

	public void Exclude(int aInt) {
		int lPos = Arrays.binarySearch(fInts, aInt);
		if (lPos >= 0) {
			int[] lInts = new int[fInts.length - 1];
			System.arraycopy(fInts, 0, lInts, 0, lPos);
			System.arraycopy(fInts, lPos + 1, lInts, lPos, fInts.length - lPos - 1);
			fInts = lInts;
		}
	}

	public boolean Contains(int aInt) {
		boolean Result = false;
		Result = Arrays.binarySearch(fInts, aInt) >= 0;
		return Result;
	}

	public boolean EqualsTo(SetOfInt aSet) {
		boolean Result = false;
		Result = Arrays.equals(fInts, aSet.fInts);
		return Result;
	}

	//***************************************************************************
	// Properties
	//***************************************************************************

	/**
	 * The members in ascending order, as a copy the caller may change.
	 */
	public int[] getInts() {
		return fInts.clone();
	}

}
