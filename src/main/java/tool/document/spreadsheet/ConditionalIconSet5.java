/*
 * Fixed catalogue of five-icon sets, each mapped to one Apache POI IconSet. ConditionalIconFormat
 * recognises this class and creates five thresholds.
 */
package tool.document.spreadsheet;

import org.apache.poi.ss.usermodel.IconMultiStateFormatting.IconSet;

public class ConditionalIconSet5 extends ConditionalIconSet
{
    private ConditionalIconSet5(IconSet set)
    {
        super(set);
    }
    
    public static final ConditionalIconSet5 ARROWS = new ConditionalIconSet5(IconSet.GREY_5_ARROWS);
    public static final ConditionalIconSet5 COLORED_ARROWS = new ConditionalIconSet5(IconSet.GYYYR_5_ARROWS);
    public static final ConditionalIconSet5 QUARTERS = new ConditionalIconSet5(IconSet.QUARTERS_5);
    public static final ConditionalIconSet5 RATING = new ConditionalIconSet5(IconSet.RATINGS_5);
}
