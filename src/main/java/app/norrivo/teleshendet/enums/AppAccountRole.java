/*
 * Four plain role constants; the enum carries no data or logic.
 */
package app.norrivo.teleshendet.enums;

public enum AppAccountRole {
    CLIENT, ADMIN, DOCTOR, MEDICAL_SPECIALIST
}
