/*
 * Runs statements on two databases through two connections at once, checking affected-row counts,
 * that each connection sees only its own table, and that failing statements and closed connections
 * give -1 or null to the caller instead of an exception.
 */
package tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

/**
 * Needs the MySQL server that .ci/run starts; SQL_URL, SQL_URL2, SQL_USER and SQL_PASSWORD point
 * elsewhere.
 */
class SQLConnexionTest {

	/**
	 * A system property wins over an environment variable of the same name, which wins over the
	 * default; with neither set, SQL_USER gives "tool".
	 */
	static String setting(String name, String value) {
		return System.getProperty(name, System.getenv().getOrDefault(name, value));
	}

	static SQLConnexion open(String url) {
		return new SQLConnexion(url, setting("SQL_USER", "tool"), setting("SQL_PASSWORD", "tool"));
	}

	@Test
	void updateQueryAndTwoConnexions() throws Exception {
		SQLConnexion first = open(setting("SQL_URL", "jdbc:mysql://localhost:3306/tool_test?useSSL=false"));
		SQLConnexion second = open(setting("SQL_URL2", "jdbc:mysql://localhost:3306/tool_test2?useSSL=false"));
		// Both tables are dropped first, so the counts below hold whatever rows an earlier run
		// left.
		first.executeUpdate("DROP TABLE IF EXISTS item");
		second.executeUpdate("DROP TABLE IF EXISTS item");
		// CREATE TABLE affects no row, so 0 is expected; the two-row INSERT then gives 2.
		assertEquals(0, first.executeUpdate("CREATE TABLE item (name VARCHAR(20))"));
		assertEquals(0, second.executeUpdate("CREATE TABLE item (name VARCHAR(20))"));
		assertEquals(2, first.executeUpdate("INSERT INTO item VALUES ('a'), ('b')"));
		assertEquals(1, second.executeUpdate("INSERT INTO item VALUES ('other')"));

		// The first connection reads only its own two rows in order, and the second counts only
		// its one, so the two databases stay apart.
		ResultSet rows = first.executeQuery("SELECT name FROM item ORDER BY name");
		assertTrue(rows.next());
		assertEquals("a", rows.getString(1));
		assertTrue(rows.next());
		assertEquals("b", rows.getString(1));
		assertFalse(rows.next());
		rows = second.executeQuery("SELECT COUNT(*) FROM item");
		assertTrue(rows.next());
		assertEquals(1, rows.getInt(1));

		// An update on a missing table gives -1 and a malformed query gives null.
		assertEquals(-1, first.executeUpdate("INSERT INTO missing VALUES (1)"));
		assertNull(first.executeQuery("SELECT FROM"));
		// Closing the second connection leaves the first usable; once the first is closed, its
		// queries give null too.
		second.close();
		assertEquals(1, first.executeUpdate("DELETE FROM item WHERE name = 'a'"));
		first.close();
		assertNull(first.executeQuery("SELECT 1"));
	}
}
