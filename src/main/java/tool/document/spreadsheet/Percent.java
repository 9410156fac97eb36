/*
 * Keeps a percentage as points, such as 12.5 for 12.5 percent. It is parsed from a number or from
 * text and read back as a fraction.
 */
package tool.document.spreadsheet;

public class Percent
{
    private double percent;
    
    public Percent(double percent)
    {
        this.percent = percent;
    }
    
    /**
     * Text containing "%" is read as points, and anything after the sign is dropped: "12,5%" gives
     * 12.5. Text without it is read as a fraction: "0,125" gives 12.5. A comma is accepted as the
     * decimal separator.
     */
    public Percent(String percent)
    {
        if (percent.indexOf("%") != -1)
        {
            percent = percent.substring(0, percent.indexOf("%"));
            this.percent = Double.parseDouble(percent.replace(",", "."));
        }
        else
            this.percent = Double.parseDouble(percent.replace(",", ".")) * 100;
    }
    
    public String toString()
    {
        return "" + percent + "%";
    }
    
    /**
     * Divides the stored points back to a fraction: 12.5 gives 0.125.
     */
    public double getPercent()
    {
        return percent / 100;
    }
}
