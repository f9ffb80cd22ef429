// Stand-in for a Tapjoy SDK class, not the real SDK: one instance that keeps what it is told.
package x9;

public final class v_2 {
    private static final v_2 INSTANCE = new v_2();

    public boolean dArg;
    public int eCalls;
    public int fCalls;

    public static v_2 h() {
        return INSTANCE;
    }

    public void d(boolean value) {
        dArg = value;
    }

    public void e() {
        eCalls++;
    }

    public void f() {
        fCalls++;
    }
}
