/*
 * Mutable 2D point with double coordinates and integer views of each coordinate.
 */
package TorvaRa;

public class ChartPoint {

    double fX;
    double fY;

    public ChartPoint(double aX, double aY) {
        fX = aX;
        fY = aY;
    }


    public double getX() {
        return fX;
    }

    public void setX(double value) {
        fX = value;
    }

    public double getY() {
        return fY;
    }

    public void setY(double value) {
        fY = value;
    }

    public int getIntX() {
        // Rounds through the runtime library's Round, then truncates the rounded value to int.
        return (int) RemObjects.Elements.RTL.Math.Round(getX());
    }

    public int getIntY() {
        return (int) RemObjects.Elements.RTL.Math.Round(getY());
    }

}
