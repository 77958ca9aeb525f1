/*
 * Declares an empty public class with no fields or methods.
 */
package aldetro;

public class PSJ_RXcmd {
}
