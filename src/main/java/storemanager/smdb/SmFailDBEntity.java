package storemanager.smdb;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite table row for one waybill number whose inbound upload failed. DBUtil matches rows on the
 * "number" column.
 */
@DatabaseTable(tableName = "tab_sm_fail")
public class SmFailDBEntity {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "number")
    private String number;
    /**
     * 0/1/2 as the screens use it; DBUtil stores 2 for a failed upload.
     */
    @DatabaseField(columnName = "status")
    private int status;
    @DatabaseField(columnName = "time")
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
