package TorvaRa;

/**
 * Progress callback of RptFormatter: state, current box, processed boxes, all boxes, page number.
 */
public interface FmtNotify {

	void Invoke(int aState, FmtBox aBox, int aProcessed, int aCount, int aPage);

}
