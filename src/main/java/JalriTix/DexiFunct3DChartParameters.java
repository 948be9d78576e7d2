/*
 * Holds the view settings for a 3D chart of a function whose arguments have the value counts in
 * fDimension. Two arguments are charted as axes, and every other argument is pinned to one value
 * index in fMatch. NextChart and PrevChart step through those pinned combinations like an
 * odometer, and changing the charted indices rebuilds fMatch. The remaining fields are drawing
 * settings: rotation, border, colors, fonts, line widths and gaps.
 */
package JalriTix;

import TorvaRa.ColorInfo;
import TorvaRa.FontInfo;
import TorvaRa.ImgBorder;
import TorvaRa.Utils;

import RemObjects.Elements.System.VarParameter;

public class DexiFunct3DChartParameters {

  /**
   * Default rotation used by ResetRotation; field initializers run before the constructor body, so
   * these values are set when the constructor calls it.
   */
  double fDefHorizontal = 225.0;
  double fDefVertical = 15.0;
  
  /**
   * Number of values of each argument; its length is the argument count.
   */
  int[] fDimension;
  
  int fAtt1Idx;
  
  int fAtt2Idx;
  
  boolean fRev0;
  
  boolean[] fReversed;
  
  /**
   * Per-argument state, with one entry per argument; NextChart and PrevChart change only the
   * non-negative entries.
   */
  int[] fMatch;
  
  double fHorizontalRotation;
  
  double fVerticalRotation;
  
  ImgBorder fBorder;
  
  ColorInfo fBackgroundColorInfo;
  ColorInfo fAreaColorInfo;

  ColorInfo fBadColorInfo;
  ColorInfo fNeutralColorInfo;
  ColorInfo fGoodColorInfo;

  ColorInfo fNotEnteredColorInfo;
  
  FontInfo fAttFontInfo;
  FontInfo fValFontInfo;
  double fLineWidth;
  int fAttGap;
  int fScaleGap;
  int fValGap;
  int fTickLength;
  int fPointRadius;
  int fPillarWidth;

  /**
   * Changing either charted index rebuilds fMatch, so every pinned argument returns to value 0.
   */
  public void setAtt1Idx(int aIdx) {
    fAtt1Idx = aIdx;
    ResetMatch();
  }
  public void setAtt2Idx(int aIdx) {
    fAtt2Idx = aIdx;
    ResetMatch();
  }

  /**
   * Requires at least two arguments, one for each axis; the first two arguments are charted by
   * default, and the chart is not reversed.
   */
  public DexiFunct3DChartParameters(int[] aDimension) throws Throwable {
    if ((aDimension != null ? aDimension.length : 0) < 2) {
      throw new AssertionError("(length(aDimension) >= 2)");
    }
    
    // Keeps the caller's array itself, so later changes to that array show up here.
    fDimension = aDimension;
    
    fAtt1Idx = 0;
    fAtt2Idx = 1;
    ResetMatch();
    
    fRev0 = false;
    fReversed = Utils.NewBoolArray((aDimension != null ? aDimension.length : 0), false);
    
    ResetRotation();
    
    fBorder = new ImgBorder(10, 10, 10, 10);
    
    fBackgroundColorInfo = new ColorInfo("FFFFFF");
    fAreaColorInfo = new ColorInfo("FFFFFF");
    
    fBadColorInfo = new ColorInfo("FF0000");
    fNeutralColorInfo = new ColorInfo("000080");
    fGoodColorInfo = new ColorInfo("008000");
    fNotEnteredColorInfo = new ColorInfo("808080");
    
    fAttFontInfo = FontInfo.DefaultFont();
    fValFontInfo = FontInfo.DefaultFont();
    fLineWidth = 2.0;
    fAttGap = 5;
    fScaleGap = 5;
    fValGap = 5;
    fTickLength = 5;
    fPointRadius = 5;
    fPillarWidth = 3;
    return;
  }

