package JalriTix;

/**
 * Determines the multi attribute chart visualization.
 */
public final class DexiMultiAttChartType
{
    /**
     * Chart types are plain int codes from 0 to 2.
     */
    public static final int Radar = 0;
    public static final int RadarGrid = 1;
    public static final int Linear = 2;
    int value;

}
