// Stand-in of the shop's HTTP API server, for runs and tests.
package shopserver;

/** Answers one route: returns the reply's data (null: none), throws Refused to refuse. */
public interface Route {
    Object handle(Req r) throws Exception;
}
