/*
 * Three plain account states with no fields or behaviour of their own.
 */
package app.norrivo.teleshendet.enums;

public enum AccountStatus {
    ACTIVE, UNCONFIRMED, BLOCKED
}
