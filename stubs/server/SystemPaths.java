/*
 * Part of the server stand-in (see DecorateServer): the start-up advert.
 */
package server;

import com.google.gson.JsonObject;

class SystemPaths {

    static void register(DecorateServer s) {
        // The start-up picture of the seed data, for the terminal that asks.
        s.on("advertisement/startup/image", call -> {
            JsonObject startup = s.seed.getAsJsonObject("system_startup");
            return DecorateServer.map("path", startup.get("path").getAsString());
        });
    }
}
