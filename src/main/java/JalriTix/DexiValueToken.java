package JalriTix;

/**
 * One token of DexiValueTokenizer: a piece of text, or a delimiter (";", ":", "/") or interval
 * operator ("<", "<=", ">", ">="). IsQuoted tells that the text was unquoted.
 */
public class DexiValueToken {

  public String $_Str;
  public boolean $_IsDelimiter;
  public boolean $_IsQuoted;

  public DexiValueToken(String aStr) {
    $_Str = aStr;
  }

  public void setIsDelimiter(boolean value) {
    $_IsDelimiter = value;
  }
}
