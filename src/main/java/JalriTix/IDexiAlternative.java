package JalriTix;

/**
 * An alternative: a name, a description and one value per attribute.
 */
public interface IDexiAlternative
{
	String getName();
	String getDescription();
	DexiValue getValue(DexiAttribute aAtt);
	void setValue(DexiAttribute aAtt, DexiValue aValue);
}
