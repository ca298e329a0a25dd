/*
 * Part of the backend stand-in (see BackendServer): creating, editing and listing the business's own splitts, pending splitts, pro and survey categories and their questions.
 */
package backend;

final class SplittRoutes {
    private SplittRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
    }
}
