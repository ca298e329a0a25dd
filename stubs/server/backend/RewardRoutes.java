/*
 * Part of the backend stand-in (see BackendServer): reward templates, rewards earned and redeemed, and the gift store.
 */
package backend;

final class RewardRoutes {
    private RewardRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
    }
}
