package JalriTix;

/**
 * List of scales.
 */
@SuppressWarnings("serial")
public class DexiScaleList extends DexiList<DexiScale>
{
}
