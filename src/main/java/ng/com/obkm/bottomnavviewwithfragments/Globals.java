package ng.com.obkm.bottomnavviewwithfragments;

/**
 * The one shared instance that carries the table chosen on the Search tab to find().
 */
public class Globals {
    private static Globals instance;
    private String tablename = "Shipments";

    public static synchronized Globals getInstance() {
        if (instance == null) {
            instance = new Globals();
        }
        return instance;
    }

    public String getTablename() {
        return tablename;
    }

    public void setTablename(String tablename) {
        this.tablename = tablename;
    }
}
