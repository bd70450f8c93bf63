/*
 * Part of the server stand-in (see DecorateServer).
 */
package server;

class ReservationPaths {

    static void register(DecorateServer s) {
    }
}
