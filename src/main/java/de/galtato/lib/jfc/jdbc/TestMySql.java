/*
 * Checks which of two MySQL JDBC drivers can be loaded and used. Each driver class is loaded by
 * name, a connection is opened with the given host, database, user and password, and the product
 * and driver names and versions from the connection metadata are printed. The shorter overloads
 * fill in defaults and call the four-argument method. That method handles each driver in its own
 * try block, so a failure with the first driver is passed to Error.Add and the second driver is
 * still tried.
 */
package de.galtato.lib.jfc.jdbc;

import de.galtato.lib.jfc.text.General;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.SQLException;

/** Testet MySQL-Treiber.
*/
public class TestMySql
{

	/** Testet zwei Treiber lokal und ohne Benutzerdaten.
	*/
	public static void findDrivers()
	{
		findDrivers("localhost", "mysql", "root", "");
	}

	/** Testet zwei Treiber remote ohne Benutzerdaten.
		@param	parMySqlIp
			IP-Adresse das MySQL-Servers.
	*/
	public static void findDrivers(String parMySqlIp)
	{
		findDrivers(parMySqlIp, "mysql", "root", "");
	}

	/** Testet zwei Treiber mit allen Daten.
		@param	parMySqlIp
			IP-Adresse das MySQL-Servers.
		@param	parMySqlDb
			Datenbank im MySQL-Server.
		@param	parMySqlUser
			Benutzername.
		@param	parMySqlPass
			Benutzerpasswort.
	*/
	public static void findDrivers(String parMySqlIp, String parMySqlDb, String parMySqlUser, String parMySqlPass)
	{
		// Vorbereiten.

		if (General.IsEmpty(parMySqlIp)) parMySqlIp = "localhost";
		// Each empty argument falls back to the same default the shorter overloads pass in; for
		// the password the fallback is the empty string again.
		if (General.IsEmpty(parMySqlDb)) parMySqlDb = "mysql";
		if (General.IsEmpty(parMySqlUser)) parMySqlUser = "root";
		if (General.IsEmpty(parMySqlPass)) parMySqlPass = "";

		System.out.println("Test beginnt ...\n");

		try
		{
			// MM_MySql laden.
			System.out.println("Versuche MM-Treiber zu laden ...");
			// A JDBC driver class conventionally registers itself with DriverManager when loaded;
			// if the class is missing, the outer catch records the error and this driver's
			// connection attempt is skipped.
			Class.forName("org.gjt.mm.mysql.Driver").newInstance();
			// MM_MySql probieren.
			try
			{
				System.out.println("MM-Treiber wurde geladen (ok) ...\n");
				System.out.println("Versuche MM-MySql-Verbindung aufzubauen ...");
				String sURL = "jdbc:mysql://" + parMySqlIp + "/" + parMySqlDb;
				Connection dbCon = DriverManager.getConnection(sURL, parMySqlUser, parMySqlPass);
				DatabaseMetaData dbMetaData = dbCon.getMetaData();
				String s1 = dbMetaData.getDatabaseProductName();
				String s2 = dbMetaData.getDatabaseProductVersion();
				String s3 = dbMetaData.getDriverName();
				String s4 = dbMetaData.getDriverVersion();
				System.out.println("MM-MySql-Verbindung aufgebaut (ok) ...\n");
				System.out.println("DB:Name:         " + s1);
				System.out.println("DB:Version:      " + s2);
				System.out.println("Treiber:Name:    " + s3);
				System.out.println("Treiber:Version: " + s4 + "\n");
				dbCon.close();
			}
			catch (SQLException Err) { de.galtato.lib.jfc.common.Error.Add(Err); }
		}
		catch (Exception Err) { de.galtato.lib.jfc.common.Error.Add(Err); }

		try
		{
			// TWZ_MySql laden.
			System.out.println("Versuche TWZ-Treiber zu laden ...");
			Class.forName("twz1.jdbc.mysql.jdbcMysqlDriver").newInstance();
			// TWZ_MySql probieren.
			try
			{
				System.out.println("TWZ-Treiber wurde geladen (ok) ...\n");
				System.out.println("Versuche TWZ-MySql-Verbindung aufzubauen ...");
				// Same steps as the first block, but with the jdbc:z1MySQL scheme, so
				// DriverManager hands this URL to the second driver rather than to the first.
				String sURL = "jdbc:z1MySQL://" + parMySqlIp + "/" + parMySqlDb;
				Connection dbCon = DriverManager.getConnection(sURL, parMySqlUser, parMySqlPass);
				DatabaseMetaData dbMetaData = dbCon.getMetaData();
				String s1 = dbMetaData.getDatabaseProductName();
				String s2 = dbMetaData.getDatabaseProductVersion();
				String s3 = dbMetaData.getDriverName();
				String s4 = dbMetaData.getDriverVersion();
				System.out.println("TWZ-MySql-Verbindung aufgebaut (ok) ...\n");
				System.out.println("DB:Name:         " + s1);
				System.out.println("DB:Version:      " + s2);
				System.out.println("Treiber:Name:    " + s3);
				System.out.println("Treiber:Version: " + s4 + "\n");
				dbCon.close();
			}
			catch (SQLException Err) { de.galtato.lib.jfc.common.Error.Add(Err); }
		}
		catch (Exception Err) { de.galtato.lib.jfc.common.Error.Add(Err); }

		// Abschlie√üen.
		System.out.println("Test beendet.");
	}


	/** Einsprungspunkt.
		@param	args
			Beliebige und evtl. mehrere Parameter.
	*/
	public static void main( String[] args )
	{
		// Vorbereiten.
		String mySqlIp = "localhost";
		// This assignment overrides localhost, so main always tests the remote host.
		mySqlIp = "172.16.0.5";
		String mySqlDb = "mysql";
		String mySqlUser = "root";
		String mySqlPass = "";
		// Starten.
		findDrivers(mySqlIp, mySqlDb, mySqlUser, mySqlPass);
	}

}
