/*
 * Pairs each of three authentication outcomes with a fixed integer code.
 */
package app.norrivo.teleshendet.ui

enum class AuthenticationError(val errorCode: Int) {
    CANCELLED(13),
    AUTHENTICATION_DIALOG_DISMISSED(10),
    TOO_MANY_ATTEMPT(7)
}
