// Stand-in for the MagicWindow deep-link SDK: initialisation only keeps the configuration; nothing reaches the network.
package cn.magicwindow;

public class MagicWindowSDK {
    static MWConfiguration configuration;

    public static void initSDK(MWConfiguration config) { configuration = config; }
}
