/*
 * Holds CellFormat rules in the order they were added. formatCell returns the first rule whose
 * isFormatable accepts the position, so earlier additions take precedence. It returns null when no
 * rule matches.
 */
package tool.document.spreadsheet;

import java.util.LinkedList;

public class SpreadSheetFormat
{
    private LinkedList<CellFormat> format;
    
    public SpreadSheetFormat()
    {
        this.format = new LinkedList<CellFormat>();
    }
    
    public void add(CellFormat cellFormat)
    {
        format.add(cellFormat);
    }
    
    CellFormat formatCell(SpreadSheetPosition pos)
    {
        for(CellFormat cellFormat : format)
        {
            if (cellFormat.isFormatable(pos))
                return cellFormat;
        }
        return null;
    }
}
