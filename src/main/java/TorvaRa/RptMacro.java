package TorvaRa;

/**
 * A text that the formatter or writer replaces by its mapped value, such as PAGE or DATE.
 */
public class RptMacro extends RptText {

	public RptMacro(String aText) {
		super(aText);
	}
}
