package JalriTix;

import TorvaRa.IUndoable;

/**
 * Common ancestor of all DEXi object classes.
 *	Provides their identification and undo functionality.
 * 
 */
public class DexiObject implements INameable, IUndoable
{
    /**
     * The setters map null to "", but the main constructor stores its arguments as given, so
     * either field can still hold null.
     */
    String fName;
    String fDescription;
    /**
     * Static counters shared by DexiObject and all its subclasses. Copy constructors delegate to
     * the main constructor, so copies are counted too.
     */
    static long fCreatedObjects = 0;
    static long fFinalizedObjects = 0;
    public String getObjectString()
    {
        String Result = null;
        // For a DexiObject named "Price" this gives Class="JalriTix.DexiObject", Name="Price",
        // because getClass().getName() is fully qualified.
        Result = RemObjects.Elements.RTL.String.Format("Class=\"{0}\", Name=\"{1}\"",
                new Object[]{(this == null ? null : this.getClass()).getName(), getName()});
        return Result;
    }
    /**
     * Object's name and alias.
     */
    public String getName()
    {
        String Result = null;
        Result = fName;
        return Result;
    }
    public void setName(String aName)
    {
        fName = RemObjects.Elements.RTL.String.op_Equality(aName, null) ? "" : aName;
    }
    /**
     * Object's description.
     */
    public String getDescription()
    {
        String Result = null;
        Result = fDescription;
        return Result;
    }
    public void setDescription(String aDescription)
    {
        fDescription = RemObjects.Elements.RTL.String.op_Equality(aDescription, null) ? "" : aDescription;
    }
    /**
     * Common constructor called by inherited constructors.
     */
    public DexiObject(String aName, String aDescription)
    {
      super();
        {
      // Stored without the null-to-empty mapping that setName and setDescription apply.
      fName = aName;
      fDescription = aDescription;
      fCreatedObjects++;
        }
    }
    /**
     * Common constructor called by inherited copy constructors.
     */
    public DexiObject(DexiObject aObject)
    {
      // A null source yields an empty name and description, and the copy is still counted as
      // created.
      this(aObject == null ? "" : aObject.getName(), aObject == null ? "" : aObject.getDescription());
    }
    /**
     * Common destructor.
     */
    @Override
    public void finalize()
    {
        // Counts the finalization and then always calls super.finalize. A throwable from either is
        // rethrown unchecked through rethrow.
        try
        {
            Throwable pending = null;
            try
            {
                fFinalizedObjects++;
            }
            catch (Throwable lError)
            {
                pending = lError;
            }
            super.finalize(  );
            if (pending != null)
                throw pending;
        }
        catch (Throwable undeclaredException)
        {
            throw rethrow(undeclaredException);
        }
    }
    /**
     * Assign properties of this object from other object.
     */
    public void AssignObject(DexiObject aObj)
    {
        {
        // aObj must be non-null. A null name or description from it becomes "".
        setName(aObj.getName());
        setDescription(aObj.getDescription());
        }
    }
    /**
     * Number of created DEXi objects.
     */
    public static long getCreatedObjects()
    {
        long Result = 0;
        Result = metaGetCreatedObjects(MetaClass.Instance);
        return Result;    
    }

    /**
     * Number of created DEXi objects.
     */
    public static long metaGetCreatedObjects(MetaClass meta)
    {
        long Result = 0;
        Result = fCreatedObjects;
        return Result;
    }
    /**
     * Number of finalized DEXi objects.
     */
    public static long getFinalizedObjects()
    {
        long Result = 0;
        Result = metaGetFinalizedObjects(MetaClass.Instance);
        return Result;    
    }

    /**
     * Number of finalized DEXi objects.
     */
    public static long metaGetFinalizedObjects(MetaClass meta)
    {
        long Result = 0;
        Result = fFinalizedObjects;
        return Result;
    }
    /**
     * Number of active (i.e., not yet finalized) DEXi objects.
     */
    public static long getActiveObjects()
    {
        long Result = 0;
        Result = metaGetActiveObjects(MetaClass.Instance);
        return Result;    
    }

    /**
     * Number of active (i.e., not yet finalized) DEXi objects.
     */
    public static long metaGetActiveObjects(MetaClass meta)
    {
        long Result = 0;
        // With 10 created and 7 finalized this gives 3. Objects that are unreachable but not yet
        // finalized still count as active.
        Result = metaGetCreatedObjects(meta) - metaGetFinalizedObjects(meta);
        return Result;
    }
    /**
     * Collect undoable objects.
     */
    public void CollectUndoableObjects(java.util.ArrayList<IUndoable> aList)
    {
    }
    /**
     * Return true if this DexiObject is equal to the given object.
     */
    public boolean EqualStateAs(IUndoable aObj)
    {
        boolean Result = false;
        // null and any non-DexiObject compare unequal. Only name and description are compared,
        // never any other state.
        if (!(true && (aObj instanceof DexiObject)))
        {
            return false;
        }
        DexiObject lObj = true && (aObj instanceof DexiObject) ? (DexiObject)aObj : null;
        Result = (RemObjects.Elements.RTL.String.op_Equality(getName(), lObj.getName()))
                && (RemObjects.Elements.RTL.String.op_Equality(getDescription(), lObj.getDescription())) ;
        return Result;    
    }
    /**
     * Get current Undo state.
     */
    public IUndoable GetUndoState()
    {
        IUndoable Result = null;
        // The snapshot is a plain DexiObject holding only name and description, even when this is
        // a subclass.
        Result = new DexiObject(this);
        return Result;
    }
    /**
     * Set current Undo state.
     */
    public void SetUndoState(IUndoable aState)
    {
        {
        // aState must be a DexiObject, such as one returned by GetUndoState; anything else throws
        // ClassCastException.
        DexiObject lObj = (DexiObject)aState;
        setName(lObj.getName());
        setDescription(lObj.getDescription());
        }
    }
    public MetaClass GetMetaClass()
    {
        return MetaClass.Instance;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    /**
     * Meta Class for DexiObject class.
     * 
     */
    public static class MetaClass
    {
        /**
         * Single shared instance. The metaGet methods ignore their meta argument, so every
         * MetaClass reports the same counts.
         */
        public static final MetaClass Instance = new MetaClass();
        protected MetaClass()
        {
        }
        public Class ActualType(){
            return DexiObject.class ;
        }
        public static Class op_Implicit(MetaClass aInst){
            return aInst.ActualType();
        }
        /**
         * Create.
         */
        public Object newFromName(String aName, String aDescription)
        {
            Object Result = null;
            Result = new DexiObject(aName, aDescription);
            return Result;
        }
        /**
         * Copy.
         */
        public Object newCopy(DexiObject aObject)
        {
            Object Result = null;
            Result = new DexiObject(aObject);
            return Result;
        }
        /**
         * Number of created DEXi objects.
         */
        public long getCreatedObjects()
        {
            long Result = 0;
            Result = DexiObject.metaGetCreatedObjects(MetaClass.this);
            return Result;
        }
        /**
         * Number of finalized DEXi objects.
         */
        public long getFinalizedObjects()
        {
            long Result = 0;
            Result = DexiObject.metaGetFinalizedObjects(MetaClass.this);
            return Result;
        }
        /**
         * Number of active (i.e., not yet finalized) DEXi objects.
         */
        public long getActiveObjects()
        {
            long Result = 0;
            Result = DexiObject.metaGetActiveObjects(MetaClass.this);
            return Result;
        }
    }

}
