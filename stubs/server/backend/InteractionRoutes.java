/*
 * Part of the backend stand-in (see BackendServer): one splitt's details, its comments, answers and likes lists, and the notifications list and its approvals.
 */
package backend;

final class InteractionRoutes {
    private InteractionRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
    }
}
