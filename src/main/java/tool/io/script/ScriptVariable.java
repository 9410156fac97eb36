/*
 * Holds one script variable whose value is a Double when its text parses as a number, a String
 * otherwise, or null when declared without a value. Script uses increase and decrease for ++ and
 * --, and name and value for lookups and substitution. The line and print parameters serve only to
 * report errors through Console.
 */
package tool.io.script;

import javax.script.ScriptException;

import tool.io.Console;

class ScriptVariable {
	private String name;
	/**
	 * increase, decrease and add refuse a null value as uninitialized; set is the method that
	 * fills it.
	 */
	private Object value = null;

	static final String VARIABLE = "Variable error line ";

	public ScriptVariable(final String name, final String value) {
		this.name = name;
		if (value != null) {
			try {
				// e.g. "5" becomes 5.0, while "abc" stays a String.
				this.value = Double.parseDouble(value);
			} catch (Exception e) {
				this.value = value;
			}
		}
	}

	/**
	 * Parses one plain number only, so an expression such as "1+2" throws and lands in the
	 * caller's catch block.
	 */
	private double calculate(final String calcul) throws ScriptException {
		return Double.parseDouble(calcul);
	}

	public void set(final String set, final int line, final boolean print) {
		if (value == null) {
			try {
				value = calculate(set);
			} catch (Exception e) {
				value = set;
			}
		} else if (value.getClass().equals(Double.class)) {
			try {
				value = calculate(set);
			} catch (Exception e) {
				if (print)
					Console.printlnerr(Script.SYNTAX + line + ": " + set + " is not a valid number");
			}
		} else
			value = set;
	}

	public boolean add(final String add, final int line, final boolean print) {
		if (value == null) {
			if (print)
				Console.printlnerr(VARIABLE + line + ": " + name + " is used uninitialized");
			return false;
		}
		if (value.getClass().equals(Double.class)) {
			try {
				value = (Double) value + calculate(add);
				return true;
			} catch (Exception e) {
				if (print)
					Console.printlnerr(Script.SYNTAX + line + ": " + add + " is not a valid number");
				return false;
			}
		}
		// For a String value this concatenates, e.g. "ab" plus "5" stores "ab5".
		value += add;

		return true;
	}

	public boolean increase(final String increase, final int line, final boolean print) {
		if (value == null) {
			if (print)
				Console.printlnerr(VARIABLE + line + ": " + name + " is used uninitialized");
			return false;
		}
		if (value.getClass().equals(Double.class)) {
			try {
				value = (Double) value + calculate(increase);
				return true;
			} catch (Exception e) {
				if (print)
					Console.printlnerr(Script.SYNTAX + line + ": " + increase + " is not a valid number");
				return false;
			}
		}

		// A String value cannot be stepped, so ++ on "abc" fails.
		if (print)
			Console.printlnerr(VARIABLE + line + ": " + name + " is not a valid number");

		return false;
	}

	public boolean decrease(final String decrease, final int line, final boolean print) {
		if (value == null) {
			if (print)
				Console.printlnerr(VARIABLE + line + ": " + name + " is used uninitialized");
			return false;
		}
		if (value.getClass().equals(Double.class)) {
			try {
				value = (Double) value - calculate(decrease);
				return true;
			} catch (Exception e) {
				if (print)
					Console.printlnerr(Script.SYNTAX + line + ": " + decrease + " is not a valid number");
				return false;
			}
		}

		if (print)
			Console.printlnerr(VARIABLE + line + ": " + name + " is not a valid number");

		return false;
	}

	public String name() {
		return name;
	}

	public String value() {
		// A Double prints with a decimal part, e.g. 2 becomes "2.0", which is the text
		// translateWord substitutes.
		return value.toString();
	}
}
