package tool.document.spreadsheet;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.LinkedList;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFSheetConditionalFormatting;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import tool.document.TDocument;
import tool.io.Console;

/**
 * Classe qui etend de TDocument et qui permet de gerer 
 * les documents Excel
 */
public class SpreadSheet extends TDocument<XSSFSheet>
{
    private XSSFWorkbook workbook;
    private SpreadSheetFormat format = new SpreadSheetFormat();
    private LinkedList<ConditionalFormat> conditionalFormats = new LinkedList<ConditionalFormat>();
    
    public SpreadSheet(String path, boolean forceCrush)
    {
        super(path, forceCrush);
        try
        {
            // An existing file is loaded and its sheets become the page list; otherwise an empty
            // workbook is created.
            if (file.exists())
            {
                try (FileInputStream stream = new FileInputStream(file))
                {
                    workbook = new XSSFWorkbook(stream);
                }
                for (int n = 0; n < workbook.getNumberOfSheets(); n++)
                    addPage(workbook.getSheetAt(n));
                this.size = workbook.getNumberOfSheets();
                create = false;
            }
            else
                workbook = new XSSFWorkbook();
        }
        catch (Exception ex)
        {
            // workbook then stays null: save leaves the file as it is and addSheet gives false.
            Console.printerr(ex);
        }
    }
    
    /**
     * Permet d'ajouter une nouvelle page a la fin du document
     * @return true si la page a ete ajoutee sinon false
     */
    public boolean addSheet()
    {
        if (workbook == null)
            return false;
        addPage(workbook.createSheet());
        size++;
        return true;
    }
    
    /**
     * Turns the one-based page into its sheet, LAST giving the last one. Null when the page does
     * not exist.
     */
    private XSSFSheet getSheet(SpreadSheetPosition position)
    {
        int nbPage = position.getPage() == SpreadSheetPosition.LAST ? size - 1 : position.getPage() - 1;
        if (nbPage < 0 || nbPage >= size)
            return null;
        return get(nbPage);
    }
    
    /**
     * The cell at the position, with its row made where needed. Its number format is changed
     * unless dataFormat is EMPTY.
     */
    private XSSFCell getCell(SpreadSheetPosition position, CellDataFormat dataFormat)
    {
        XSSFSheet sheet = getSheet(position);
        if (sheet == null)
            return null;
        XSSFRow row = sheet.getRow(position.getRow());
        if (row == null)
            row = sheet.createRow(position.getRow());
        XSSFCell cell = row.getCell(position.getColumn(), Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
        if (!dataFormat.equals(CellDataFormat.EMPTY))
        {
            XSSFCellStyle style = workbook.createCellStyle();
            style.setDataFormat(dataFormat.getIndex());
            cell.setCellStyle(style);
        }
        return cell;
    }
    
    /**
     * The format of the first CellFormat that accepts the position, else EMPTY.
     */
    private XSSFCell getCell(SpreadSheetPosition position)
    {
        CellFormat cellFormat = format.formatCell(position);
        return getCell(position, cellFormat == null ? CellDataFormat.EMPTY : cellFormat.getFormat());
    }
    
    /**
     * Permet d'ajouter un texte dans une cellule
     * @return true si le texte a ete ajoute sinon false
     */
    public boolean addContent(String content, SpreadSheetPosition position)
    {
        XSSFCell cell = getCell(position);
        if (cell == null)
            return false;
        cell.setCellValue(content);
        return true;
    }
    
    /**
     * Permet d'ajouter un nombre dans une cellule
     * @return true si le nombre a ete ajoute sinon false
     */
    public boolean addContent(double content, SpreadSheetPosition position)
    {
        XSSFCell cell = getCell(position);
        if (cell == null)
            return false;
        cell.setCellValue(content);
        return true;
    }
    
    /**
     * Permet d'ajouter un pourcentage dans une cellule, ecrit en fraction
     * @return true si le pourcentage a ete ajoute sinon false
     */
    public boolean addContent(Percent content, SpreadSheetPosition position)
    {
        XSSFCell cell = getCell(position, CellDataFormat.SIMPLEPERCENT);
        if (cell == null)
            return false;
        cell.setCellValue(content.getPercent());
        return true;
    }
    
    /**
     * Permet d'ajouter une image dont le coin haut gauche est sur la cellule
     * @return true si l'image a ete ajoutee sinon false
     */
    public boolean addImage(SpreadSheetImage image, SpreadSheetPosition position)
    {
        XSSFSheet sheet = getSheet(position);
        if (sheet == null || !image.isCreated())
            return false;
        int picture = workbook.addPicture(image.getBytes(), image.getType());
        XSSFClientAnchor anchor = workbook.getCreationHelper().createClientAnchor();
        anchor.setCol1(position.getColumn());
        anchor.setRow1(position.getRow());
        // resize gives the picture its own size from that corner.
        sheet.createDrawingPatriarch().createPicture(anchor, picture).resize();
        return true;
    }
    
    /**
     * Permet de choisir les formats des cellules ecrites ensuite
     */
    public void setFormat(SpreadSheetFormat format)
    {
        this.format = format;
    }
    
    /**
     * Permet d'ajouter un format conditionnel a icones sur une zone d'une page
     * @return le format, sur lequel poser les conditions, ou null si la page n'existe pas
     */
    public ConditionalIconFormat addConditionalFormat(ConditionalIconSet set, SpreadSheetPosition from, SpreadSheetPosition to)
    {
        XSSFSheet sheet = getSheet(from);
        if (sheet == null)
            return null;
        XSSFSheetConditionalFormatting formatting = sheet.getSheetConditionalFormatting();
        CellRangeAddress[] area = { new CellRangeAddress(from.getRow(), to.getRow(), from.getColumn(), to.getColumn()) };
        // The sheet keeps a copy of the rule, so the format works on the copy it holds.
        int index = formatting.addConditionalFormatting(area, formatting.createConditionalFormattingRule(set.getSet()));
        ConditionalIconFormat iconFormat = new ConditionalIconFormat(formatting.getConditionalFormattingAt(index).getRule(0), set);
        conditionalFormats.add(iconFormat);
        return iconFormat;
    }
    
    @Override
    public void close()
    {
        try
        {
            workbook.close();
        }
        catch (Exception ex)
        {
            Console.printerr(ex);
        }
    }
    
    @Override
    public void save()
    {
        if (workbook == null)
            return;
        try
        {
            // Each conditional format is applied once, on the first save after it was made.
            for (ConditionalFormat conditionalFormat : conditionalFormats)
                conditionalFormat.setFormat();
            conditionalFormats.clear();
            // Writes the whole workbook to the document's file, replacing its previous contents.
            try (FileOutputStream stream = new FileOutputStream(file))
            {
                workbook.write(stream);
            }
        }
        catch (Exception ex)
        {
            Console.printerr(ex);
        }
    }
    
    @Override
    public boolean add(XSSFSheet page)
    {
        return false;
    }
}
