package TorvaRa;

/**
 * A text made of tagged pieces; its text is the pieces joined.
 */
public class RptComposite extends RptText {

	CompositeString fComposite;

	public RptComposite(CompositeString aComposite) {
		super(null);
		fComposite = aComposite;
	}

	public CompositeString getComposite() {
		return fComposite;
	}

	@Override
	public String getText() {
		return fComposite == null ? null : fComposite.getAsString();
	}
}
