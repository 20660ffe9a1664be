/*
 * Holds one integer client version constant, VERSION.
 */
package unnamed;

public class ClientVersion {
  
    public static final int VERSION = 9080000;
}
