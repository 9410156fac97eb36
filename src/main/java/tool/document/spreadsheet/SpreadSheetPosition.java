/*
 * A page, column and row triple, with column and row zero-based. Positions come from numbers or
 * from A1-style text parsed by Apache POI CellReference.
 */
package tool.document.spreadsheet;

import org.apache.poi.hssf.util.CellReference;

public class SpreadSheetPosition
{
    protected int page;
    protected int row;
    protected int column;
    
    /**
     * Stands for the last page. Any page number that is not positive is stored as this value.
     */
    public static final int LAST = -1;
    
    public SpreadSheetPosition(int page, int column, int row)
    {
        this.page = (page > 0 ? page : LAST);
        this.column = column;
        this.row = row;
    }
    
    public SpreadSheetPosition(int page, String cell)
    {
        this.page = (page > 0 ? page : LAST);
        setCell(cell);
    }
    
    protected void setCell(String cell)
    {
        // CellReference turns "B3" into column 1 and row 2, both zero-based.
        CellReference ref = new CellReference(cell);
        this.column = ref.getCol();
        this.row = ref.getRow();
    }
    
    public String toString()
    {
        return "Page: " + page + " Column: " + column + " Row: " + row;
    }
    
    public int getPage() { return page; }
    public int getRow() { return row; }
    public int getColumn() { return column; }
}
