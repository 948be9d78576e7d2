package TorvaRa;

/**
 * Maps a macro key to its text; null leaves the key unmapped.
 */
public interface RptMacroMapper {

	String Invoke(String aKey);

}
