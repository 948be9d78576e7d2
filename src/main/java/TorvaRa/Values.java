package TorvaRa;

import RemObjects.Elements.System.VarParameter;

/**
 * Static helpers for intervals, integer sets and distributions.
 * <p>
 * Preference comparisons give one of the Pref* codes: PrefEqual for equal operands, PrefLower when
 * the first lies entirely below the second, PrefHigher when it lies entirely above, and PrefNone
 * (not comparable) otherwise. Intervals and sets are compared alike: A is lower than B when every
 * member of A is below every member of B (A's maximum below B's minimum), so operands that share a
 * member or interleave, such as 1:2 and 2:3 or {1;3} and {2;4}, are not comparable. An empty set
 * is comparable only with another empty set (equal). Distributions compare as the sets of their
 * values with membership above 0.
 */
public class Values {

    public static final int PrefNone = 0;
    public static final int PrefEqual = 1;
    public static final int PrefLower = 2;
    public static final int PrefHigher = 3;

    public static IntInterval IntInt(int aLow, int aHigh) {
        IntInterval Result = new IntInterval();
        Result.Low = aLow;
        Result.High = aHigh;
        return Result;
    }

    public static FltInterval FltInt(double aLow, double aHigh) {
        FltInterval Result = new FltInterval();
        Result.Low = aLow;
        Result.High = aHigh;
        return Result;
    }

    /**
     * Maps a comparison result below, at or above 0 (as from Utils.Compare) to PrefLower,
     * PrefEqual or PrefHigher.
     */
    public static int IntToPrefCompare(int aCompare) {
        int Result = 0;
        Result = aCompare < 0 ? PrefLower : aCompare > 0 ? PrefHigher : PrefEqual;
        return Result;
    }

    public static int CompareIntInterval(IntInterval aInt1, IntInterval aInt2) {
        return CompareFltInterval(FltInt(aInt1.Low, aInt1.High), FltInt(aInt2.Low, aInt2.High));
    }

    /**
     * Equal, lower (entirely below), higher (entirely above) or not comparable (overlapping); a NaN
     * bound makes the intervals not comparable.
     */
    public static int CompareFltInterval(FltInterval aInt1, FltInterval aInt2) {
        int Result = 0;
        if (aInt1.Low == aInt2.Low && aInt1.High == aInt2.High) {
            Result = PrefEqual;
        } else if (aInt1.High < aInt2.Low) {
            Result = PrefLower;
        } else if (aInt1.Low > aInt2.High) {
            Result = PrefHigher;
        } else {
            Result = PrefNone;
        }
        return Result;
    }

    /**
     * The arrays may be in any order and hold repeats; null counts as empty.
     */
    public static int CompareIntSet(int[] aSet1, int[] aSet2) {
        int Result = 0;
        if (SubSet(aSet1, aSet2) && SubSet(aSet2, aSet1)) {
            Result = PrefEqual;
        } else if (Count(aSet1) == 0 || Count(aSet2) == 0) {
            Result = PrefNone;
        } else if (MaxValue(aSet1) < MinValue(aSet2)) {
            Result = PrefLower;
        } else if (MinValue(aSet1) > MaxValue(aSet2)) {
            Result = PrefHigher;
        } else {
            Result = PrefNone;
        }
        return Result;
    }

    public static int CompareDistr(Distribution aDistr1, Distribution aDistr2) {
        int Result = 0;
        Result = CompareIntSet(DistrSet(aDistr1), DistrSet(aDistr2));
        return Result;
    }

    /**
     * A null set has no members.
     */
    public static boolean IntSetMember(int[] aSet, int aValue) {
        boolean Result = false;
        for (int i = 0; i < Count(aSet) && !Result; i++) {
            Result = aSet[i] == aValue;
        }
        return Result;
    }

