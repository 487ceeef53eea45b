package ng.com.obkm.bottomnavviewwithfragments;

import android.os.StrictMode;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Opens the connection to the app's Microsoft SQL Server database through the jTDS driver.
 */
public class ConnectionClass {
    /** The database address; the db.url setting replaces this default. */
    static final String DEFAULT_URL = "jdbc:jtds:sqlserver://localhost:1433/shipments";

    public Connection CONN() throws ClassNotFoundException, SQLException {
        // find() queries on the main thread, where Android otherwise refuses network access.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        Class.forName("net.sourceforge.jtds.jdbc.Driver");
        return DriverManager.getConnection(System.getProperty("db.url", DEFAULT_URL));
    }
}
