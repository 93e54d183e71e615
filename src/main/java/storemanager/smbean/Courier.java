package storemanager.smbean;

import java.io.Serializable;

/**
 * A courier, driver or station as the store manager lists them.
 */
public class Courier implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String signal;
    private String userName;

    public Courier(String id, String name, String signal, String userName) {
        this.id = id;
        this.name = name;
        this.signal = signal;
        this.userName = userName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSignal() {
        return signal;
    }

    public String getUserName() {
        return userName;
    }
}
