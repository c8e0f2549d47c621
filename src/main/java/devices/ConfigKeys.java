/*
 * Holds a single public, mutable static string named token.
 */
package devices;

public class ConfigKeys {

    public static String token = "JLOTA";

}
