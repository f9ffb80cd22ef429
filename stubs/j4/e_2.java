// Stand-in for a Chartboost SDK consent class, not the real SDK.
package j4;

public final class e_2 {
    public final a_2 value;

    public e_2(a_2 value) {
        this.value = value;
    }

    public enum a_2 {
        NON_BEHAVIORAL
    }
}
