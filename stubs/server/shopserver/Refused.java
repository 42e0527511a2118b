// Stand-in of the shop's HTTP API server, for runs and tests.
package shopserver;

/** A refused request: answered with ret_code 0 (or -1 for an unknown token) and this message. */
public class Refused extends RuntimeException {
    final int code;

    public Refused(String msg) {
        this(0, msg);
    }

    Refused(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
