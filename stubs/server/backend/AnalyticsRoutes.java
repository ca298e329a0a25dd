/*
 * Part of the backend stand-in (see BackendServer): the analytics of the business's splitts, computed from stored answers, views and redemptions.
 */
package backend;

final class AnalyticsRoutes {
    private AnalyticsRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
    }
}
