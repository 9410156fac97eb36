/*
 * Builds an icon-set conditional format on an Apache POI XSSF rule. The constructor chooses 3, 4
 * or 5 icons from the concrete set class and creates that many thresholds. addCondition overwrites
 * single thresholds by index, and setFormat copies the array onto the multi-state formatting. Call
 * setFormat after the addCondition calls, because the formatting receives the array only there.
 */
package tool.document.spreadsheet;

import org.apache.poi.ss.usermodel.ConditionalFormattingThreshold;
import org.apache.poi.xssf.usermodel.XSSFConditionalFormattingRule;
import org.apache.poi.xssf.usermodel.XSSFConditionalFormattingThreshold;
import org.apache.poi.xssf.usermodel.XSSFIconMultiStateFormatting;

public class ConditionalIconFormat extends ConditionalFormat
{
    private int nbIcon;
    private XSSFIconMultiStateFormatting icon;
    private XSSFConditionalFormattingThreshold[] thresholds;
    
    public int min = 0;
    public int max;
    
    ConditionalIconFormat(XSSFConditionalFormattingRule rule, ConditionalIconSet set)
    {
        // The check is on the exact class. Any other subclass returns at once, leaving icon and
        // thresholds null and max at 0.
        if (set.getClass().equals(ConditionalIconSet3.class))
            nbIcon = 3;
        else if (set.getClass().equals(ConditionalIconSet4.class))
            nbIcon = 4;
        else if (set.getClass().equals(ConditionalIconSet5.class))
            nbIcon = 5;
        else
            return;
        this.icon = rule.createMultiStateFormatting(set.getSet());
        this.thresholds = new XSSFConditionalFormattingThreshold[nbIcon];
        // Each threshold starts as NUMBER 0.0, so every slot holds a value before a caller
        // overrides any of them.
        for(int n = 0; n != nbIcon; n++)
        {
            thresholds[n] = icon.createThreshold();
            thresholds[n].setRangeType(ConditionalFormattingThreshold.RangeType.NUMBER);
            thresholds[n].setValue(0.0);
        }
        // max is the icon count, for example 4 for a ConditionalIconSet4. With min at 0, valid
        // condition indexes run from min to max - 1.
        max = nbIcon;
    }
    
    /**
     * condition indexes the thresholds array directly. percent selects PERCENT, otherwise NUMBER,
     * and value is stored in both cases.
     */
    public void addCondition(int condition, double value, boolean percent)
    {
        if (percent)
            thresholds[condition].setRangeType(ConditionalFormattingThreshold.RangeType.PERCENT);
        else
            thresholds[condition].setRangeType(ConditionalFormattingThreshold.RangeType.NUMBER);
        thresholds[condition].setValue(value);
    }
    
    /**
     * Switches the threshold to FORMULA and stores the expression text in place of a numeric
     * value.
     */
    public void addCondition(int condition, String formula)
    {
        thresholds[condition].setRangeType(ConditionalFormattingThreshold.RangeType.FORMULA);
        thresholds[condition].setFormula(formula);
    }
    
    void setFormat()
    {
        icon.setThresholds(thresholds);
    }
}
