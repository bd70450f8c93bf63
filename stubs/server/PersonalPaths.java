/*
 * Part of the server stand-in (see DecorateServer).
 */
package server;

class PersonalPaths {

    static void register(DecorateServer s) {
    }
}
