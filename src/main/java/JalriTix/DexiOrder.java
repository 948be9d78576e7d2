package JalriTix;

/**
 * Tells type of order.
 */
public final class DexiOrder
{

    /**
     * No order defined.
     */
    public static final int None = 0;

    /**
     * Ascending order.
     */
    public static final int Ascending = 1;

    /**
     * Descending order.
     */
    public static final int Descending = 2;
    /**
     * Order kinds are the int constants above, where 0 means no order.
     */
    int value;

}
