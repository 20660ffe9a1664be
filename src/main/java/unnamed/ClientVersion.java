package unnamed;

public class ClientVersion {
  
    /**
     * Assigned once in the static block below and never changed afterwards.
     */
    public static final int VERSION;

    static
    {
        VERSION = 9080000;
    }
}
