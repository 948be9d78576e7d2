package JalriTix;

import RemObjects.Elements.System.ReadOnlyMethod;
import RemObjects.Elements.System.RecordType;

/**
 * Some quantitative characteristics of the model.
 */
@RecordType
public final class DexiModelStatistics implements Cloneable
{

      /**
       * Number of attributes.
       */
      public  int Attributes;

      /**
       * Number of basic attributes.
       */
      public  int BasicAttributes;

      /**
       * Number of aggregate attributes.
       */
      public  int AggregateAttributes;

      /**
       * Number of linked attributes.
       */
      public  int LinkedAttributes;

      /**
       * Number of scales.
       */
      public  int Scales;

      /**
       * Number of discrete scales.
       */
      public  int DiscrScales;
      
      /**
       * Number of continuous scales.
       */
      public  int ContScales;

      /**
       * Number of functions.
       */
      public  int Functions;

      /**
       * Number of tabular functions.
       */
      public  int TabularFunctions;

      /**
       * Number of alternatives.
       */
      public  int Alternatives;

      /**
       * Number of levels in attribute tree.
       */
      public  int Depth;

      /**
       * Width of the attribute tree.
       */
      public  double Width;

      /**
       * Create.
       */
      public DexiModelStatistics()
      {
        // Java already zeroes these fields; calling Clear keeps construction and reset in one
        // defined state.
        Clear();
      }

      /**
       * Copy.
       */
      public DexiModelStatistics(DexiModelStatistics Value)
      {
        // Every field of Value is read, so a null Value throws NullPointerException. A new field
        // must be added here and in Clear, or it will not be copied or reset.
        super();
        Attributes = Value.Attributes;
        BasicAttributes = Value.BasicAttributes;
        AggregateAttributes = Value.AggregateAttributes;
        LinkedAttributes = Value.LinkedAttributes;
        Scales = Value.Scales;
        DiscrScales = Value.DiscrScales;
        ContScales = Value.ContScales;
        Functions = Value.Functions;
        TabularFunctions = Value.TabularFunctions;
        Alternatives = Value.Alternatives;
        Depth = Value.Depth;
        Width = Value.Width;
      }

      /**
       * Set statistics to zero.
       */
      public void Clear()
    {
        Attributes = 0;
        BasicAttributes = 0;
        AggregateAttributes = 0;
        LinkedAttributes = 0;
        Scales = 0;
        DiscrScales = 0;
        ContScales = 0;
        Functions = 0;
        TabularFunctions = 0;
        Alternatives = 0;
        Depth = 0;
        Width = 0;
      }

      /**
       * Clone this Record.
       * 
       * @return A copy of this record.
       */
      @Override
      @ReadOnlyMethod
      public Object clone()
      {
          // Goes through the copy constructor instead of Object.clone, so it never throws
          // CloneNotSupportedException. All fields are primitives, so the copy is fully
          // independent.
          return new DexiModelStatistics(this);
      }
}
