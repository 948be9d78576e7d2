package JalriTix;

/**
 * One token of DexiValueTokenizer: a piece of text, or a delimiter (";", ":", "/") or interval
 * operator ("<", "<=", ">", ">="). IsQuoted tells that the text was unquoted.
 */
public class DexiValueToken {

  public String Str;
  public boolean IsDelimiter;
  public boolean IsQuoted;

  public DexiValueToken(String aStr) {
    Str = aStr;
  }

  public void setIsDelimiter(boolean value) {
    IsDelimiter = value;
  }
}
