/*
 * Presents one alternative of a DexiModel as an IDexiAlternative. It holds no values itself: it
 * reads and writes each attribute's value list at the fixed index fIndex. The name and description
 * are copied once, at construction, from the model's alternative-name list. Copy builds a
 * standalone DexiAlternative by walking the attributes under the model root and moving each value
 * across through GetAltVal.
 */
package JalriTix;

import RemObjects.Elements.RTL.List;

import java.util.ArrayList;

public class DexiModelAlternative extends DexiObject implements IDexiAlternative
{
	DexiModel fModel;
	int fIndex;

	public final DexiValue getValue(DexiAttribute aAtt)
	{
		DexiValue Result = null;
		Result=aAtt.getAltValue(fIndex);
		return Result;
	}
	public final void setValue(DexiAttribute aAtt, DexiValue aValue)
	{
		// The value list is fitted to the model's alternative count before the indexed write at
		// fIndex.
		aAtt.FitAltValues(fModel.getAltCount());
		aAtt.setAltValue(fIndex,aValue);
	}

	public DexiModelAlternative(DexiModel aModel,
								final int aIdx)
	{
		super("", "");
		fModel=aModel;
		fIndex=aIdx;
		// aIdx must be a valid index into the model's alternative names, whose item is cast to
		// DexiObject to read its name.
		setName(((DexiObject) List.getItem__$mapped__((ArrayList) fModel.getAltNames(), aIdx)).getName());
        setDescription(((DexiObject) List.getItem__$mapped__((ArrayList) fModel.getAltNames(), aIdx)).getDescription());
	}

	public final DexiAlternative Copy()
	{
		DexiAlternative Result = null;
		Result=new DexiAlternative(this.getName(),this.getDescription());
		// The walk starts at the root's inputs, so the root attribute's own value is not copied.
		int lLastAtt=(fModel.getRoot().getInpCount() - 1);
		int AttIdx=0;
		if (AttIdx<=lLastAtt) do
		{
			GetAltVal(Result,fModel.getRoot().getInputs(AttIdx));
		} while(AttIdx++!=lLastAtt);
		return Result;
	}

    @Override
    public DexiObject.MetaClass GetMetaClass()
    {
        return DexiModelAlternative.MetaClass.Instance;
    }

    public static class MetaClass extends DexiObject.MetaClass
    {
        public static final DexiModelAlternative.MetaClass Instance = new DexiModelAlternative.MetaClass();

        protected MetaClass()
        {
        }

        @Override
        public Class ActualType()
        {
            return DexiModelAlternative.class;
        }

        public Object new_(DexiModel aModel,
										 int aIdx)
        {
            return new DexiModelAlternative(aModel, aIdx);
        }
    }
	/**
	 * Writes this alternative's value for aAtt into aAlt, then recurses into aAtt's inputs depth
	 * first.
	 */
	void GetAltVal(IDexiAlternative aAlt,DexiAttribute aAtt)
	{
		DexiValue lVal=getValue(aAtt);
		aAlt.setValue(aAtt,lVal);
		int lLastInp=(aAtt.getInpCount() - 1);
		int InpIdx=0;
		if (InpIdx<=lLastInp) do
		{
			GetAltVal(aAlt,aAtt.getInputs(InpIdx));
		} while(InpIdx++!=lLastInp);
	}
}
