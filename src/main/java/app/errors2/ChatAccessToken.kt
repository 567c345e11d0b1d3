/*
 * Holds a mutable chat token; reading it before assignment throws.
 */
package app.errors2

public class ChatAccessToken {
    public lateinit var chatAccessToken: String
}
