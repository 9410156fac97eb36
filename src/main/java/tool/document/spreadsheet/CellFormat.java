package tool.document.spreadsheet;

/**
 * A number format for the cells of one page from one position to another, both included.
 */
public class CellFormat
{
    private SpreadSheetPosition from;
    private SpreadSheetPosition to;
    private CellDataFormat format;
    
    public CellFormat(SpreadSheetPosition from, SpreadSheetPosition to, CellDataFormat format)
    {
        this.from = from;
        this.to = to;
        this.format = format;
    }
    
    /**
     * The page is the one of from; the rows and columns run from from's to to's.
     */
    boolean isFormatable(SpreadSheetPosition pos)
    {
        return pos.getPage() == from.getPage()
            && pos.getRow() >= from.getRow() && pos.getRow() <= to.getRow()
            && pos.getColumn() >= from.getColumn() && pos.getColumn() <= to.getColumn();
    }
    
    CellDataFormat getFormat()
    {
        return format;
    }
}
