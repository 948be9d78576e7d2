/*
 * Stores a color as one packed 32-bit ARGB integer, with alpha in bits 24–31, red in 16–23, green
 * in 8–15 and blue in 0–7. The component getters shift and mask that integer, and each setter
 * rewrites only its own byte through SetByte. Colors can be built from components, another color,
 * a raw integer or a hex string. A string of at most six digits is made opaque, and toString drops
 * the alpha digits when alpha is 255.
 */
package TorvaRa;

import RemObjects.Elements.RTL.Convert;
import RemObjects.Elements.System.Unsigned;

public class ColorInfo {

    @Unsigned int fARGB;
    public static final int AlphaShift = 24;
    public static final int RedShift = 16;
    public static final int GreenShift = 8;
    public static final int BlueShift = 0;


    public @Unsigned byte getAlpha() {
        @Unsigned byte Result = 0;
        // Unsigned shift brings the chosen byte to the low end and the mask keeps only those 8
        // bits, e.g. 0x80FF0000 >>> 24 gives 0x80.
        Result = (byte) (0xFF & ((fARGB >>> (ColorInfo.AlphaShift)) & 0xFF));
        return (byte) (Result & 0xFF);
    }

    public @Unsigned byte getRed() {
        @Unsigned byte Result = 0;
        Result = (byte) (0xFF & ((fARGB >>> (ColorInfo.RedShift)) & 0xFF));
        return (byte) (Result & 0xFF);
    }

    public @Unsigned byte getGreen() {
        @Unsigned byte Result = 0;
        Result = (byte) (0xFF & ((fARGB >>> (ColorInfo.GreenShift)) & 0xFF));
        return (byte) (Result & 0xFF);
    }

    public @Unsigned byte getBlue() {
        @Unsigned byte Result = 0;
        Result = (byte) (0xFF & ((fARGB >>> (ColorInfo.BlueShift)) & 0xFF));
        return (byte) (Result & 0xFF);
    }

    protected void SetByte(@Unsigned byte aByte, @Unsigned byte aShift) {
        // The mask clears only the target byte: for shift 16 it is ~0x00FF0000 = 0xFF00FFFF, so
        // ORing in the shifted byte replaces red alone.
        int lMask = ~(0xFF << (0xFF & (aShift & 0xFF)));
        @Unsigned int lByte = (0xFF & aByte) << (0xFF & (aShift & 0xFF));

        fARGB = (fARGB & lMask) | lByte;

    }

    public void setAlpha(@Unsigned byte aAlpha) {
        SetByte((byte) (0xFF & aAlpha), (byte) AlphaShift);
    }

    public void setRed(@Unsigned byte aRed) {
        SetByte((byte) (0xFF & aRed), (byte) RedShift);
    }

    public void setGreen(@Unsigned byte aGreen) {
        SetByte((byte) (0xFF & aGreen), (byte) GreenShift);
    }

    public void setBlue(@Unsigned byte aBlue) {
        SetByte((byte) (0xFF & aBlue), (byte) BlueShift);
    }

    public void setAsString(String aStr) {
        fARGB = Convert.HexStringToUInt32(aStr);
        // A string of at most six hex digits carries no alpha byte, so alpha is forced to 255 to
        // make it opaque; eight-digit strings keep their own alpha.
        if (aStr.length() <= 6) setAlpha((byte) 255);
    }

    public ColorInfo(ColorInfo aColor) {
        fARGB = aColor.fARGB;
    }

    public ColorInfo(@Unsigned int aARGB) {
        fARGB = aARGB;
    }

    /**
     * The three-component form always passes alpha 255, so the result is opaque.
     */
    public ColorInfo(@Unsigned byte aRed, @Unsigned byte aGreen, @Unsigned byte aBlue)
    {
        this((byte) 255, (byte) (aRed & 0xFF), (byte) (aGreen & 0xFF), (byte) (aBlue& 0xFF));
    }

    /**
     * Each setter clears and sets only its own byte, so the order of these four calls does not
     * change the result.
     */
    public ColorInfo(@Unsigned byte aAlpha, @Unsigned byte aRed, @Unsigned byte aGreen, @Unsigned byte aBlue)
    {
        setAlpha((byte) (aAlpha & 0xFF));
        setRed((byte) (aRed & 0xFF));
        setGreen((byte) (aGreen & 0xFF));
        setBlue((byte) (aBlue & 0xFF));
    }

    /**
     * Copies aColor's packed value first and then overrides only the alpha byte on this new
     * object.
     */
    public ColorInfo(@Unsigned byte aAlpha, ColorInfo aColor)
    {
        this(aColor);
        setAlpha((byte) (aAlpha & 0xFF));
    }

    public ColorInfo(String aStr) {
        setAsString(aStr);
    }


    public static ColorInfo Copy(ColorInfo aColor) {
        ColorInfo Result = null;
        // Gives null for null input, whereas the copy constructor dereferences its argument.
        Result = aColor == null ? null : new ColorInfo(aColor);
        return Result;
    }

    public @Unsigned int getARGB() {
        return fARGB;
    }

    public void setARGB(@Unsigned int value) {
        fARGB = value;
    }

    public String getAsString() {
        return toString();
    }


    /**
     * Compares the whole packed value, so colors that differ only in alpha are unequal; null gives
     * false.
     */
    public boolean EqualTo(ColorInfo aInfo) {
        boolean Result = false;
        if (aInfo == null) return false;
        Result = fARGB == aInfo.getARGB();
        return Result;
    }

    @Override
    public String toString() {
        String Result = null;
        // Opaque colors print as six RGB digits, others as eight with alpha first; the long mask
        // 0xFFFFFFFFL stops a high alpha bit from making the value negative.
        Result = (getAlpha() & 0xFF) == 255 ? Convert.ToHexString(fARGB & 0xFFFFFF, 6) : Convert.ToHexString(fARGB & 0xFFFFFFFFL, 8);
        return Result;
    }

    /**
     * Unlike toString, the caller picks the digit count here instead of the alpha value.
     */
    public String ToHexString(boolean aWithAlpha) {
        String Result = null;
        Result = aWithAlpha ? Convert.ToHexString(fARGB & 0xFFFFFFFFL, 8) : Convert.ToHexString(fARGB & 0xFFFFFF, 6);
        return Result;
    }


}
