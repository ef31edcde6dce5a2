// Stand-in for Nexerelin's StringHelper: without Nexerelin's string tables, a string is its own id.
package exerelin.utilities;

public class StringHelper {
    public static String getString(String category, String id, boolean ucFirst) { return getString(id, ucFirst); }

    public static String getString(String id, boolean ucFirst) {
        return ucFirst ? Character.toUpperCase(id.charAt(0)) + id.substring(1) : id;
    }
}
