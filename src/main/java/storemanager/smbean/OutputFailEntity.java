/*
 * Maps one row of the tab_out_fail table through ORMLite. Each row records one failed code with a
 * reason, a time, three courier columns and four spare text columns. OutputFailDao stores and
 * reads these rows, and DBUtil fills them in and upserts them by code.
 */
package storemanager.smbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tab_out_fail")
public class OutputFailEntity {
    /**
     * The database generates this on insert. DBUtil copies an existing row's id onto a new entity,
     * so update overwrites that row instead of adding a second row for the same code.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "code")
    private String code;
    /**
     * DBUtil writes "2" here in the saveOutputFail paths and an empty string in saveOutFail.
     * DBUtil sets extra2 to extra4 only to empty strings.
     */
    @DatabaseField(columnName = "extra1")
    private String extra1;
    @DatabaseField(columnName = "extra2")
    private String extra2;
    @DatabaseField(columnName = "extra3")
    private String extra3;
    @DatabaseField(columnName = "extra4")
    private String extra4;
    @DatabaseField(columnName = "reason")
    private String reason;
    @DatabaseField(columnName = "time")
    private String time;
    /**
     * saveOutFail fills out_id, out_name and out_type from the Courier's id, name and signal. The
     * saveOutputFail paths leave all three null.
     */
    @DatabaseField(columnName = "out_id")
    private String out_id;
    @DatabaseField(columnName = "out_name")
    private String out_name;
    @DatabaseField(columnName = "out_type")
    private String out_type;
    public String getCode() {
        return code;
    }

    public String getExtra1() {
        return extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public String getExtra3() {
        return extra3;
    }

    public String getExtra4() {
        return extra4;
    }

    public int getId() {
        return id;
    }

    public String getOut_id() {
        return out_id;
    }

    public String getOut_name() {
        return out_name;
    }

    public String getOut_type() {
        return out_type;
    }

    public String getReason() {
        return reason;
    }

    public String getTime() {
        return time;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public void setExtra3(String extra3) {
        this.extra3 = extra3;
    }

    public void setExtra4(String extra4) {
        this.extra4 = extra4;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOut_id(String out_id) {
        this.out_id = out_id;
    }

    public void setOut_name(String out_name) {
        this.out_name = out_name;
    }

    public void setOut_type(String out_type) {
        this.out_type = out_type;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
