package com.pack.oem.courier.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The tenant configuration that activation ({@code LaunchActivity}, POST /login/index) stores:
 * one row in table {@code tb_configuration} of "yx.db" (db/DatabaseHelper, db/ConfigurationDao).
 * <ul>
 * <li>{@code uid}: the tenant uid that every request sends (CompontApplication.initUid reads it back);</li>
 * <li>{@code photoUrl}: server_url + {@code urlList.login}, the login screen's logo;</li>
 * <li>{@code extra1}: server_url + {@code urlList.index}, the head image of the user centre.</li>
 * </ul>
 * ORMLite needs the no-argument constructor.
 */
@DatabaseTable(tableName = "tb_configuration")
public class Configuration {

    /** 0 on a new object; the database fills it on insert (ConfigurationDao.save = createOrUpdate). */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "uid")
    private String uid;

    @DatabaseField(columnName = "photoUrl")
    private String photoUrl;

    @DatabaseField(columnName = "extra1")
    private String extra1;

    public Configuration() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getExtra1() {
        return extra1;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }
}
