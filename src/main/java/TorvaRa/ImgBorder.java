/*
 * Holds four margins fixed by the constructor; the copy constructor reads another border's fields,
 * so later changes never reach the copy.
 */
package TorvaRa;

/**
 * Margins around an image, in pixels.
 */
public class ImgBorder {

    int fLeft;
    int fTop;
    int fRight;
    int fBottom;

    public ImgBorder(int aLeft, int aTop, int aRight, int aBottom) {
        fLeft = aLeft;
        fTop = aTop;
        fRight = aRight;
        fBottom = aBottom;
    }

    public ImgBorder(ImgBorder aBorder) {
        this(aBorder.fLeft, aBorder.fTop, aBorder.fRight, aBorder.fBottom);
    }
}
