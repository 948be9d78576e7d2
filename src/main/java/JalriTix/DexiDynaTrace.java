/*
 * Keeps an ordered list of alternatives that starts with the one passed to the constructor, and
 * derives a probabilistic evaluation from the part of that list beginning at a chosen trace entry.
 * Callers set the trace entry, then call ProbEvaluate with the attributes of interest, and only
 * then read getProbEvaluation or call AsString. For each usable attribute, ProbEvaluate sums the
 * per-value distributions of the alternatives in the trace and normalizes the total into one
 * DexiDistribution. AsString prints every alternative, marks the trace entry, and ends with the
 * probabilistic result.
 */
package JalriTix;

import TorvaRa.Distribution;
import TorvaRa.Utils;
import TorvaRa.Values;

import RemObjects.Elements.RTL.Environment;
import RemObjects.Elements.RTL.__Extensions;
import RemObjects.Elements.System.VarParameter;

import java.io.Closeable;
import java.util.Iterator;

public class DexiDynaTrace extends DexiAlternatives {

  /**
   * Index of the first alternative taken into the trace; the constructor sets -1, which means no
   * trace entry.
   */
  int fTraceEntry;
  
  /**
   * Result of the last ProbEvaluate call; it stays null until that call, and also when the trace
   * entry is negative.
   */
  IDexiAlternative fProbEvaluation;
  
  /**
   * Counts the alternatives from the trace entry to the end, or returns -1 with no entry; for
   * example, 5 alternatives with entry 2 give 3 (indices 2, 3 and 4).
   */
  public int getTraceCount() {
      int Result = 0;
  
    Result = (getTraceEntry() < 0 ? -1 : (getAltCount() - getTraceEntry()));
    
    return Result;
  }

  /**
   * Rejects a null alternative with an AssertionError, so index 0 always holds the constructor
   * argument.
   */
  public DexiDynaTrace(IDexiAlternative aAlt) throws Throwable {
    if (aAlt == null) {
      throw new AssertionError("assigned(aAlt)");
    }
    
    fTraceEntry = -1;
    AddAlternative(aAlt);
    return;
  }

  /**
   * Builds a new alternative named after the initial one, and stores in it one distribution per
   * attribute that DexiDynaEvaluator.CanUseAttribute accepts; other attributes get no value.
   */
  public void ProbEvaluate(DexiList<DexiAttribute> aAtts) {
   try {
    // Cleared first so that a negative trace entry leaves null rather than an earlier result.
    fProbEvaluation = null;
    if (fTraceEntry < 0) return;
    
    fProbEvaluation = new DexiAlternative(getInitialAlternative().getName(), getInitialAlternative().getDescription());
    if (aAtts != null) {
        Iterator iterator = aAtts.iterator();
        if (iterator != null) {
            Throwable e = null;
            try {
                while (iterator.hasNext()) {
                    DexiAttribute lAtt = (DexiAttribute) iterator.next();
                    if (DexiDynaEvaluator.CanUseAttribute(lAtt)) {
                      int lCount = 0;
                      // One accumulator slot per scale value, all starting at zero.
                      double[] lDistr = Utils.NewFltArray(lAtt.getScale().getCount(), 0.0);
                      int lastIndex = getAltCount() - 1;
                      int lAlt = getTraceEntry();
                      // When the trace entry lies past the last alternative, the loop is skipped
                      // and the zero array goes straight to NormSum.
                      if (lAlt <= lastIndex) {
                            int lastIndexPlusOne =lastIndex + 1;
                            do {
                              DexiValue lAltValue = getAlternative(lAlt).getValue(lAtt);
                              // Alternatives with an undefined value for this attribute add
                              // nothing to the sum.
                              if (DexiValue.MetaClass.Instance.ValueIsDefined(lAltValue)) {
                                VarParameter p = null;
                                Distribution lAltDistr = lAltValue.getAsDistribution();
                                // NormDistr works on a clone rather than on the object that
                                // getAsDistribution returned.
                                if (lAltDistr != null) lAltDistr = (Distribution)lAltDistr.clone();
                                p = new VarParameter(lAltDistr); Values.NormDistr(p, 3); lAltDistr = (Distribution) p.Value;
                                
                                int countMinusOne = lAtt.getScale().getCount() - 1;
                                int index = 0;
                                if (index <= countMinusOne) {
                                  int end = countMinusOne + 1;
                                    do{
                                    Distribution distribution = lAltDistr;
                                    if (distribution != null) distribution = (Distribution)distribution.clone();
                                    // Adds this alternative's share of each value; for example,
                                    // [1, 0] and [0.5, 0.5] accumulate to [1.5, 0.5].
                                    lDistr[index] += (Values.GetDistribution(distribution, index));
                                  } while (++index != end);
                                }
                                
                                ++lCount;
                              }
                            } while (++lAlt != lastIndexPlusOne);
                      }
                      
                      // The summed array is passed through NormSum with target 1.0 before it is
                      // stored as the attribute's distribution.
                      VarParameter p = new VarParameter(lDistr); Values.NormSum(p, 1.0); lDistr = (double[]) p.Value;
                      fProbEvaluation.setValue(lAtt, new DexiDistribution(0, lDistr));
                    }
                }
              }
              catch(Throwable e1){e = e1;}
            // The iterator is closed before any exception caught in the loop is rethrown, so a
            // failure inside the loop still closes it.
            if (iterator instanceof Closeable) {
                Closeable c = !(iterator instanceof Closeable) ? null : (!(iterator instanceof Closeable) ? null : (Closeable)iterator);
                c.close();
            }
            if (e != null) throw e;
        }
    }
   } catch (Throwable undeclared) {
     // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the original
     // throwable propagates unchanged.
     throw sneakyThrow(undeclared);
   }
  }

