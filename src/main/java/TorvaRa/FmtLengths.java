package TorvaRa;

/**
 * Lengths in printing units (characters across, lines down), one per direction.
 */
public class FmtLengths extends FmtHorizontalVertical<Integer> {

	/**
	 * An unset component reads as 0.
	 */
	public int getLength(int aDirection) {
		Integer value = getValue(aDirection);
		return (value != null ? (int) value : 0);
	}

	public void setLength(int aDirection, int aValue) {
		setValue(aDirection, aValue);
	}

	/**
	 * A component is null if either input's is null, as in FmtDistances.AddDistances.
	 */
	public static FmtLengths AddLengths(FmtLengths aLengths1, FmtLengths aLengths2) {
		FmtLengths Result = null;
		Integer h1 = aLengths1.Horizontal;
		Integer h2 = aLengths2.Horizontal;
		Integer v1 = aLengths1.Vertical;
		Integer v2 = aLengths2.Vertical;
		Result = new FmtLengths(h1 != null && h2 != null ? Integer.valueOf(h1 + h2) : null,
				v1 != null && v2 != null ? Integer.valueOf(v1 + v2) : null);
		return Result;
	}

	public void Clear() {
		Horizontal = 0;
		Vertical = 0;
	}

	public FmtLengths Copy() {
		FmtLengths Result = null;
		Result = new FmtLengths(Horizontal, Vertical);
		return Result;
	}

	public FmtLengths(Integer aHorizontal, Integer aVertical) {
		super(aHorizontal, aVertical);
	}
}
