/*
 * Keeps one static Hashtable, created empty, that the whole app process shares.
 */
package dorleria.data;

import java.util.Hashtable;

public class ImagesLiberary {
    public static Hashtable imageHash = new Hashtable<String, String>();
}
