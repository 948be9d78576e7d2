package JalriTix;

/**
 * List of DexiObject objects.
 */
final class DexiObjectList
{
  private DexiList<DexiObject> alias;

  /**
   * The private constructor keeps this class from being instantiated; it only holds the aliased
   * type.
   */
  private DexiObjectList()
  {
  }
}
