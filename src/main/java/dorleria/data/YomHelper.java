/*
 * Abstract base that gives subclasses a public raw Hashtable field and one abstract getData
 * method.
 */
package dorleria.data;

import java.util.Hashtable;

public abstract class YomHelper {
    public Hashtable dataHash;

    public abstract void getData();
}
