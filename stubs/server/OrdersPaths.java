/*
 * Part of the server stand-in (see DecorateServer).
 */
package server;

class OrdersPaths {

    static void register(DecorateServer s) {
    }
}
