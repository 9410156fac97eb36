/*
 * Fixed catalogue of four-icon sets, each mapped to one Apache POI IconSet. ConditionalIconFormat
 * recognises this exact class and creates four thresholds.
 */
package tool.document.spreadsheet;

import org.apache.poi.ss.usermodel.IconMultiStateFormatting.IconSet;

/**
 * The constructor is private, so outside code cannot create further instances, and the exact-class
 * check sees only these constants.
 */
public class ConditionalIconSet4 extends ConditionalIconSet
{
    private ConditionalIconSet4(IconSet set)
    {
        super(set);
    }
    
    public static final ConditionalIconSet4 ARROWS = new ConditionalIconSet4(IconSet.GREY_4_ARROWS);
    public static final ConditionalIconSet4 COLORED_ARROWS = new ConditionalIconSet4(IconSet.GYR_4_ARROWS);
    public static final ConditionalIconSet4 COLORED_TRAFFIC_LIGHT = new ConditionalIconSet4(IconSet.GYRB_4_TRAFFIC_LIGHTS);
    public static final ConditionalIconSet4 RATING = new ConditionalIconSet4(IconSet.RATINGS_4);
    public static final ConditionalIconSet4 BICOLORED_TRAFFIC_LIGHT = new ConditionalIconSet4(IconSet.RB_4_TRAFFIC_LIGHTS);
}
