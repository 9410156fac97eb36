/*
 * Holds the Apache POI icon set chosen by a subclass constant; getSet hands it to
 * ConditionalIconFormat.
 */
package tool.document.spreadsheet;

import org.apache.poi.ss.usermodel.IconMultiStateFormatting.IconSet;

abstract class ConditionalIconSet
{
    private IconSet set;
    
    protected ConditionalIconSet(IconSet set)
    {
        this.set = set;
    }
    
    IconSet getSet()
    {
        return set;
    }
}
