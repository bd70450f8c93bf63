/*
 * Part of the server stand-in (see DecorateServer).
 */
package server;

class FriendsPaths {

    static void register(DecorateServer s) {
    }
}
