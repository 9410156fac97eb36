/*
 * Fills a new workbook with text, numbers under a format range, a percentage, a picture and an
 * icon conditional format, saves it twice, then opens it again to check values, number formats,
 * the picture's anchor and the icon thresholds; last, a file that is not a workbook is opened.
 */
package tool.document.spreadsheet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.apache.poi.ss.usermodel.ConditionalFormattingThreshold.RangeType;
import org.apache.poi.ss.usermodel.IconMultiStateFormatting;
import org.apache.poi.ss.usermodel.IconMultiStateFormatting.IconSet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFPicture;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tool.Ui;

class SpreadSheetTest {

	@Test
	void writeSaveAndReadBack(@TempDir Path dir) throws Exception {
		String path = dir + "/book.xlsx";
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(dir + "/i.png"));
		SpreadSheet book = new SpreadSheet(path, true);
		assertTrue(book.isNew());
		// With no sheet, LAST gives index size - 1 = -1, so no cell is found and false comes back.
		assertFalse(book.addContent("none", new SpreadSheetPosition(SpreadSheetPosition.LAST, 0, 0)));
		assertTrue(book.addSheet());
		assertTrue(book.addSheet());
		SpreadSheetFormat format = new SpreadSheetFormat();
		// The DECIMAL range covers rows 0 to 1 and columns 1 to 2 of page 1. The cursor writes B1,
		// B2 and B3; B3 is row 2, past C2's row 1, so it keeps format 0, as checked after
		// reopening.
		format.add(new CellFormat(new SpreadSheetPosition(1, "B1"), new SpreadSheetPosition(1, "C2"), CellDataFormat.DECIMAL));
		book.setFormat(format);
		assertTrue(book.addContent("Name", new SpreadSheetPosition(1, "A1")));
		SpreadSheetCursor cursor = new SpreadSheetCursor(1, "B1");
		for (double value = 1; value <= 3; value++) {
			assertTrue(book.addContent(value, cursor));
			cursor.nextRow();
		}
		// The percentage is stored as 0.5 with the SIMPLEPERCENT format, which replaces the
		// DECIMAL that C1 would get from the range.
		assertTrue(book.addContent(new Percent("50%"), new SpreadSheetPosition(1, "C1")));
		// With two sheets, LAST is index 1, the second sheet, and 0, 0 is its cell A1.
		assertTrue(book.addContent("last", new SpreadSheetPosition(SpreadSheetPosition.LAST, 0, 0)));
		// Page 3 does not exist, so nothing is written; the int 1 reaches the double overload.
		assertFalse(book.addContent(1, new SpreadSheetPosition(3, "A1")));
		// D4 anchors the picture at column 3, row 3, zero-based; a missing image file is not
		// created, so the second picture is refused.
		assertTrue(book.addImage(new SpreadSheetImage(dir + "/i.png"), new SpreadSheetPosition(2, "D4")));
		assertFalse(book.addImage(new SpreadSheetImage(dir + "/missing.png"), new SpreadSheetPosition(2, "D4")));
		// The reopened rule is expected to have three thresholds: the first of NUMBER type, the
		// second a 40 percent, the third the formula "$B$3".
		ConditionalIconFormat icons = book.addConditionalFormat(ConditionalIconSet3.COLORED_TRAFFIC_LIGHT, new SpreadSheetPosition(1, "B1"), new SpreadSheetPosition(1, "B3"));
		icons.addCondition(1, 40, true);
		icons.addCondition(2, "$B$3");
		// Page 4 does not exist, so no format is made and null comes back.
		assertNull(book.addConditionalFormat(ConditionalIconSet3.ARROWS, new SpreadSheetPosition(4, "A1"), new SpreadSheetPosition(4, "A1")));
		// A cell written between two saves is kept, and after both saves the sheet still holds
		// exactly one conditional format.
		book.save();
		assertTrue(book.addContent("later", new SpreadSheetPosition(1, "A5")));
		book.save();
		book.close();

		SpreadSheet again = new SpreadSheet(path, false);
		// Opening the workbook is expected to leave no handle on the file open.
		assertEquals(0, Ui.openHandles(path));
		assertFalse(again.isNew());
		assertEquals(2, again.size());
		XSSFSheet sheet = again.get(0);
		assertEquals("Name", sheet.getRow(0).getCell(0).getStringCellValue());
		assertEquals("later", sheet.getRow(4).getCell(0).getStringCellValue());
		// A1 lies outside the range and got only text, so its number format stays 0.
		assertEquals(0, sheet.getRow(0).getCell(0).getCellStyle().getDataFormat());
		assertEquals(3.0, sheet.getRow(2).getCell(1).getNumericCellValue());
		assertEquals(CellDataFormat.DECIMAL.getIndex(), sheet.getRow(1).getCell(1).getCellStyle().getDataFormat());
		assertEquals(0, sheet.getRow(2).getCell(1).getCellStyle().getDataFormat());
		assertEquals(0.5, sheet.getRow(0).getCell(2).getNumericCellValue());
		assertEquals(CellDataFormat.SIMPLEPERCENT.getIndex(), sheet.getRow(0).getCell(2).getCellStyle().getDataFormat());
		assertEquals("last", again.get(1).getRow(0).getCell(0).getStringCellValue());

		XSSFPicture picture = (XSSFPicture) again.get(1).getDrawingPatriarch().getShapes().get(0);
		assertEquals(Workbook.PICTURE_TYPE_PNG, picture.getPictureData().getPictureType());
		assertEquals(3, picture.getClientAnchor().getCol1());
		assertEquals(3, picture.getClientAnchor().getRow1());

		assertEquals(1, sheet.getSheetConditionalFormatting().getNumConditionalFormattings());
		assertEquals("B1:B3", sheet.getSheetConditionalFormatting().getConditionalFormattingAt(0).getFormattingRanges()[0].formatAsString());
		IconMultiStateFormatting set = sheet.getSheetConditionalFormatting().getConditionalFormattingAt(0).getRule(0).getMultiStateFormatting();
		assertEquals(IconSet.GYR_3_TRAFFIC_LIGHTS, set.getIconSet());
		assertEquals(3, set.getThresholds().length);
		assertEquals(RangeType.NUMBER, set.getThresholds()[0].getRangeType());
		assertEquals(RangeType.PERCENT, set.getThresholds()[1].getRangeType());
		assertEquals(40.0, set.getThresholds()[1].getValue());
		assertEquals("$B$3", set.getThresholds()[2].getFormula());
		again.close();

		// Text that is not a workbook leaves the workbook unloaded: no sheet can be added and
		// saving writes nothing over the file.
		Files.writeString(Path.of(path), "not a book");
		SpreadSheet broken = new SpreadSheet(path, false);
		assertFalse(broken.addSheet());
		broken.save();
		assertEquals("not a book", Files.readString(Path.of(path)));
	}
}
