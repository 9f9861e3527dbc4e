package standin.cocos;

/**
 * Stand-in for the Cocos game engine: loads the native library (stubs/native/cocos_stub.c) that
 * implements com.selsatec.client.Cocos's native methods, and reads back the calls it received.
 */
public final class Engine {
    static {
        System.loadLibrary("cocosstub");
    }

    /** Each call the engine received, one a line, in order. */
    public static native String calls();
}