  /**
   * Copies the indices, reversal flags and drawing settings, but rebuilds fMatch and resets
   * rotation instead of copying them.
   */
  public DexiFunct3DChartParameters(DexiFunct3DChartParameters aParameters) {
    fDimension = Utils.CopyIntArray(aParameters.getDimension(), 0, -1);
    
    fAtt1Idx = aParameters.getAtt1Idx();
    fAtt2Idx = aParameters.getAtt2Idx();
    ResetMatch();
    
    fRev0 = aParameters.getRev0();
    fReversed = Utils.CopyBoolArray(aParameters.getReversed(), 0, -1);
    
    ResetRotation();

    fBorder = new ImgBorder(aParameters.getBorder());
    
    fBackgroundColorInfo =  new ColorInfo(aParameters.getBackgroundColorInfo());
    fAreaColorInfo =  new ColorInfo(aParameters.getAreaColorInfo());
    fBadColorInfo =  new ColorInfo(aParameters.getBadColorInfo());
    fNeutralColorInfo =  new ColorInfo(aParameters.getNeutralColorInfo());
    fGoodColorInfo =  new ColorInfo(aParameters.getGoodColorInfo());
    fNotEnteredColorInfo =  new ColorInfo(aParameters.getNotEnteredColorInfo());
    
    fAttFontInfo = new FontInfo(aParameters.getAttFontInfo());
    fValFontInfo = new FontInfo(aParameters.getValFontInfo());
    fLineWidth = aParameters.getLineWidth();
    fAttGap = aParameters.getAttGap();
    fScaleGap = aParameters.getScaleGap();
    fValGap = aParameters.getValGap();
    fTickLength = aParameters.getTickLength();
    fPointRadius = aParameters.getPointRadius();
    fPillarWidth = aParameters.getPillarWidth();
  }

  public void SetAttIndices(int aIdx1, int aIdx2) {
    fAtt1Idx = aIdx1;
    fAtt2Idx = aIdx2;
    ResetMatch();
  }

  public void SetRotation(double aHorizontal, double aVertical) {
    fHorizontalRotation = aHorizontal;
    fVerticalRotation = aVertical;
  }

  
  public void ResetRotation() {
    SetRotation(fDefHorizontal, fDefVertical);
  }

  public void ResetMatch() {
    // -1 and -2 mark the two charted arguments; others hold a fixed value index
    fMatch = Utils.NewIntArray(getArgs(), 0);
    // An index outside 0..getArgs()-1 is skipped and leaves a 0 entry; if both indices are equal,
    // -2 overwrites -1.
    if ((0 > fAtt1Idx ? 0 : fAtt1Idx < getArgs() ? 1 : 0) != 0) {
      fMatch[fAtt1Idx] = -1; 
    }
    if ((0 > fAtt2Idx ? 0 : fAtt2Idx < getArgs() ? 1 : 0) != 0) {
      fMatch[fAtt2Idx] = -2;
    }
  }

  /**
   * Increments the first pinned argument and carries into later ones on overflow. For example,
   * with dimension [3,4,2] and match [-1,-2,0], one call gives [-1,-2,1]; the next wraps back to
   * [-1,-2,0].
   */
  public void NextChart() {
    int lastIndex = (fMatch != null ? fMatch.length : 0) - 1;
    int index = 0;
    if (index <= lastIndex) {
      int end = lastIndex + 1;
      do {
        if (fMatch[index] >= 0){
        fMatch[index] = fMatch[index] + 1;
        // Stops at the first argument that did not overflow; if every pinned argument overflows,
        // all of them end at 0.
        if (fMatch[index] < fDimension[index]) return;
        fMatch[index] = 0;
        }
      } while (++index != end);
    }
  }

  /**
   * Mirror of NextChart: decrements with a borrow, and an argument that drops below 0 wraps to its
   * last value.
   */
  public void PrevChart() {
    int lastIndex = (fMatch != null ? fMatch.length : 0) - 1;
    int index = 0;
    if (index <= lastIndex) {
      int end = lastIndex + 1;
      do {
        if (fMatch[index] >= 0) {
        fMatch[index] = fMatch[index] - 1;
        if (fMatch[index] >= 0) return;
        // Math.max keeps the entry at 0 when an argument has a dimension of 0.
        fMatch[index] = Math.max(0, fDimension[index] - 1);
        }
      } while (++index != end);
    }
  }

