package tool;

import java.io.Closeable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import tool.io.Console;

/** La classe SQLConnexion est une surcouche à la classe Connection afin de simplifier
 * l'utilisation du principe client/serveur d'informations MySQL en en camoufler l'aspect technique. */

public final class SQLConnexion implements Closeable {
	// Attributs
	private Connection connexion = null;
	private Statement statement = null;
	
	public SQLConnexion(String url, String user, String password) {
		try {
			// The MySQL driver class is loaded by name before DriverManager is asked for a
			// connection. Any failure is only printed, and statement stays as it was.
			Class.forName("com.mysql.jdbc.Driver");
			connexion = DriverManager.getConnection(url, user, password);
			statement = connexion.createStatement();
		}
		catch(Exception exception) {
			Console.printerr(exception);
		}
	}
	
	public int executeUpdate(String request) {
		try {
			return statement.executeUpdate(request);
		}
		catch(Exception exception) {
			Console.printerr(exception);
			// -1 marks a failure, apart from any row count.
			return -1;
		}
	}
	
	public ResultSet executeQuery(String request) {
		try {
			return statement.executeQuery(request);
		}
		catch(Exception exception) {
			Console.printerr(exception);
			// null marks a failure, so callers must check before reading rows.
			return null;
		}
	}
	
	public void close() {
		if(connexion != null) {
			try {
				connexion.close();
			}
			catch(Exception exception) {
				Console.printerr(exception);
			}
		}
		else {
			return;
		}
	}
}
