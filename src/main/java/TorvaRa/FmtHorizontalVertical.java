package TorvaRa;

/**
 * A pair of values, one per direction: 0 is horizontal and 1 is vertical.
 */
public class FmtHorizontalVertical<T> {

	public T $_Horizontal;
	public T $_Vertical;

	public T getValue(int aDirection) {
		T Result = null;
		Result = aDirection == 0 ? $_Horizontal : $_Vertical;
		return Result;
	}

	public void setValue(int aDirection, T aValue) {
		if (aDirection == 0)
			$_Horizontal = aValue;
		else
			$_Vertical = aValue;
	}

	public FmtHorizontalVertical(T aHorizontal, T aVertical) {
		$_Horizontal = aHorizontal;
		$_Vertical = aVertical;
	}
}
