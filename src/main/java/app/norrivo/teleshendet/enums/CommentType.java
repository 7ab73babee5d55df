/*
 * Two plain constants with no fields, values or methods attached.
 */
package app.norrivo.teleshendet.enums;

public enum CommentType {
    MEDICAL_CARD, DOCUMENT
}
