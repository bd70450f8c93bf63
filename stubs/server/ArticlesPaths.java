/*
 * Part of the server stand-in (see DecorateServer).
 */
package server;

class ArticlesPaths {

    static void register(DecorateServer s) {
    }
}
