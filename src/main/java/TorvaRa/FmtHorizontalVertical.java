package TorvaRa;

/**
 * A pair of values, one per direction: 0 is horizontal and 1 is vertical.
 */
public class FmtHorizontalVertical<T> {

	public T Horizontal;
	public T Vertical;

	public T getValue(int aDirection) {
		T Result = null;
		Result = aDirection == 0 ? Horizontal : Vertical;
		return Result;
	}

	public void setValue(int aDirection, T aValue) {
		if (aDirection == 0)
			Horizontal = aValue;
		else
			Vertical = aValue;
	}

	public FmtHorizontalVertical(T aHorizontal, T aVertical) {
		Horizontal = aHorizontal;
		Vertical = aVertical;
	}
}
