package TorvaRa;

/**
 * A font by name, size in points and style (0 plain; other codes are the caller's).
 */
public class FontInfo {

    String fName;
    int fSize;
    int fStyle;

    FontInfo(String aName, int aSize, int aStyle) {
        fName = aName;
        fSize = aSize;
        fStyle = aStyle;
    }

    public FontInfo(FontInfo aFontInfo) {
        this(aFontInfo.fName, aFontInfo.fSize, aFontInfo.fStyle);
    }

    /**
     * A new plain 10-point SansSerif font each time, so callers may change theirs alone.
     */
    public static FontInfo DefaultFont() {
        FontInfo Result = null;
        Result = new FontInfo("SansSerif", 10, 0);
        return Result;
    }
}
