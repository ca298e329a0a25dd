/*
 * Part of the backend stand-in (see BackendServer): registers every area's API paths.
 */
package backend;

final class Routes {
    private Routes() {
    }

    static void registerAll(BackendServer server) {
        AccountRoutes.register(server);
        FeedRoutes.register(server);
        SplittRoutes.register(server);
        InteractionRoutes.register(server);
        AnalyticsRoutes.register(server);
        ProfileRoutes.register(server);
        PeopleRoutes.register(server);
        RewardRoutes.register(server);
    }
}
