/*
 * Part of the backend stand-in (see BackendServer): the splitt feeds and the actions on a splitt card (like, answer, comments on/off, delete, report).
 */
package backend;

final class FeedRoutes {
    private FeedRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
    }
}
