/*
 * Seven plain constants with no fields; the enum itself holds no pattern strings.
 */
package app.norrivo.teleshendet.enums;

public enum DateType {
    dd_MM_yyyy_minus,
    DETAILED,
    HH_mm__dd_MM_yyyy,
    dd_MM_yyyy_slash,
    dd_MMMM_yyyy,
    dd_MM_yyyy,
    dd_MMMM_yyyy_hh_mm
}