  /**
   * Swaps the two charted indices without calling ResetMatch, so fMatch keeps -1 and -2 at their
   * previous positions.
   */
  public void ExchangeArguments() {
    VarParameter p = new VarParameter( fAtt1Idx); VarParameter p1 = new  VarParameter(fAtt2Idx); Utils.SwapInt(p, p1); 
    fAtt1Idx = (Integer)p.Value; 
	fAtt2Idx = (Integer)p1.Value;
  }

  public int[] getDimension() {
    return fDimension;
  }
  /**
   * Returns 0 when fDimension is null.
   */
  public int getArgs() {
      int Result = 0;
  
    Result = (fDimension != null ? fDimension.length : 0);
    
    return Result;
  }

  public int getAtt1Idx() {
    return fAtt1Idx;
  }

  public int getAtt2Idx() {
    return fAtt2Idx;
  }

  public boolean getRev0() {
    return fRev0;
  }
  public void setRev0(boolean value) {
    fRev0 = value;
  }

  public boolean[] getReversed() {
    return fReversed;
  }
  /**
   * Returns the live array, so callers writing into it change the chart selection directly.
   */
  public int[] getMatch() {
    return fMatch;
  }
  public void setMatch(int[] value) {
    fMatch = value;
  }

  public double getHorizontalRotation() {
    return fHorizontalRotation;
  }
  public void setHorizontalRotation(double value) {
    fHorizontalRotation = value;
  }

  public double getVerticalRotation() {
    return fVerticalRotation;
  }
  public void setVerticalRotation(double value) {
    fVerticalRotation = value;
  }

  public ImgBorder getBorder() {
    return fBorder;
  }
  public void setBorder(ImgBorder value) {
    fBorder = value;
  }

  public ColorInfo getBackgroundColorInfo() {
    return fBackgroundColorInfo;
  }
  public void setBackgroundColorInfo(ColorInfo value) {
    fBackgroundColorInfo = value;
  }

  public ColorInfo getAreaColorInfo() {
    return fAreaColorInfo;
  }
  public void setAreaColorInfo(ColorInfo value) {
    fAreaColorInfo = value;
  }

  public ColorInfo getBadColorInfo() {
    return fBadColorInfo;
  }
  public void setBadColorInfo(ColorInfo value) {
    fBadColorInfo = value;
  }

  public ColorInfo getNeutralColorInfo() {
    return fNeutralColorInfo;
  }
  public void setNeutralColorInfo(ColorInfo value) {
    fNeutralColorInfo = value;
  }

  public ColorInfo getGoodColorInfo() {
    return fGoodColorInfo;
  }
  public void setGoodColorInfo(ColorInfo value) {
    fGoodColorInfo = value;
  }

  public ColorInfo getNotEnteredColorInfo() {
    return fNotEnteredColorInfo;
  }
  public void setNotEnteredColorInfo(ColorInfo value) {
    fNotEnteredColorInfo = value;
  }

  public FontInfo getAttFontInfo() {
    return fAttFontInfo;
  }
  public void setAttFontInfo(FontInfo value) {
    fAttFontInfo = value;
  }

  public FontInfo getValFontInfo() {
    return fValFontInfo;
  }
  public void setValFontInfo(FontInfo value) {
    fValFontInfo = value;
  }

  public double getLineWidth() {
    return fLineWidth;
  }
  public void setLineWidth(double value) {
    fLineWidth = value;
  }

  public int getAttGap() {
    return fAttGap;
  }
  public void setAttGap(int value) {
    fAttGap = value;
  }

  public int getScaleGap() {
    return fScaleGap;
  }
  public void setScaleGap(int value) {
    fScaleGap = value;
  }
  public int getValGap() {
    return fValGap;
  }
  public void setValGap(int value) {
    fValGap = value;
  }
  public int getTickLength() {
    return fTickLength;
  }
  public void setTickLength(int value) {
    fTickLength = value;
  }
  
  public int getPointRadius() {
    return fPointRadius;
  }
  public void setPointRadius(int value) {
    fPointRadius = value;
  }
  public int getPillarWidth() {
    return fPillarWidth;
  }
  public void setPillarWidth(int value) {
    fPillarWidth = value;
  }
}
