/*
 * A mutable sheet position that callers move one step at a time. Row and column stop at 0 when
 * moving back. Pages start at 1, and LAST stands for the last page.
 */
package tool.document.spreadsheet;

public class SpreadSheetCursor extends SpreadSheetPosition
{
    public SpreadSheetCursor(int page, int column, int row)
    {
        super(page, column, row);
    }
    
    public SpreadSheetCursor(int page, String cell)
    {
        super(page, cell);
    }
    
    public void nextRow()
    {
        row++;
    }
    
    public void nextColumn()
    {
        column++;
    }
    
    public void previousRow()
    {
        if (--row < 0)
            row = 0;
    }
    
    public void previousColumn()
    {
        if (--column < 0)
            column = 0;
    }
    
    public void setCell(int column, int row)
    {
        this.column = column;
        this.row = row;
    }
    
    public void setCell(String cell)
    {
        super.setCell(cell);
    }
    
    public void nextPage()
    {
        // When page is LAST (-1), this test fails, so nextPage leaves the cursor on LAST.
        if (page > 0)
            page++;
    }
    
    public void previousPage()
    {
        // From LAST, the decrement gives -2, which is below 1, so the page becomes 1.
        if (--page < 1)
            page = 1;
    }
    
    /**
     * Zero or a negative number maps to LAST, as in the constructors.
     */
    public void setPage(int page)
    {
        if (page > 0)
            this.page = page;
        else
            this.page = LAST;
    }
}
