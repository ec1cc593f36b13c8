/*
 * Plain holder for one stored key row. Each field has a getter and a setter except id, which only
 * reserve sets and nothing here reads. The setters store values as given, with no checks, so null
 * strings and any int are kept; which column each field stands for is agreed outside this class.
 */
package app.model2;

/**
 * One stored BLE key row. The names are generic: BtKeyDao and BtOptManager agree on which column
 * each one holds (count = type, brand = keyId, name = vin, vin = start time, phone = end time ...).
 */
public class InfoBundle {
    /**
     * Zero until reserve is called; no getter exposes it.
     */
    private int id;
    /**
     * 0 when never set.
     */
    private int count;
    private String brand;
    private String code;
    private String name;
    private String region;
    private String description;
    private String model;
    private String version;
    private String serial;
    private String vin;
    private String phone;

    /** Keeps the row id. */
    public void reserve(int id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
