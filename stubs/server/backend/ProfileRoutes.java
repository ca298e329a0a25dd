/*
 * Part of the backend stand-in (see BackendServer): company profiles, reviews, business settings, profile editing and the subscription.
 */
package backend;

final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
    }
}
