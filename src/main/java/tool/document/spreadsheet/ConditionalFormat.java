/*
 * Base type for conditional formats, whose setFormat applies the settings gathered so far.
 */
package tool.document.spreadsheet;

abstract class ConditionalFormat
{
    abstract void setFormat();
}
