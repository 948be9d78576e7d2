package JalriTix;

/**
 * List of named objects of <i>DexiObject</i> type.
 */
public class DexiObjectStrings extends DexiStrings<DexiObject>
{
}
