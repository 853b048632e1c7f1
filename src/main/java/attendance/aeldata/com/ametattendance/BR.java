/*
 * Integer ids for the binding variables; setVariable compares against them to pick which setter to
 * call.
 */
package attendance.aeldata.com.ametattendance;

/**
 * Ids of the data-binding variables, as the binding compiler numbers them.
 */
public class BR {
    public static final int _all = 0;

    public static final int listener = 1;

    public static final int model = 2;
}
