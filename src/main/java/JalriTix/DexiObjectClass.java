package JalriTix;

/**
 * The class of objects of DexiObject class.
 */
final class DexiObjectClass
{
  private DexiObject.MetaClass alias;

  /**
   * The private constructor keeps this class from being instantiated; it only holds the aliased
   * type.
   */
  private DexiObjectClass()
  {
  }
}
