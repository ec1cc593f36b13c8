package app.model2;

/**
 * A charging or lock command: id selects the kind, code is the cycle or command, flags the target
 * SOC, header the start time or nonce, body the end time or signature.
 */
public class Packet {
    private int id;
    private int code;
    private int flags;
    private String header;
    private String body;

    public Packet(int id, int flags) {
        this.id = id;
        this.code = -1;
        this.flags = flags;
    }

    public Packet(int id, int code, int flags, String header, String body) {
        this.id = id;
        this.code = code;
        this.flags = flags;
        this.header = header;
        this.body = body;
    }

    public int getId() {
        return id;
    }

    public int getCode() {
        return code;
    }

    public int getFlags() {
        return flags;
    }

    public String getHeader() {
        return header;
    }

    public String getBody() {
        return body;
    }
}
