package JalriTix;

/**
 * An object with a name and a description (DexiObject).
 */
public interface INameable {

  String getName();
  void setName(String aName);

  String getDescription();
  void setDescription(String aDescription);
}
