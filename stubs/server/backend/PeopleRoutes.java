/*
 * Part of the backend stand-in (see BackendServer): followers, followings, user search, follows, blocks and groups.
 */
package backend;

final class PeopleRoutes {
    private PeopleRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
    }
}
