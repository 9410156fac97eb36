/*
 * Wraps a spreadsheet data-format index, stored as a short, in a fixed set of shared constants.
 * The constructor is private, so only the static fields create instances. Callers pick a constant
 * and read its number with getIndex. equals compares those numbers, so instances with the same
 * index count as equal.
 */
package tool.document.spreadsheet;

public class CellDataFormat
{
    /**
     * Package-private marker: casting 0xFFFF to short gives -1, which matches none of the public
     * constants, whose indexes run from 0 to 0x31.
     */
    static final CellDataFormat EMPTY = new CellDataFormat((short) 0xFFFF);
    
    public static final CellDataFormat GENERAL = new CellDataFormat((short)0x0);
    public static final CellDataFormat NUMERICAL = new CellDataFormat((short)0x1);
    public static final CellDataFormat DECIMAL = new CellDataFormat((short)0x2);
    public static final CellDataFormat COMANUMERICAL = new CellDataFormat((short)0x3);
    public static final CellDataFormat COMADECIMAL = new CellDataFormat((short)0x4);
    
    /**
     * The custom indexes are not contiguous: they run 5 to 8, then jump to 0x25 to 0x2c (37 to
     * 44), leaving 9 to 0x24 for the percent, exponential and date entries below.
     */
    public static final CellDataFormat CUSTOM1 = new CellDataFormat((short)0x5);
    public static final CellDataFormat CUSTOM2 = new CellDataFormat((short)0x6);
    public static final CellDataFormat CUSTOM3 = new CellDataFormat((short)0x7);
    public static final CellDataFormat CUSTOM4 = new CellDataFormat((short)0x8);
    public static final CellDataFormat CUSTOM5 = new CellDataFormat((short)0x25);
    public static final CellDataFormat CUSTOM6 = new CellDataFormat((short)0x26);
    public static final CellDataFormat CUSTOM7 = new CellDataFormat((short)0x27);
    public static final CellDataFormat CUSTOM8 = new CellDataFormat((short)0x28);
    public static final CellDataFormat CUSTOM9 = new CellDataFormat((short)0x29);
    public static final CellDataFormat CUSTOM10 = new CellDataFormat((short)0x2a);
    public static final CellDataFormat CUSTOM11 = new CellDataFormat((short)0x2b);
    public static final CellDataFormat CUSTOM12 = new CellDataFormat((short)0x2c);
    
    public static final CellDataFormat SIMPLEPERCENT = new CellDataFormat((short)0x9);
    public static final CellDataFormat DECIMALPERCENT = new CellDataFormat((short)0xa);
    public static final CellDataFormat EXPONENTIAL = new CellDataFormat((short)0xb);
    public static final CellDataFormat UNKNOWN1 = new CellDataFormat((short)0xc);
    public static final CellDataFormat UNKNOWN2 = new CellDataFormat((short)0xd);
    public static final CellDataFormat DATE1 = new CellDataFormat((short)0xe);
    public static final CellDataFormat DATE2 = new CellDataFormat((short)0xf);
    public static final CellDataFormat DATE3 = new CellDataFormat((short)0x10);
    public static final CellDataFormat DATE4 = new CellDataFormat((short)0x11);
    public static final CellDataFormat DATE5 = new CellDataFormat((short)0x12);
    public static final CellDataFormat DATE6 = new CellDataFormat((short)0x13);
    public static final CellDataFormat DATE7 = new CellDataFormat((short)0x14);
    public static final CellDataFormat DATE8 = new CellDataFormat((short)0x15);
    public static final CellDataFormat DATE9 = new CellDataFormat((short)0x16);
    /**
     * The later date indexes also jump, here to 0x2d to 0x2f (45 to 47), after the custom block.
     */
    public static final CellDataFormat DATE10 = new CellDataFormat((short)0x2d);
    public static final CellDataFormat DATE11 = new CellDataFormat((short)0x2e);
    public static final CellDataFormat DATE12 = new CellDataFormat((short)0x2f);
    public static final CellDataFormat EXPONENTIAL2 = new CellDataFormat((short)0x30);
    public static final CellDataFormat TEXT = new CellDataFormat((short)0x31);

    private short value;
    
    private CellDataFormat(short value) { this.value = value; }
    
    /**
     * Matches only objects whose runtime class is exactly CellDataFormat and whose getIndex equals
     * this value as a short.
     */
    public boolean equals(Object obj)
    {
        if (!obj.getClass().equals(CellDataFormat.class))
            return false;
        CellDataFormat tmp = (CellDataFormat) obj;
        if (tmp.getIndex() == value)
            return true;
        return false;
    }
    
    /**
     * Returns the raw signed short, so EMPTY reports -1 rather than 65535.
     */
    public short getIndex() { return value; }
}
