package unnamed;

public class ClientVersion {
  
    /**
     * A constant, never changed at run time.
     */
    public static final int VERSION = 9080000;
}
