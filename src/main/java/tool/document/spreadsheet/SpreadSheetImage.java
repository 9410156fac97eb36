/*
 * Extends TImage with the Apache POI Workbook picture type derived from the file suffix. Both
 * constructors run setType after the parent constructor, so the type is known as soon as the
 * object exists.
 */
package tool.document.spreadsheet;

import org.apache.poi.ss.usermodel.Workbook;

import tool.TImage;

public class SpreadSheetImage extends TImage
{
    private int type;
    
    public SpreadSheetImage(TImage image)
    {
        super(image);
        setType();
    }
    
    public SpreadSheetImage(String path)
    {
        super(path);
        setType();
    }
    
    private void setType()
    {
        // Only loaded images are typed. Suffixes are compared by exact equals against lowercase
        // strings. An unmatched suffix clears created, so isCreated then reports false and type
        // stays 0.
        if (isCreated())
        {
            String suffixe = getSuffixe();
            if (suffixe.equals("bmp"))
                type = Workbook.PICTURE_TYPE_DIB;
            else if (suffixe.equals("emf") || suffixe.equals("emz"))
                type = Workbook.PICTURE_TYPE_EMF;
            else if (suffixe.equals("jpg") || suffixe.equals("jpeg"))
                type = Workbook.PICTURE_TYPE_JPEG;
            else if (suffixe.equals("pict") || suffixe.equals("pct") || suffixe.equals("pic"))
                type = Workbook.PICTURE_TYPE_PICT;
            else if (suffixe.equals("png"))
                type = Workbook.PICTURE_TYPE_PNG;
            else if (suffixe.equals("wmf") || suffixe.equals("wmz"))
                type = Workbook.PICTURE_TYPE_WMF;
            else
                super.created = false;
        }
    }
    
    /**
     * Returns a Workbook PICTURE_TYPE constant, or 0 when setType assigned none.
     */
    public int getType()
    {
        return type;
    }
}