  /**
   * Writes one line per alternative in the form "name:  att=value ...", followed by one
   * "ProbEval:" line built from the same attributes; a null aAtts prints names only.
   */
  public String AsString(DexiList<DexiAttribute> aAtts) {
   try {
      String Result = null;

    StringBuilder sb = new StringBuilder();
    // Instantiating the StringBuilder class 
    int lastIndex = getAltCount() - 1;
    int index = 0;
      if (index <= lastIndex) {
        int end = lastIndex + 1;
        do {
          IDexiAlternative lAlt = getAlternative(index);
          
          String altText = String.format("%s: ", lAlt.getName());
          if (!RemObjects.Elements.RTL.String.op_Equality(altText, (String) null)) sb.append(altText);
          if (aAtts != null) {
              Iterator iterator = aAtts.iterator();
              if (iterator != null) {
                  Throwable e = null;
                  try {
                  while (iterator.hasNext()) {
                      DexiAttribute lAtt = (DexiAttribute) iterator.next();
                    
                    String attText = String.format(" %s=%s", lAtt.getName(), lAlt.getValue(lAtt).getAsString());
                    if (!RemObjects.Elements.RTL.String.op_Equality(attText, (String) null)) sb.append(attText);
                  }
              }
              catch(Throwable e1){e = e1;}
              if (iterator instanceof Closeable) {
                  Closeable c = !(iterator instanceof Closeable) ? null : (!(iterator instanceof Closeable) ? null : (Closeable)iterator);
                  c.close();
              }
              if (e != null) throw e;
              }
          }
      
          // Marks the line of the trace entry; with entry -1, no line is marked.
          if (index == getTraceEntry()) {
          sb.append(" <==");}
          
          sb.append(Environment.getLineBreak());
        
        } while (++index != end);
      }
      
    // When aAtts has items, getProbEvaluation must be non-null, so ProbEvaluate has to run first
    // with a non-negative trace entry.
    sb.append("ProbEval: ");
    if (aAtts != null) {
            Iterator iterator = aAtts.iterator();
            if (iterator != null) {
                Throwable e = null;
                try {
                    while (iterator.hasNext()) {
                    DexiAttribute lAtt = (DexiAttribute) iterator.next();
                    
                    String attText = String.format(" %s=%s", lAtt.getName(),getProbEvaluation().getValue(lAtt).getAsString());
                    if (!RemObjects.Elements.RTL.String.op_Equality(attText, (String) null)) sb.append(attText);
                }
            }
            catch(Throwable e1){e = e1;}
            if (iterator instanceof Closeable) {
                Closeable c = !(iterator instanceof Closeable) ? null : (!(iterator instanceof Closeable) ? null : (Closeable)iterator);
                c.close();
            }
            if (e != null) throw e;
            }
    }
      
    sb.append(Environment.getLineBreak());
          
    Result = __Extensions.ToString(sb);
    
    return Result;
   } catch (Throwable undeclared) {
     throw sneakyThrow(undeclared);
   }
  }

  /**
   * Index 0 is filled by the constructor.
   */
  public IDexiAlternative getInitialAlternative() {
  
    return getAlternative(0);
  }

  public int getTraceEntry() {
    return fTraceEntry;
  }
  public void setTraceEntry(int value) {
    fTraceEntry = value;
  }

  public IDexiAlternative getProbEvaluation() {
    return fProbEvaluation;
  }

  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