    /**
     * The smallest element; Integer.MAX_VALUE for an empty or null set, so that an empty set has
     * its minimum above its maximum.
     */
    public static int MinValue(int[] aSet) {
        int Result = Integer.MAX_VALUE;
        for (int i = 0; i < Count(aSet); i++) {
            Result = Math.min(Result, aSet[i]);
        }
        return Result;
    }

    /**
     * The largest element; Integer.MIN_VALUE for an empty or null set.
     */
    public static int MaxValue(int[] aSet) {
        int Result = Integer.MIN_VALUE;
        for (int i = 0; i < Count(aSet); i++) {
            Result = Math.max(Result, aSet[i]);
        }
        return Result;
    }

    /**
     * The membership of value aValue: Distr[aValue - Base], and 0 outside the array (or for a
     * null distribution or array).
     */
    public static double GetDistribution(Distribution aDistr, int aValue) {
        double Result = 0.0;
        if (aDistr == null || aDistr.Distr == null) {
            return Result;
        }
        int lIdx = aValue - aDistr.Base;
        if (lIdx >= 0 && lIdx < aDistr.Distr.length) {
            Result = aDistr.Distr[lIdx];
        }
        return Result;
    }

    /**
     * Normalizes the memberships by method aNorm: 1 scales them so that the largest is 1; 2 and 3
     * so that they sum to 1 (DexiDynaTrace uses 3, then averages the results); 0 and any other
     * code leave them as they are, and so does a largest membership or sum of 0. The result is a
     * new Distribution with a new array put into aDistr.Value; the given one is not changed (its
     * clones share the array).
     */
    public static void NormDistr(VarParameter<Distribution> aDistr, int aNorm) {
        Distribution lDistr = aDistr.Value;
        double[] lArray = lDistr.Distr == null ? new double[0] : lDistr.Distr.clone();
        double lDiv = 0.0;
        if (aNorm == 1) {
            for (double lMemb : lArray) {
                lDiv = Math.max(lDiv, lMemb);
            }
        } else if (aNorm == 2 || aNorm == 3) {
            for (double lMemb : lArray) {
                lDiv += lMemb;
            }
        }
        if (lDiv != 0.0) {
            for (int i = 0; i < lArray.length; i++) {
                lArray[i] = lArray[i] / lDiv;
            }
        }
        Distribution Result = new Distribution();
        Result.Base = lDistr.Base;
        Result.Distr = lArray;
        aDistr.Value = Result;
    }

    /**
     * Scales the numbers so that they sum to aSum; numbers that sum to 0 stay as they are. A new
     * array goes into aArray.Value.
     */
    public static void NormSum(VarParameter<double[]> aArray, double aSum) {
        double[] Result = aArray.Value.clone();
        double lSum = 0.0;
        for (double lFlt : Result) {
            lSum += lFlt;
        }
        if (lSum != 0.0) {
            for (int i = 0; i < Result.length; i++) {
                Result[i] = Result[i] * aSum / lSum;
            }
        }
        aArray.Value = Result;
    }

    private static int Count(int[] aSet) {
        return aSet == null ? 0 : aSet.length;
    }

    /**
     * True when every element of aSet1 is in aSet2.
     */
    private static boolean SubSet(int[] aSet1, int[] aSet2) {
        boolean Result = true;
        for (int i = 0; i < Count(aSet1) && Result; i++) {
            Result = IntSetMember(aSet2, aSet1[i]);
        }
        return Result;
    }

    /**
     * The values with membership above 0, ascending; a null distribution gives an empty set.
     */
    private static int[] DistrSet(Distribution aDistr) {
        int lCount = 0;
        int[] Result = new int[(aDistr == null || aDistr.Distr == null) ? 0 : aDistr.Distr.length];
        for (int i = 0; i < Result.length; i++) {
            if (aDistr.Distr[i] > 0.0) {
                Result[lCount] = aDistr.Base + i;
                lCount++;
            }
        }
        return java.util.Arrays.copyOf(Result, lCount);
    }
}
