/*
 * Declares an empty public class with no fields or methods.
 */
package tool.io.script;

public class ScriptCommand {
}
