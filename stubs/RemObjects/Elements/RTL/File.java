// Small replacement of the RemObjects Elements runtime, written for this project from its callers.
package RemObjects.Elements.RTL;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

// Files are written as UTF-8; aEncoding is not used (callers pass null).
public class File {
	// Each line ends with the platform line separator.
	public static void WriteLines(java.lang.String aFileName, Iterable<java.lang.String> aLines, Object aEncoding) {
		try {
			Files.write(Paths.get(aFileName), aLines, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void WriteText(java.lang.String aFileName, java.lang.String aText, Object aEncoding) {
		try {
			Files.writeString(Paths.get(aFileName), aText, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
